/*
 * Click handler for the dashboard's advertising button. Each click starts ADVERTISING through the
 * dashboard it holds, using that dashboard's application context to build the intent.
 */
package ng.greenspek.waecbundle;

import android.content.Intent;
import android.view.View;

class AdvertisingListener implements View.OnClickListener
{
	final AndroidDashboardDesignActivity owner;

    AdvertisingListener(AndroidDashboardDesignActivity activity)
    {
    	owner = activity;
    }

    public void onClick(View view)
    {
        	owner.startActivity(new Intent(owner.getApplicationContext(), ADVERTISING.class));
    }
}
