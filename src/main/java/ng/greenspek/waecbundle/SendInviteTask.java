/*
 * Fetches an invite URL off the main thread through TAF.fetchUrl. Back on the main thread it
 * closes TAF's send dialog, shows the server's reply as a long toast and starts ALERTME with the
 * reply under the webalert key. A reply starting with error## has that prefix cut before it is
 * shown; any other reply to an SPDROID.php URL adds one SMS invite to the count in the MyAppPrefX
 * preferences.
 */
package ng.greenspek.waecbundle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

public class SendInviteTask extends AsyncTask<String, Void, String> {

	final TAF activity;
	String inviteUrl = "";

	public SendInviteTask(TAF activity){
		this.activity = activity;
	}

    @Override
    protected String doInBackground(String... urls) {
        // Only the first URL is used, and it is kept so onPostExecute can tell which endpoint
        // answered.
        inviteUrl = urls[0];
        return TAF.fetchUrl(urls[0]);
    }

    @Override
    protected void onPostExecute(String result) {
    	activity.sendDialog.dismiss();

    	String wordAlert = result.trim();
    	if(wordAlert.startsWith("error##"))
    	{
    		// Seven characters cover the prefix, so error##Busy is shown as Busy.
    		wordAlert = wordAlert.substring(7);
    	}
    	else if(inviteUrl.indexOf("SPDROID.php") >= 0)
    	{
    		// Count the SMS invite the server took; a missing count reads as 10, so the first makes it 1.
    		SharedPreferences appPrefs = activity.getSharedPreferences("MyAppPrefX", TAF.MODE_PRIVATE);
    		int smsCount = appPrefs.getInt("SMSCount", 10);
    		appPrefs.edit().putInt("SMSCount", smsCount == 10 ? 1 : smsCount + 1).commit();
    	}

    	Toast.makeText(activity.getBaseContext(), wordAlert, Toast.LENGTH_LONG).show();

        Intent alertIntent = new Intent(activity, ALERTME.class);
        Bundle bundle = new Bundle();
        bundle.putString("webalert", wordAlert);
        alertIntent.putExtras(bundle);
        activity.startActivity(alertIntent);
    }
}
