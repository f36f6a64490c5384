/*
 * Screen for unlocking and opening the app, built around a WebView. onCreate sets the title, reads
 * the book code and prepares a progress dialog. It then calls initSecurityCodes, which loads or
 * creates a persistent code, builds the query string and ends an active trial. Next it loads
 * either an update page or an instructions page with that query, depending on whether the stored
 * unlock flag is set. startGame calls openApp, which records the unlocked flag and launches the
 * dashboard, only when paidLevel is at least 1. The back key steps back through WebView history
 * before closing.
 */
package ng.greenspek.waecbundle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

public class OPEN extends Activity implements OnClickListener 
{

	WebView webView;   
	WebViewClient webClient;
	ProgressDialog PD;  
	String appPackage="com.example.tearsofthelonely";
	TextView titleView=null;
	String bookCode="";
	int offlineFlag=0;
	int paidLevel=0;
	String secCode = "";
	String appQuery = "";
	String extraParams = "";
	String newSecCode = "";
	/**
	 * A fixed id, so a later notification with the same id replaces the earlier one.
	 */
	int notificationId = 2013;
	int reserved = 0;
		
	/* Initialize the Security Codes
	 * 
	 */
	public void initSecurityCodes()
	{
		
		SharedPreferences AfterLoginData = this.getSharedPreferences(
		    	getString(R.string.storage_point), Context.MODE_PRIVATE);
		secCode = AfterLoginData.getString("SECCODE", "Not Available");
		
		// The code is generated once and then reused. It is "60" plus the current milliseconds
		// with their first two digits dropped, so 1234567890123 gives "6034567890123", the same
		// length as the time string.
		if(secCode.equals("Not Available")) 
		{
			String currentTime = String.valueOf(System.currentTimeMillis());
			newSecCode = "60" +  
			currentTime.substring(2, currentTime.length());
			SharedPreferences.Editor fkNidi1 = AfterLoginData.edit();
			fkNidi1.putString("SECCODE", newSecCode);
			fkNidi1.commit();
			secCode = newSecCode;
		}
		// The timestamp parameter differs on every call; bookCode must already be set, which
		// onCreate does before calling this.
		extraParams="&fish="+System.currentTimeMillis()+"&BKC="+bookCode;
		appQuery="?APP="+secCode+extraParams;
		
		
		SharedPreferences AfterLoginData2 = this.getSharedPreferences(
		    	getString(R.string.storage_point), Context.MODE_PRIVATE);
		String trialStat = AfterLoginData2.getString("TRIAL", "Not Available");
		
		// The trial flag flips from ON to OFF once, so later calls see OFF and skip the toast and
		// the notification.
		if(trialStat.equals("ON")) 
		{
			SharedPreferences.Editor fkNidi2 = AfterLoginData2.edit();
			fkNidi2.putString("TRIAL", "OFF");
			fkNidi2.commit();
			Toast.makeText(getApplicationContext(), "Trial Ended...", Toast.LENGTH_LONG).show();
			
			// Trigger Alert Notification
			
			try{
	    	NotificationManager mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
	    	Notification notification = new Notification(R.drawable.ic_launcher, "WAEC Success App", System.currentTimeMillis());
	    	notification.defaults |= Notification.DEFAULT_SOUND;
	    	notification.defaults |= Notification.DEFAULT_VIBRATE;
			notification.setLatestEventInfo(this, "WAEC Success App", 
			"Trial period over. Kindly unlock to continue",
			PendingIntent.getActivity(this, 0, new Intent(this, HOME.class), 0));
		
			mNotificationManager.notify(notificationId, notification);
			}
			catch(Exception r)
			{
				// DO NOTHING
			}
			
		}
		
	}
	
	
	/* Online check; always reports online
	 * 
	 */
	public boolean isOnline() 
	{
		// Always returns true, so onCreate always takes the network branch and offlineFlag stays
		// 0.
		return true;
	}
	
	
	/* Show Progress
	 * 
	 */
	public void showProgress()
	{
		// Created but not shown here; onBackPressed and onCreate dismiss it, so it must exist
		// before either of them runs.
		PD= new ProgressDialog(OPEN.this);
		PD.setMessage("Processing...");
		PD.setIndeterminate(true);
		PD.setCancelable(true);
	}
	
	
	/* Share App
	 * 
	 */
	public void shareApp()
	{
		
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = getString(R.string.shareit);
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "=> ");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share app via"));
			
	}
	
	
	/* Mark the app as opened and go to the dashboard
	 * 
	 */
	protected void openApp()
	{
		try
		{
			
			SharedPreferences othersData3 = getSharedPreferences(getString(R.string.storage_point), Context.MODE_PRIVATE); 
			SharedPreferences.Editor edit5 = othersData3.edit();
			// The old value is removed and the new one written, each with its own synchronous
			// commit.
			edit5.remove("APPCODE");
			edit5.commit();
			SharedPreferences.Editor edit6 = othersData3.edit();
			edit6.putString("APPCODE", "UNLOCKED");
			edit6.commit();
			
			Intent intent = new Intent(getApplicationContext(), AndroidDashboardDesignActivity.class);
			startActivity(intent);
			Toast.makeText(getApplicationContext(), "App Opened!", Toast.LENGTH_LONG).show();
			
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		    vibrator.vibrate(500);
		    // Closes this screen so pressing back from the dashboard does not return to it.
		    finish();
 		    	
		}
		catch(Exception g)
		{
			Toast.makeText(getApplicationContext(), "Couldn't OPEN app!", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/* Dismiss Dialog as required
	 * 
	 */
	@Override
	public void onBackPressed()
	{
		// In offline mode back closes at once; otherwise it steps through the WebView's page
		// history and closes only when no history is left.
		PD.dismiss();
		if(offlineFlag==1)
		{
			finish();
		}
		else
		{
			if(webView.canGoBack())
	        {
	        	webView.goBack();
	        }
			else
			{
				finish();
			}
		}
	}
	
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.rate_button:
			shareApp();
			break;
			
			
			default:
			break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature  (Window.FEATURE_NO_TITLE);
		setContentView (R.layout.daabout);
			
		webView = (WebView) findViewById(R.id.ma_about);
		
		titleView = (TextView)findViewById(android.R.attr.label);
 		
		titleView.setText("Open this App");
		
		// Set before initSecurityCodes, which puts it into the query as the BKC parameter.
		bookCode = getString(R.string.bookcode);
		
        showProgress();
        initSecurityCodes();
        
 		if(isOnline())
 		{
 			// The unlock flag and the previous code are read from the preferences file named in
 			// this call.
 			SharedPreferences AfterPayment = this.getSharedPreferences(
 					"MyWAEC_2017", Context.MODE_PRIVATE);
 			String mgCode = AfterPayment.getString("APPCODE", "Not Available");
 			String oldSecCode = AfterPayment.getString("SECCODE", "Not Available");
 			
 			if(mgCode.equals("UNLOCKED"))
 			{
 				// An unlocked app gets the update page with the old code appended as the OLD
 				// parameter; otherwise the instructions page gets the plain query.
 				webView.loadUrl("https://bookstore.example/store/BOOKS/EXPLAIN_UPDATE.php"+appQuery+"&OLD="+oldSecCode);
 				Toast.makeText(getApplicationContext(), "Update Information...", Toast.LENGTH_SHORT).show();
 			}
 			else
 			{
 				webView.loadUrl("https://bookstore.example/store/BOOKS/INSTRUCTIONS.php"+appQuery);
 			}
 		    
 		}
 		else
 		{
 			offlineFlag = 1;
 			webView.loadUrl("file:///android_asset/OPENME.html");
 			
 		}
 		webView.setWebViewClient(new WebViewClient());
 		webView.getSettings().setJavaScriptEnabled(true);
 		webView.getSettings().setBuiltInZoomControls(false);
 		webView.getSettings().setUserAgentString("123_reader");
 		webView.setWebChromeClient(new OpenProgressChromeClient(OPEN.this));
 		webClient = new OpenWebViewClient(OPEN.this);
 		// Replaces the plain WebViewClient set above, so page handling goes through
 		// OpenWebViewClient.
 		webView.setWebViewClient(webClient);
 		PD.dismiss();
	
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		
		
	}
	 
	
	@Override
	protected void onStop() {
		super.onStop();
		
	}
	
	
	/* Open this App
	 * 
	 */
	public void startGame(View view) 
	{
		// paidLevel starts at 0, in which case this shows the payment toast and vibrates for 500
		// ms instead of opening the app.
		if(paidLevel>=1)
		{
			openApp();
		}
		else
		{
			Toast.makeText(getApplicationContext(), "The app has to be PAID for First!", Toast.LENGTH_LONG).show();
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		    vibrator.vibrate(500);
		}
	}

}
