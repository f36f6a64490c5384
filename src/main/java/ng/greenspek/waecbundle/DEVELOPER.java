/*
 * Shows an about screen: a title-less window whose WebView loads a bundled HTML asset, plus a
 * button that opens the system share chooser with a fixed plain-text message.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

public class DEVELOPER extends Activity implements View.OnClickListener {
	WebView aboutView;
	String bundleId = "com.example.bundle";
	
	public void shareApp() {
  	  // ACTION_SEND with type text/plain lets any app that accepts shared text appear in the
  	  // chooser. The subject and body are fixed strings.
  	  Intent sendIntent = new Intent(Intent.ACTION_SEND);
  	  sendIntent.setType("text/plain");
  	  String shareSub = "=> ";
  	  sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
  	  sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Exam Key Points app for WAEC, JAMB, NECO & NABTEB. It covers topics in More info on this app @ www.study-portal.example or Call: 08000000000 ,08000000001");
  	  startActivity(Intent.createChooser(sendIntent, "Share app via"));
    }
	
	// Handles button clicks
	@Override
	public void onClick(View v) {
		// Only rate_button is handled; clicks from any other view do nothing.
		switch (v.getId()) {
		case R.id.rate_button:
			shareApp();
			break;
		}
	}
	
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Animation SlideinOut
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		// The no-title request above has to come before setContentView; Android throws if a window
		// feature is requested after content is added.
		setContentView(R.layout.daabout);
		aboutView = (WebView) findViewById(R.id.ma_about);
		TextView titleLabel = (TextView) findViewById(android.R.attr.label);
		titleLabel.setText(" The Developer");
		aboutView.loadUrl("file:///android_asset/d.html");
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
	 * Takes a View, the signature a layout onClick attribute needs; it only closes this activity.
	 */
	public void startGame(View v) {
		finish();
    }
	
}
