/*
 * Shows a services page on the same daabout layout and WebView id as the about screen, but loads a
 * different bundled asset. The rate_button id opens a share chooser instead of a store link, and
 * startGame finishes the activity.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

public class ADVERTISING extends Activity implements View.OnClickListener {
	WebView webView;
	String packageName = "com.example.bundle";
	
	/**
	 * Wraps the plain-text ACTION_SEND in createChooser, so the user picks the target app each
	 * time instead of a saved default being used.
	 */
	public void shareApp() {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		
		String shareBody = "More info on this app @ www.appinfo.example or Call: 01234567890 ,09876543210";
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "=> ");
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(shareIntent, "Share app via"));
	}
	
	@Override
	public void onClick(View v) {
		// Only rate_button, the id shared with the about layout, is handled; any other view is
		// ignored.
		switch (v.getId()){
		case R.id.rate_button:
		shareApp();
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
		title.setText(" About our Services");
		webView.loadUrl("file:///android_asset/x.html");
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
		finish();
	}
	
}
