/*
 * Sends the device's stored code to a remote page loaded in a WebView. onCreate reads the book
 * code resource and builds a loading dialog. prepareSecurityCode then loads or creates a
 * persistent SECCODE in SharedPreferences and folds it, a timestamp and the book code into the
 * query string. Page events go to a CheckWebViewClient made from this activity. clearStoredCodes
 * and storeAuthCode edit the same preference file, while shareApp and startGame send the user
 * elsewhere.
 */
package ng.greenspek.waecbundle;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class CHECK extends Activity implements OnClickListener {

	
	WebView webView;
	WebViewClient webClient;
	String appPackage = "com.example.tearsofthelonely";
	TextView titleView = null;
	ProgressDialog loadingDialog;

	/**
	 * Filled from a string resource in onCreate before prepareSecurityCode puts it into the query.
	 */
	String bookCode = "";
	/**
	 * Mirrors the "SECCODE" preference once prepareSecurityCode has run.
	 */
	String secureCode = "";
	String requestParams = "";
	/**
	 * Rebuilt on each call as "?A=<code>&fish=<millis>&B=<bookCode>".
	 */
	String requestQuery = "";
	String generatedCode = "";
	String authCode = "";
	
	int retries = 0;

	/**
	 * "Not Available" is the default used as a marker for "no code yet". A new code keeps the
	 * millisecond string without its first two digits, after "60". A 13-digit time therefore gives
	 * a 13-character code.
	 */
	public void prepareSecurityCode() {
		
		// instantiate a preference object
		SharedPreferences userInfo = getSharedPreferences(getString(R.string.storage_point), MODE_PRIVATE);
		
		
			secureCode = userInfo.getString("SECCODE", "Not Available");
			
			if (secureCode.equals("Not Available")) {
				
				String randomSeed = String.valueOf(System.currentTimeMillis());
				
				generatedCode = "60" + randomSeed.substring(2, randomSeed.length());
				
				SharedPreferences.Editor editPrefs = userInfo.edit();
				
				editPrefs.putString("SECCODE", generatedCode);
				
				// commit writes synchronously, so the new code is stored before the request URL
				// uses it.
				editPrefs.commit();
				
				  secureCode = generatedCode;
			}
				
        // The time is read again here, so each request URL differs even when the code is
        // unchanged.
        requestParams = "&fish=" + System.currentTimeMillis() + "&B=" + bookCode;  		
		requestQuery  = "?A=" + secureCode + requestParams; 
		
		
		 
	}
	
	/**
	 * Only builds the dialog. Nothing here shows it.
	 */
	public void createLoadingDialog() {
		
		// creates an instance of a ProgressDialog
        loadingDialog = new ProgressDialog(CHECK.this);
        // sets a customized message
        loadingDialog.setMessage("Processing your request" + "\n" + "Please Wait...");
        // sets it to waiting mode
        loadingDialog.setIndeterminate(true);
		
	}
	
	// always treated as online
	public boolean isNetworkReady() {
		
		return true;
		
	}
	
	
	/**
	 * All three removals go into one commit. The vibration follows only if the commit step did not
	 * throw. Any exception shows a toast.
	 */
	protected void clearStoredCodes() {
		
		try { 
		
		// Open Shared Preferences
		SharedPreferences cScore = getSharedPreferences(getString(R.string.storage_point), MODE_PRIVATE);
				
		SharedPreferences.Editor deletePrefs = cScore.edit();
		
		deletePrefs.remove("APPCODE");
		
		deletePrefs.remove("SECCODE");
		
		deletePrefs.remove("CLOCKER");
		
		deletePrefs.commit();
		
		Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

			vibrator.vibrate(500);
		
		} catch(Exception e) {
			
			Toast.makeText(getApplicationContext(), "Couldn't OPEN app!", Toast.LENGTH_SHORT).show();
			
		}
		
	}
	
	/**
	 * Sends the shareit string as plain text through a system chooser.
	 */
	public void shareApp(){
		
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND); 
		sharingIntent.setType("text/plain");
		
		String shareBody = getString(R.string.shareit); 
		
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "=> "); 
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		
		startActivity(Intent.createChooser(sharingIntent, "Share app via"));	
			
		


	}
 
	/**
	 * Reuses one editor. The first commit applies the removal, and the second writes authCode
	 * trimmed of surrounding whitespace.
	 */
	protected void storeAuthCode() {
		
		
		// Open Shared Preferences
		SharedPreferences cScore = getSharedPreferences(getString(R.string.storage_point), MODE_PRIVATE);
		
		
		
		try {
			
			
		SharedPreferences.Editor savePrefs = cScore.edit();
		
		savePrefs.remove("SECCODE");
				
		savePrefs.commit();
		
		
		savePrefs.putString("SECCODE", authCode.trim());
		
		savePrefs.commit();
		

		
		} catch(Exception e) {
			
			Toast.makeText(getApplicationContext(), "Couldn't Authenticate app!", Toast.LENGTH_SHORT).show();
			
		}
		
		
	
	}
	
			    

/*- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */


	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		 overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

		// The layout must be set before findViewById can find the web view.
		setContentView(R.layout.daabout);
		
	 
		
		
		webView = (WebView) findViewById(R.id.ma_about);
		titleView = (TextView) findViewById(android.R.attr.label);
		titleView.setText("Kindly Proceed");
		 	 
		 bookCode = getString(R.string.bookcode);
		 
		 createLoadingDialog();
		 
		 // Runs after bookCode is read, because the query string embeds it.
		 prepareSecurityCode();
		 
		 if(isNetworkReady()) {
		 
		 webView.loadUrl("https://studyapps-store.example/store/BOOKS/VERIFY.php" + this.requestQuery);
		 
		 
		 } else {
			 
			 webView.loadUrl("file:///android_asset/" + "CHECK.html");
		 }
		 
		// This plain client is replaced below. The last setWebViewClient call is the one in
		// effect.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		// Requests made after this point send this fixed user-agent string.
		webView.getSettings().setUserAgentString("123_reader");
		
		webClient = new CheckWebViewClient(this);
		
		webView.setWebViewClient(webClient);
		


	}
	


	/*- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -*/


	public void  startGame(View v) {
		Intent screen = new Intent(getApplicationContext(), SETPREFER_WAEC.class); 
		startActivity(screen);
		// Finishing removes this screen from the back stack, so Back does not return to it.
		finish();
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
		

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}



	@Override
	public void onClick(View v) {
		// Only rate_button is handled. Clicks from any other view do nothing.
		int id = v.getId();
		
		switch (id) {
	    case R.id.rate_button:             
		    	shareApp();
		break;
		}
	}


	@Override
	protected void onStop() {
		super.onStop();
		
	}


}
