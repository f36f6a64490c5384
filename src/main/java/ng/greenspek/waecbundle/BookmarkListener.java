package ng.greenspek.waecbundle;

import android.view.View;

class BookmarkListener implements View.OnClickListener
{
	final AndroidDashboardDesignActivity owner;

    BookmarkListener(AndroidDashboardDesignActivity daddy)
    {
    	owner = daddy;
    }

    public void onClick(View view)
    {
        	owner.mode = 2;
        	owner.checkAccess();
    }
}
