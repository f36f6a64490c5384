/*
 * Click handler for the dashboard's purchase button, which decides from the trial keys in the
 * storage_point preferences. A running trial shows the trial dialog, a trial never taken shows a
 * prompt, and otherwise OPENX starts.
 */
package ng.greenspek.waecbundle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class AirtimeListener implements View.OnClickListener
{
	final AndroidDashboardDesignActivity owner;

    AirtimeListener(AndroidDashboardDesignActivity activity)
    {
    	owner = activity;
    }

    public void onClick(View view)
    {
        	SharedPreferences prefs = owner.getSharedPreferences(owner.getString(R.string.storage_point), 0);
        	if (prefs.getString("TRIAL", "Not Available").equals("ON")){ //Trial still running
        		owner.showTrialDialog();
        	}
        	else if (prefs.getString("APPCODE", "Not Available").equals("Not Available")){ //No trial taken yet
        		owner.showTrialIncomplete();
        	}
        	else {
        		// Reached once an APPCODE exists and TRIAL is not ON, for example after OPEN has
        		// turned it OFF.
        		owner.startActivity(new Intent(owner.getApplicationContext(), OPENX.class));
        	}
    }
}
