/*
 * Click handler for the dashboard's about button. It starts the ABOUT screen through the owning
 * activity and builds the intent from that activity's application context.
 */
package ng.greenspek.waecbundle;

import android.content.Intent;
import android.view.View;

class AboutUsListener implements View.OnClickListener
{
	final AndroidDashboardDesignActivity owner;

    AboutUsListener(AndroidDashboardDesignActivity activity)
    {
    	owner = activity;
    }

    public void onClick(View view)
    {
        	owner.startActivity(new Intent(owner.getApplicationContext(), ABOUT.class));
    }
}
