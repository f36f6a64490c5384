/*
 * Account backup screen. onCreate builds a login query from a stored or newly generated SECCODE
 * plus the book code, loads the remote page in a JavaScript-enabled WebView, and passes page
 * events to a BackupWebViewClient. loadFailed controls back navigation. startGame restores the
 * unlocked state only when accountState is at least 1, otherwise it warns and vibrates; no method
 * here raises accountState from 0.
 */
package ng.greenspek.waecbundle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

public class BACKUP extends Activity implements View.OnClickListener {
	WebView webView;
    WebViewClient webClient;
    ProgressDialog progress;
    String packageName = "com.example.tearsofthelonely";
    TextView titleView = null;
    String bookCode = "";
    int loadFailed = 0;
    int accountState = 0;
    String secCode="";
	String queryString="";
	String extraParams="";
	String newCode="";
	int counter=0;
	
	/**
	 * Returns true unconditionally, so onCreate always loads the remote page and its bundled
	 * error-page branch does not run.
	 */
	public boolean hasNetwork(){
		return true;
	}
	
	public void buildLoginUrl(){
		SharedPreferences prefs = getSharedPreferences(getString(R.string.storage_point), 0);
        secCode = prefs.getString("SECCODE", "Not Available");  
        
        // A missing SECCODE gets the same "60" plus timestamp-tail scheme the dashboard uses; for
        // 1234567890123 it becomes "6034567890123", and it is saved so later builds reuse it.
        if (secCode.equals("Not Available")){ //A new code shall be generated
    		 long start = System.currentTimeMillis();
    		 String strStart = String.valueOf(start);
    		 String extract =  strStart.substring(2,strStart.length());	
    		 newCode = "60"+extract;
    		 
    		Editor bookmark = prefs.edit();
            bookmark.putString("SECCODE", newCode);
            bookmark.commit();		 
            secCode = newCode;
        }
        
        // A fresh millisecond value goes into each build, so every load gets a different URL, for
        // example "?A=6034567890123&fish=1234567890999&B=" followed by bookCode.
        extraParams = "&fish="+System.currentTimeMillis()+"&B="+bookCode;
		queryString = "?A="+secCode+extraParams;
	}
	
	public void initProgress(){
		// The dialog is created but not shown here; it is dismissed at the end of onCreate and on
		// back, and dismissing a dialog that is not showing has no effect.
		progress = new ProgressDialog(this);
        progress.setMessage("Processing..."); 
        progress.setIndeterminate(true);
        progress.setCancelable(true);
	}
	
	public  void shareApp() {
		  Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		  shareIntent.setType("text/plain");
		  String shareBody = getString(R.string.shareit);
		  shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "=> ");
		  shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		  startActivity(Intent.createChooser(shareIntent, "Share app via"));
	}	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.rate_button:
		shareApp();
		break;
		}
		
	}
	
	/**
	 * Deletes APPCODE, then writes the unlock value that checkAccess tests first, so the next
	 * dashboard check treats the app as unlocked. On success the screen closes; on any exception a
	 * failure toast shows and the screen stays open.
	 */
	protected void recoverApp(){
		try{			
			SharedPreferences prefs = getSharedPreferences(getString(R.string.storage_point), 0);
			Editor bookmark = prefs.edit();
			bookmark.remove("APPCODE");
			bookmark.commit();
			bookmark.putString("APPCODE", "APPUNLOCK"); //Reset to this value to unlock the App...
			bookmark.commit();
			Toast.makeText(getApplicationContext(), "App Recovered!", Toast.LENGTH_SHORT).show();
			finish();
		}
		catch(Exception e){
			Toast.makeText(getApplicationContext(), "Couldn't RECOVER app!", Toast.LENGTH_SHORT).show();				
		}
	}
	
	@Override
	public void onBackPressed(){
		// Needs progress from initProgress in onCreate, and it is dismissed before deciding how to
		// go back.
		progress.dismiss();
		// After a failed load, back closes the screen instead of walking WebView history.
		if(loadFailed==1)
			finish();
		else{
			if (webView.canGoBack()==true)
				webView.goBack();
			else
				finish();
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		setContentView(R.layout.daabout);
		
		webView = (WebView)findViewById(R.id.ma_about);
		titleView = (TextView)findViewById(android.R.attr.label);
		titleView.setText("App Back Up");
		
		bookCode = getString(R.string.bookcode);
		initProgress();
		// Must run after bookCode is read above, because bookCode is embedded in extraParams.
		buildLoginUrl();
				
		//Check for connectivity
		if(hasNetwork()){
			webView.loadUrl("https://appstore.example/store/ACCOUNTS/LOGIN.php"+queryString);
		}
		else{ //WE CAN GO TO THE ERROR PAGE HERE!!
			loadFailed = 1;
			webView.loadUrl("file:///android_asset/ERROR.html");
		}
		
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		// Every request from this WebView sends this string in place of the default user agent.
		webView.getSettings().setUserAgentString("123_client");
		// setWebViewClient replaces any earlier client, so this one, built with this activity, is
		// the client that receives page events.
		webClient = new BackupWebViewClient(this);
		webView.setWebViewClient(webClient);
		progress.dismiss();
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
	
	public void startGame(View view) {
		// Recovery is allowed only when accountState is at least 1; otherwise a toast and a
		// half-second vibration explain that the account step comes first.
		if(accountState>=1)
			recoverApp();
		else{
			Toast.makeText(getApplicationContext(), "The app has to be Recovered from your ACCOUNT First!", Toast.LENGTH_LONG).show();
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
		}		
	}	
	
}
