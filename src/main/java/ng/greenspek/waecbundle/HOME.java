/*
 * Landing screen: onCreate hides the title bar, inflates the home layout and registers this
 * activity as home_button's listener, so a click there opens ADVERT. It also cancels notification
 * id 2013, the id MyBroadcastReceiver posts its trial notification under, so opening the app
 * clears that notice.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

public class HOME extends Activity implements OnClickListener 
{
	int counter = 20;
	
	public void openAdvert()
	 {
	  startActivity(new Intent(getApplicationContext(), ADVERT.class));
	 }
	
	
	public void onClick(View v) 
	{
	 
         switch(v.getId()) 
	      {
              case R.id.home_button:
              openAdvert();
            break;
	      }
	      
	}

	@Override
	 public void onCreate(Bundle savedInstanceState) 
	 {		
	  super.onCreate(savedInstanceState);

	   requestWindowFeature(Window.FEATURE_NO_TITLE);
	   overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	   setContentView(R.layout.home);
	   
	   // Without this registration onClick never runs for home_button.
	   findViewById(R.id.home_button).setOnClickListener(this);
	   
	   // Any exception from the notification service is swallowed, so a failed cancel never stops
	   // the screen from opening.
	   try
		{
	   // Cancel the pending trial notification
       NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

       // Go for Notification ID 2013 Trial Notifications
       mNotificationManager.cancel(2013);
		}
		catch(Exception c)
		{}
	 }
	 
	 @Override
	 protected void onStop() 
	 {
	  super.onStop();		
	 }
	 
	 @Override
	 protected void onDestroy() 
	 {
	  super.onDestroy();
	 }
	 
	 
	 @Override
	 protected void onPause() 
	 {
	  super.onPause();
	 }
}
