/*
 * Dialog button handler holding a NEW_THEORY_MENU owner; its onClick is empty, so a press triggers
 * no owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryMenuNeutralListener implements DialogInterface.OnClickListener
{
final NEW_THEORY_MENU owner;
	
	NewTheoryMenuNeutralListener(NEW_THEORY_MENU menu){
		owner = menu;
	}
     public void onClick(DialogInterface dialog, int which)
    {
    }
}
