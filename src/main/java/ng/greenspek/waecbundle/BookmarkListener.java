/*
 * Click handler that sets the dashboard's mode to 2 and only then calls checkAccess, so the check
 * runs with that mode already in place.
 */
package ng.greenspek.waecbundle;

import android.view.View;

class BookmarkListener implements View.OnClickListener
{
	final AndroidDashboardDesignActivity owner;

    BookmarkListener(AndroidDashboardDesignActivity activity)
    {
    	owner = activity;
    }

    public void onClick(View view)
    {
        	owner.mode = 2;
        	owner.checkAccess();
    }
}
