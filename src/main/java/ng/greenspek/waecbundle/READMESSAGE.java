/*
 * Shows one reading passage chosen by the launching intent. onCreate calls loadPassage, which maps
 * the "dapassage" extra to a raw text resource and reads it through readRawText into passageText.
 * The text is then shown with a "-- Page End --" marker, and addRowBtnX opens ENG_QUESTIONS.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class READMESSAGE extends Activity {
	
	
	 TextView statusView; String blank = "";
	 String siteUrl = "www.donations.example/GIFT";
	 String spare = "";
	 String spareText = "";
	   
	 /**
	  * Stays "" when the passage id matches no branch, so the page then shows only the end marker.
	  */
	 String passageText = "";

	/**
	 * Reads the resource line by line and adds '\n' after each line, so the result ends with a
	 * newline. An IOException returns null instead of partial text.
	 */
	public static String readRawText(final READMESSAGE activity, final int resId) 
	{
	    final InputStream inputStream = activity.getResources().openRawResource(resId);
	    final InputStreamReader inputreader = new InputStreamReader(inputStream);
	    final BufferedReader buffreader = new BufferedReader(inputreader);

	    String line;
	    final StringBuilder text = new StringBuilder();
	    // Try-with-resources on the existing reader closes it, and with it the wrapped reader and
	    // stream, however the loop ends.
	    try (buffreader)
	    {
	        while(( line = buffreader.readLine()) != null) 
	        {
	            text.append(line);
	            text.append('\n');
	        }
	    } catch (IOException e) 
	    {
	        return null;
	    }
	    return text.toString();
	}
	
	
   public void loadPassage() {
       // Needs the launching intent to carry a string extra named "dapassage".
       String passageId = getIntent().getExtras().getString("dapassage"); 
      
       // Ids are compared as exact strings, and the first matching branch chooses the raw
       // resource.
       if(passageId.equals("41")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z31);
       } else if(passageId.equals("42")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z32);
       } else if(passageId.equals("43")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z33);
       } else if(passageId.equals("44")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z34);    
       } else if(passageId.equals("51")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z21);		
       } else if(passageId.equals("52")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z22);
       } else if(passageId.equals("53")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z23);
       } else if(passageId.equals("54")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z24);
       } else if(passageId.equals("61")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z11);	
       } else if(passageId.equals("62")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z12);
       } else if(passageId.equals("63")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z13);	
       } else if(passageId.equals("100")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.daemptyone);
       } else if(passageId.equals("71")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z71);
       } else if(passageId.equals("72")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z72);
       } else if(passageId.equals("73")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z73);
       } else if(passageId.equals("81")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z81);
       } else if(passageId.equals("82")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z82);
       } else if(passageId.equals("91")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z91);
       } else if(passageId.equals("92")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z92);
       } else if(passageId.equals("93")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.eng_z93);
       } else if(passageId.equals("100")) {
    	   passageText = readRawText(READMESSAGE.this, R.raw.daemptyone);
       }
    }
     
   /**
    * The single View parameter is the signature a layout onClick handler needs; the view itself is
    * not used.
    */
   public void addRowBtnX(View view) {
	   startActivity(new Intent(this, ENG_QUESTIONS.class));
   }	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		setContentView (R.layout.readmessage);
		// Fills passageText before the status view reads it on the next lines.
		loadPassage(); //important
		statusView = (TextView)findViewById(R.id.TEXT_STATUS_ID);
		statusView.setText(passageText + "\n\n-- Page End --");
	}
	

	
	
	/**
	 * These lifecycle overrides only pass the call on to the superclass.
	 */
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	}
	
	@Override
	protected void onStop() { //called when its not visible to user anymore
	    super.onStop();
	}
	
	
	
	
	
}
