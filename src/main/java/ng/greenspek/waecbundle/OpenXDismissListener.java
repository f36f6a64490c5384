/*
 * Dialog button handler holding an OPENX owner; its onClick is empty, so a press triggers no owner
 * action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class OpenXDismissListener implements DialogInterface.OnClickListener
{
final OPENX owner;
	
	OpenXDismissListener(OPENX activity){
		owner = activity;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
    	
    }
}
