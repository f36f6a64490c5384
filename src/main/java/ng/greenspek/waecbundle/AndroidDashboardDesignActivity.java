/*
 * Main menu screen. onCreate schedules a repeating reminder broadcast, ignoring any failure, then
 * gives each of six buttons its own listener built with this activity. checkAccess reads stored
 * flags to pick a destination: an unlocked code goes to CHECK or CHECK_B by mode, a trial that is
 * ON goes to the preference screen, a trial that is OFF or an unknown state goes to OPEN, and no
 * stored code brings up a confirm dialog. startTrial writes the code, the start time and the trial
 * flag that checkAccess reads later.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.util.Calendar;

public class AndroidDashboardDesignActivity extends Activity {
	/**
	 * Assigned only in checkAccess, so startTrial must run after checkAccess has been called or
	 * prefs.edit() dereferences null.
	 */
	SharedPreferences prefs;
    AlarmManager alarmManager;
	String code="";
	/**
	 * Only 1 and 2 are handled; any other value, including the initial 0, makes the unlocked and
	 * trial branches start nothing.
	 */
	int mode=0;
	int retryLimit = 20;
	
	public void checkAccess(){
		// Opens the preferences file named by a string resource in private mode 0; BACKUP reads
		// and writes the same file.
		prefs = getSharedPreferences(getString(R.string.storage_point), 0);
		// "Not Available" is returned when a key is absent, and the branches below compare against
		// it to spot a first run.
		String credentials = prefs.getString("APPCODE", "Not Available");  
		String trialMode = prefs.getString("TRIAL", "Not Available");
				
		// Order matters: an unlocked code wins over any trial state, and the trial flags are
		// checked before the missing-code case.
		if (credentials.equals("APPUNLOCK")){ //Application unlocked
			if(mode==1){
				startActivity(new Intent(getApplicationContext(), CHECK.class));
			}
			else if(mode==2){
				startActivity(new Intent(getApplicationContext(), CHECK_B.class));
			}
		}
		else if (trialMode.equals("ON")){  //Still on trial
			if(mode==1){
				startActivity(new Intent(getApplicationContext(), SETPREFER_WAEC.class));
			}
			else if(mode==2){
				startActivity(new Intent(getApplicationContext(), SETPREFER_WAEC.class));
			}
		}
		else if (trialMode.equals("OFF")){ //Trial has been completed
			startActivity(new Intent(getApplicationContext(), OPEN.class));				
		}
		else if (credentials.equals("Not Available")){ //Application not yet unlocked and no trial taken yet
			DashboardConfirmListener listener = new DashboardConfirmListener(this);
			AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("You are about to take a 3 minute TRIAL DEMO of this app before Purchase. Are you ready?").setPositiveButton("Yes", listener)
					.setNegativeButton("No", listener).show();
			// Made non-cancelable so the back key cannot close the dialog without a Yes or No
			// choice.
			alertDialog.setCancelable(false);
		}
		else { //A code is stored but the trial state is unknown
			Toast.makeText(getBaseContext(), "Unlock this App to continue.", Toast.LENGTH_SHORT).show();
			startActivity(new Intent(getApplicationContext(), OPEN.class));
		}
	}
	
	public void startTrial(){
		long trialStartTime = System.currentTimeMillis();
		String strStart = String.valueOf(trialStartTime);
		// Drops the first two digits of the millisecond timestamp and prefixes "60": 1234567890123
		// gives "34567890123", then the code "6034567890123".
		String extract =  strStart.substring(2,strStart.length());
		String newCode = "60"+extract;
		
		// The same code is stored as both APPCODE and SECCODE, and CLOCKER keeps the raw start
		// time.
		Editor bookmark = prefs.edit();		
		bookmark.putString("APPCODE", newCode); //Update the APPCODE field with newly generated trial code
		bookmark.putLong("CLOCKER", trialStartTime); //Store the time the Trial was Started
		bookmark.putString("SECCODE", newCode); //Also backup code to SECCODE on first trial...		 
		// The code and clock are committed before TRIAL becomes ON. If the second commit fails, a
		// code is stored without the ON flag, and checkAccess then takes its last branch: an
		// unlock toast and OPEN.
		bookmark.commit();
		bookmark.putString("TRIAL", "ON"); //App is now on trial mode
		bookmark.commit();
		Toast.makeText(getBaseContext(), "3 minute Trial started...", Toast.LENGTH_SHORT).show();
		// Both handled modes open the same preference screen; for any other mode only the toast
		// appears.
		if(mode==1){
			startActivity(new Intent(getApplicationContext(), SETPREFER_WAEC.class));
		}
		else if(mode==2){
			startActivity(new Intent(getApplicationContext(), SETPREFER_WAEC.class));
		}				
	}
	
	public void showTrialIncomplete(){
		Toast.makeText(getBaseContext(), "Kindly Complete the TRIAL before Purchase.", Toast.LENGTH_LONG).show();
	}
	
	public void showTrialDialog(){
		AlertDialog directionsDialog = new AlertDialog.Builder(this).create();
		directionsDialog.setTitle("Trial Still On");
		directionsDialog.setMessage("Kindly Complete the TRIAL before Purchase.");
		DashboardSetupListener listener = new DashboardSetupListener(this);
		directionsDialog.setButton("Got It",  listener);
		directionsDialog.setIcon(R.drawable.ic_launcher);
		directionsDialog.setCancelable(false);
		directionsDialog.show();
	}
	
	public void scheduleReminder(){
		// The fixed request code identifies this alarm's PendingIntent. FLAG_NO_CREATE returns
		// null when no match exists, so the alarm is registered only once and not on every launch.
		int RQS_1 = 234324477;
		Intent myIntent = new Intent(this, MyBroadcastReceiver.class);
		boolean alarmExists = (PendingIntent.getBroadcast(this, RQS_1, myIntent, PendingIntent.FLAG_NO_CREATE ) != null);
		
		if(!alarmExists){
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, RQS_1, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			// Set the alarm to start at a particular time.
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// Sets today's date at 14:18 local time; if that time has already passed, the first
			// trigger lies in the past and AlarmManager fires it right away.
			calendar.set(Calendar.HOUR_OF_DAY, 14);
			calendar.set(Calendar.MINUTE, 18);			

			// Repeat roughly every four days.
			alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
			// RTC_WAKEUP wakes the device at each trigger, and the inexact variant lets the system
			// shift deliveries to batch them with other alarms.
			alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY*4, pendingIntent);
			cancelNotification();
		}
	}
	
	/**
	 * Cancels whatever notification this app has posted under id 2013; nothing happens if none is
	 * showing.
	 */
	public void cancelNotification() {
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(2013);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dashboard_layout);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		
		// Any scheduling exception is swallowed, so the menu still loads when alarm setup fails.
		try{
			scheduleReminder();
		}
		catch(Exception e){	}
		
		Button btnChapter = (Button) findViewById(R.id.btn_bookchapters);
		Button btnBookmark = (Button) findViewById(R.id.btn_bookmark);
		Button btnAboutUs = (Button) findViewById(R.id.btn_aboutus);
		Button btnAdvert = (Button) findViewById(R.id.btn_advertising);
		Button btnDeveloper = (Button) findViewById(R.id.btn_developer);
		Button btnAirtime = (Button) findViewById(R.id.btn_airtime);
		
		// Each button gets a separate listener object, each built with this activity.
		btnChapter.setOnClickListener(new BookChaptersListener(this));
		btnBookmark.setOnClickListener(new BookmarkListener(this));
		btnAboutUs.setOnClickListener(new AboutUsListener(this));
		btnAdvert.setOnClickListener(new AdvertisingListener(this));
		btnDeveloper.setOnClickListener(new DeveloperListener(this));
		btnAirtime.setOnClickListener(new AirtimeListener(this));
	}
}
