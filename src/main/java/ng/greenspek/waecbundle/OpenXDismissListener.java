package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class OpenXDismissListener implements DialogInterface.OnClickListener
{
final OPENX owner;
	
	OpenXDismissListener(OPENX iopenx){
		owner = iopenx;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
    	
    }
}
