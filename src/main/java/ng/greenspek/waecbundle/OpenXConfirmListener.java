/*
 * Dialog handler that ignores the button code: any press calls the OPENX owner's myOpenX.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class OpenXConfirmListener implements DialogInterface.OnClickListener
{
final OPENX owner;
	
	OpenXConfirmListener(OPENX activity){
		owner = activity;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
    	owner.myOpenX();
    }
}
