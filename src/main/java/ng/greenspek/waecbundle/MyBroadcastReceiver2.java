package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

// This Module schedules the repeating alarm that produces the trial Notification
public class MyBroadcastReceiver2 extends BroadcastReceiver 
{
	int counter = 20;
	String appCode = ""; 
	String promoText = "Enjoy another FREE trial today. Test the app";
	AlarmManager am;
	
	//This Module chooses a notification from a group of promotions
	// depending on the current time
	public void choosePromoText()
	{
	  // The parity of the current millisecond picks one of the two texts.
	  if((System.currentTimeMillis() % 2) == 1)
	   promoText = "PROMO: Enjoy app FREE trial today. Try it";
	  else
	   promoText = "FREE Trial activated again. Test the app";
	}
	    
	public void onReceive(Context context, Intent intent) 
	{		
	  choosePromoText();
	  
	  try
	  {
       // The whole body sits in a try block, so any failure silently leaves no alarm scheduled. A
       // missing APPCODE counts as not unlocked.
       SharedPreferences mySharedPreferences = context.getSharedPreferences(context.getString(R.string.storage_point), Activity.MODE_PRIVATE);
   	   appCode = mySharedPreferences.getString("APPCODE", "Not Available");
    
   	   // Only set up the notifications if the unlock code is not entered
   	   if(!appCode.equals("BRIGHTLEAF"))
   	   {
           // Create the PendingIntent
           PendingIntent pi = PendingIntent.getBroadcast(context, 234324477, new Intent(context, MyBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);


           // Set the time for the clock
           Calendar calendar = Calendar.getInstance();
           // First trigger is today at 14:18 local time, keeping the current seconds and
           // milliseconds. If that time has already passed, AlarmManager delivers the alarm almost
           // at once.
           calendar.setTimeInMillis(System.currentTimeMillis());
           // Set the hour it will be set off
           calendar.set(Calendar.HOUR_OF_DAY, 14);
           calendar.set(Calendar.MINUTE, 18);

           // 1000 * 60 * 60 * 24 * 4 = 345,600,000 ms, which fits in an int. About 25 days or more
           // would overflow.
           int mhour = 1000 * 60 * 60 * 24 * 4;  // Repeat every 4 days

           // Get alarm manager to set it off repeatedly
           am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
           // The fixed request code with FLAG_UPDATE_CURRENT gives an equal PendingIntent each
           // time. Each call therefore replaces the earlier alarm instead of adding one. Inexact
           // repeating lets the system shift deliveries.
           am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mhour, pi);  
   	   }
      }
	  catch(Exception mo)
	  {}
	}
	            
}
