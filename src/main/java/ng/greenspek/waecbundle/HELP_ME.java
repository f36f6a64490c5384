/*
 * Shows a help screen: onCreate hides the title bar, applies the slide animations, inflates the
 * layout and loads a bundled HTML asset into its WebView. shareApp builds a plain-text ACTION_SEND
 * intent and hands it to the system chooser, and onClick runs it when the clicked view's id is
 * rate_button.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

public class HELP_ME extends Activity implements OnClickListener
{	
	
	WebView webView;
	String appBundle = "com.brightleaf.bundle";
	
	public void shareApp()
	 {
	  Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      String shareText = "Download Exam Key Points app for WAEC, JAMB, NECO & NABTEB. It covers topics in More info on this app @ www.studypoint.example or Call: 08000000000 ,08000000001";
      String shareSub = "=> ";
      shareIntent.putExtra(Intent.EXTRA_SUBJECT,shareSub);
      shareIntent.putExtra(Intent.EXTRA_TEXT,shareText);
	  // createChooser asks the user to pick the target app each time instead of using a saved
	  // default.
	  startActivity(Intent.createChooser(shareIntent, "Share app via")); 
	 }
	 
	
	public void onClick(View view) 
	{
	 
         switch(view.getId()) 
	      {
              case R.id.rate_button:
              shareApp();
              break;
	      }
	      
	}

	@Override
	 public void onCreate(Bundle savedInstanceState) 
	 {		
	  super.onCreate(savedInstanceState);
	  
	  // requestWindowFeature must come before setContentView, because Android throws if a window
	  // feature is requested after content is set.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	  setContentView(R.layout.daabout);
	  
	  webView = (WebView)findViewById(R.id.ma_about); 
	  
	  TextView title = (TextView)findViewById(android.R.attr.label);
      title.setText(" App Help");
      
      webView.loadUrl("file:///android_asset/h.html");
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
	 
	 /**
	  * The View parameter fits the signature of a layout click handler, and finishing returns to
	  * the activity that started this one.
	  */
	 public void startGame(View view) 
	 {
	  finish();
	 }
	 
	 @Override
	 protected void onPause() 
	 {
	  super.onPause();
	 }
}
