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
        case -1:
        	
        	owner.startTrial();
        	
            break;
     
        }
    }
}
