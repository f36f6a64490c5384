/*
 * Shows a maths answers page: onCreate inflates the answers layout, reads an optional "myloader"
 * string extra from the starting intent, loads a bundled HTML asset into the WebView and registers
 * this activity for clicks on rate_button. A click there runs shareApp, which sends a plain-text
 * promo message through the system chooser so the user picks the target app.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;

public class MATH_SUBMIT_WEB extends Activity implements OnClickListener
{
	WebView webView;
	String appPackage = "ng.brightleaf.jambbiology";
	
	public void shareApp()
	 {
	  Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
      myIntent.setType("text/plain");
      String shareText = "DOWNLOAD phone apps like Job Aptitude Test, WAEC and JAMB Questions, Games, 1999 Constitution, Exam Success, Ebooks. Visit www.brightleaf.example";
      String shareSub = "=> ";
      myIntent.putExtra(Intent.EXTRA_SUBJECT,shareSub);
      myIntent.putExtra(Intent.EXTRA_TEXT,shareText);
	  startActivity(Intent.createChooser(myIntent, "Share app via")); 
	 }
	 
	
	/**
	 * Only rate_button is handled, and clicks from any other view using this listener fall through
	 * the switch and do nothing.
	 */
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

	   // requestWindowFeature must run before setContentView, or Android throws.
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
	   overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	   setContentView(R.layout.answers);
	      
	   webView = (WebView)findViewById(R.id.ma_answer); 

	   // Starts as null, so a missing bundle or key still leaves a defined value for the
	   // comparison below.
	   String loader = null; 

	      try
			{
	    	   // With no extras, getExtras() returns null. The resulting exception is caught and
	    	   // loader stays null.
	    	   loader = getIntent().getExtras().getString("myloader");
    		}
			catch(Exception e)
			{ }

        // The constant is compared first, so a null loader does not throw.
        if("2".equals(loader))
    	   webView.loadUrl("file:///android_asset/MATHS_11.html");
        else{webView.loadUrl("file:///android_asset/MATHS_11.html");}

	   // This runs after setContentView, because findViewById returns null until the layout is
	   // inflated.
	   findViewById(R.id.rate_button).setOnClickListener(this);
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
