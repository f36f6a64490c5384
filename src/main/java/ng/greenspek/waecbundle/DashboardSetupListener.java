/*
 * Handles any button of a dashboard dialog the same way. It sets the owner's mode to 1 first, so
 * checkAccess then runs with that mode.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class DashboardSetupListener implements DialogInterface.OnClickListener
{
	final AndroidDashboardDesignActivity owner;
	
    DashboardSetupListener(AndroidDashboardDesignActivity activity)
    {
    	owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        	owner.mode = 1;
        	owner.checkAccess();
    }
}
