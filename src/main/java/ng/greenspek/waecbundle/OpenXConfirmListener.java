package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class OpenXConfirmListener implements DialogInterface.OnClickListener
{
final OPENX owner;
	
	OpenXConfirmListener(OPENX iopenx){
		owner = iopenx;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
    	owner.myOpenX();
    }
}
