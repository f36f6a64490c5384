/*
 * Dialog button handler holding an OPENX owner; its onClick is empty, so a press triggers no owner
 * action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class OpenXCancelListener implements DialogInterface.OnClickListener
{
final OPENX owner;
	
	OpenXCancelListener(OPENX activity){
		owner = activity;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
    	
    }
}
