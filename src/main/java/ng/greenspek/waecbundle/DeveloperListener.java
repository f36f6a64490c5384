/*
 * Click handler for the dashboard's developer button. A click starts the DEVELOPER screen through
 * the dashboard, building the intent from its application context.
 */
package ng.greenspek.waecbundle;

import android.content.Intent;
import android.view.View;

class DeveloperListener implements View.OnClickListener
{
	final AndroidDashboardDesignActivity owner;

    DeveloperListener(AndroidDashboardDesignActivity activity)
    {
    	owner = activity;
    }

    public void onClick(View view)
    {
        	owner.startActivity(new Intent(owner.getApplicationContext(), DEVELOPER.class));
    }
}
