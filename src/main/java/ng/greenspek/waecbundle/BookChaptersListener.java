/*
 * Click handler that sets the dashboard's mode to 1 and only then calls checkAccess, so the check
 * runs with that mode already in place.
 */
package ng.greenspek.waecbundle;

import android.view.View;

class BookChaptersListener implements View.OnClickListener
{
	final AndroidDashboardDesignActivity owner;

    BookChaptersListener(AndroidDashboardDesignActivity activity)
    {
    	owner = activity;
    }

    public void onClick(View view)
    {
        	owner.mode = 1;
        	owner.checkAccess();
    }
}
