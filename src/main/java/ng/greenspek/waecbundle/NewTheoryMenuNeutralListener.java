package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryMenuNeutralListener implements DialogInterface.OnClickListener
{
final NEW_THEORY_MENU owner;
	
	NewTheoryMenuNeutralListener(NEW_THEORY_MENU itheory_menu){
		owner = itheory_menu;
	}
     public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
