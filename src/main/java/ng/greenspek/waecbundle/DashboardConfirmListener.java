/*
 * Handles dashboard dialog buttons. Only the positive button acts, calling the owner's startTrial;
 * every other button code falls through and does nothing.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class DashboardConfirmListener implements DialogInterface.OnClickListener
{
	final AndroidDashboardDesignActivity owner;
	
    DashboardConfirmListener(AndroidDashboardDesignActivity activity)
    {
    	owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        case DialogInterface.BUTTON_POSITIVE:
        	
        	owner.startTrial();
        	
            break;
     
        }
    }
}
