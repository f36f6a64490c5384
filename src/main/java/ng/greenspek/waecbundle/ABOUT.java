/*
 * Shows a help screen. onCreate loads the shared daabout layout, sets a heading and shows a
 * bundled HTML asset in the WebView. The rate button opens the store listing for packageName, and
 * startGame closes the screen.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

public class ABOUT extends Activity implements View.OnClickListener {
	WebView webView;
	String packageName = "com.example.bundle";
	
	/**
	 * Both the primary and the fallback intent are built from packageName, so changing that field
	 * changes which listing either route opens.
	 */
	public void rateApp() {
		Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Fall back to the web store page when no market app can handle the intent
        try 
        	{startActivity(goToMarket);} 
        catch (Exception e) 
        	{startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));}
	}
	
	@Override
	public void onClick(View v) {
		// Only the rate_button id is matched; clicks from any other view given this listener do
		// nothing.
		switch (v.getId()){
		case R.id.rate_button:
		rateApp();
		break;
		}
		
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		setContentView(R.layout.daabout);
		
		webView = (WebView)findViewById(R.id.ma_about);
		TextView title = (TextView)findViewById(android.R.attr.label);
		title.setText(" About the App / Help");
		webView.loadUrl("file:///android_asset/a.html");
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
	
	/**
	 * Ignores the view it is passed and finishes the activity, returning to whichever screen
	 * started it.
	 */
	public void startGame(View view) {
		finish();
	}
	
}
