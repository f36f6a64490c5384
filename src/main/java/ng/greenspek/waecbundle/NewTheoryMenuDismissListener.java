package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryMenuDismissListener implements DialogInterface.OnClickListener
{
final NEW_THEORY_MENU owner;
	
	NewTheoryMenuDismissListener(NEW_THEORY_MENU itheory_menu){
		owner = itheory_menu;
	}
     public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
