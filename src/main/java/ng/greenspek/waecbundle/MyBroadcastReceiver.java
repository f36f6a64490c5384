package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

// This Module handles the alarm from the Alarm Manager and produces the trial Notification
public class MyBroadcastReceiver extends BroadcastReceiver 
{
	int counter = 20;
	String appCode = ""; 
	String promoText = "PROMO: Enjoy our app FREE trial today.";
	
	//This Module chooses a notification from a group of promotions
	// depending on the current time
	public void choosePromoText()
	{
	  // The parity of the current millisecond picks one of the two texts, so the choice is roughly
	  // random.
	  if((System.currentTimeMillis() % 2) == 1)
	   promoText = "PROMO: Enjoy our app FREE trial today.";
	  else
	   promoText = "FREE Trial activated again. Test the app";
	}
	    
	public void onReceive(Context context, Intent intent) 
	{		
	choosePromoText();
	// A missing APPCODE reads as "Not Available", which counts as not unlocked.
	SharedPreferences mySharedPreferences = context.getSharedPreferences(context.getString(R.string.storage_point), Activity.MODE_PRIVATE);
	appCode = mySharedPreferences.getString("APPCODE", "Not Available");
	    
	     // elapsedRealtime counts milliseconds since boot, including sleep, so 120000 means two
	     // minutes after boot.
	     Long currentTimeDiff = SystemClock.elapsedRealtime();
	    
   // Notify only when the app is not unlocked and the device has been up at least 2 minutes (120000)
   if(!appCode.equals("BRIGHTLEAF") && (currentTimeDiff >= 120000))
   {
    // Reset the TRIAL key so that it triggers the Popup
    SharedPreferences.Editor spe = mySharedPreferences.edit();

    // First of all remove the TRIAL and set it back again so that it triggers the notification
    spe.remove("TRIAL");
    // Two separate commits write a removal and then an insertion. Change listeners therefore see
    // TRIAL change even when it was already "ON".
    spe.commit();

    spe.putString("TRIAL", "ON");
    spe.commit();

    // Firstly get the notification manager object
    NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
    // The text of the message
    Notification notification = new Notification(R.drawable.ic_launcher, "WAEC Success App", System.currentTimeMillis());
    // Add sound to notification
    notification.defaults |= Notification.DEFAULT_SOUND;    
    // Vibrate if vibrate is enabled
    notification.defaults |= Notification.DEFAULT_VIBRATE;
        
    // Then the open app and the title
    Intent notificationIntent = new Intent(context, HOME.class);
    // Tapping opens HOME, which cancels notification 2013.
    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        
    notification.setLatestEventInfo(context, "WAEC Success App", promoText, contentIntent);
        
    // Go for Notification ID 2013 Trial Notifications
    mNotificationManager.notify(2013, notification);
        
   }
       
	}
}
