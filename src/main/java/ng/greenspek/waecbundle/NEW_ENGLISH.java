/*
 * Shows English exam reading passages in a WebView, one raw text resource at a time. onCreate
 * binds the views, reads the year code from shared preferences and calls loadPassage. loadPassage
 * maps that code to a year and the current part number to a resource, which readRawResource reads.
 * The previous and next handlers change the part counter and reload; stepping past the available
 * parts wraps back to part 1 and shows an end-of-passages dialog. The four radio-button handlers
 * only clear the buttons and warn that options do not apply here.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class NEW_ENGLISH extends Activity implements OnClickListener {

	String reportTitle = "";
	int timeLeft=0;
	String reportQuery = "";
	String subject = "";
	RadioButton radio1=null;
	RadioButton radio2=null;
	RadioButton radio3=null;
	RadioButton radio4=null;
	/**
	 * Base URL for the loaded HTML, so relative references inside a passage resolve against the
	 * app's asset folder.
	 */
	String baseUrl="file:///android_asset/";
	WebView webKit;
	
	int mode = 0;
	String year = "";
	/**
	 * Current passage within the year, counted from 1; loadPassage resets any value it has no
	 * resource for back to 1.
	 */
	int part = 1;
	/**
	 * Year selector read from the "MaStuff" preference; loadPassage handles codes 2 to 11.
	 */
	int yearCode = 0;
	String passage = "";
	
	
	/**
	 * Reads a whole raw resource as UTF-8 text line by line and appends a newline after every
	 * line, including the last, so lines "a" and "b" yield "a\nb\n". Returns null if a read throws
	 * IOException.
	 */
	public static String readRawResource(NEW_ENGLISH activity, int resource) {
		InputStream inputStream = activity.getResources().openRawResource (resource);
		Reader reader = null;

		try {
			reader = new InputStreamReader (inputStream, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		BufferedReader bufferedReader = new BufferedReader(reader);
		StringBuilder stringBuilder = new StringBuilder();

		String line = null;

		// try-with-resources on the existing reader closes it, and with it the resource stream,
		// when the loop ends or throws.
		try (bufferedReader) {
			while((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line).append('\n');
			}
		} catch (IOException e) {
			return null;
		}

		return stringBuilder.toString();
	}

	
	
	/* Load Passage
	 * 
	 */
	public void loadPassage()
	{
	

		// Codes 2 to 6 have two parts and codes 7 to 11 have one. Any other part number, such as 0
		// from the previous button or 3 from the next button, resets part to 1, reloads the first
		// passage and shows the dialog. For example, code 3 at part 2 plus next gives part 3, so
		// the first 2010 passage is reloaded. An unknown code changes neither year nor passage.
		if(yearCode == 2)
		{
			// Load data
			year = "2009";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2009a);
			else if(part==2) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2009b);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2009a); showEndOfPassages(); }
		}
		else if(yearCode == 3)
		{
			// Load data
			year = "2010";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2010a);
			else if(part==2) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2010b);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2010a); showEndOfPassages(); }
		}
		else if(yearCode == 4)
		{
			// Load data
			year = "2011";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2011a);
			else if(part==2) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2011b);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2011a); showEndOfPassages(); }
		}
		else if(yearCode == 5)
		{
			// Load data
			year = "2012";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2012a);
			else if(part==2) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2012b);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2012a); showEndOfPassages(); }
		}
		else if(yearCode == 6)
		{
			// Load data
			year = "2013";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2013a);
			else if(part==2) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2013b);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2013a); showEndOfPassages(); }
		}
		else if(yearCode == 7)
		{
			// Load data
			year = "2014";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2014a);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2014a); showEndOfPassages(); }
		}
		else if(yearCode == 8)
		{
			// Load data
			year = "2015";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2015a);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2015a); showEndOfPassages(); }
		}
		else if(yearCode == 9)
		{
			// Load data
			year = "2016";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2016a);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2016a); showEndOfPassages(); }
		}
		else if(yearCode == 10)
		{
			// Load data
			year = "2017";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2017a);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2017a); showEndOfPassages(); }
		}
		else if(yearCode == 11)
		{
			// Load data
			year = "2018";
			if(part==1) passage = readRawResource(NEW_ENGLISH.this,R.raw.z2018a);
			else { part = 1; passage = readRawResource(NEW_ENGLISH.this,R.raw.z2018a); showEndOfPassages(); }
		}
		
		// Every matched branch sets year before this point, so both this header and the
		// end-of-passages dialog name the selected year.
		String html = "<div style='font-size:18px;padding:10px;background:#F9FADA;border:#000000 2px solid;border-radius: 8px;'>" +
				"<i style='color:red'>Press the NEXT Button for more Passages from " +
				year + "</i><br><br>"+
			passage+"<br></div>";
		
		// Rendering runs after any end-of-passages dialog has been created, so the dialog appears
		// over the reset first passage.
		webKit.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
	}
	
	
	/* End Of Passages
	 * 
	 */
	public void showEndOfPassages()
	{
		
		// Non-cancelable, so the user must press OK, which goes to a NewEnglishCancelListener
		// built with this activity.
		AlertDialog dialog=new AlertDialog.Builder(NEW_ENGLISH.this).create();
		 dialog.setTitle("Oops!");
		 dialog.setMessage("End of the Road. Those are ALL the available Passages for " + year);
		 dialog.setButton("OK", new NewEnglishCancelListener(this));
		 dialog.setIcon(R.drawable.tip);
		 dialog.setCancelable(false);             
		 dialog.show();
 
	}
	
	
	/* Error Notice
	 * 
	 */
	public void showOptionError()
	{
		// Unchecks every option first, so no answer stays selected behind the dialog.
		clearOptions();
		AlertDialog dialog=new AlertDialog.Builder(NEW_ENGLISH.this).create();
		 dialog.setTitle("Error!");
		 dialog.setMessage("These options DO NOT work here.");
		 dialog.setButton("OK", new NewEnglishDismissListener(this));
		 dialog.setIcon(R.drawable.tip);
		 dialog.setCancelable(false);             
		 dialog.show();
 
	}
	
	
	public void clearOptions()
	{
		radio1.setChecked(false);
		radio2.setChecked(false);
		radio3.setChecked(false);
		radio4.setChecked(false);
	}
	
	
	/* Back to EXAM window
	 * 
	 */
	public void daBWx(View view) 
	{
		finish();
	}
	
	
	/* View this passage to the previous
	 * 
	 */
	public void daLeftx(View view) 
	{
		// From part 1 this gives 0, which loadPassage treats as out of range and resets to 1.
		part--;
		loadPassage();
	}
	
	
	/* View this passage to the next
	 * 
	 */
	public void daRightx(View view) 
	{
		part++;
		loadPassage();
	}
	
	
	@Override
	public void onClick(View v) 
	{
		// No view ids are handled, so every click falls to default and does nothing.
		switch (v.getId()) 
		{
			
			default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature  (Window.FEATURE_NO_TITLE);
        
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        
        setContentView (R.layout.new_english);
        // webKit must be bound before loadPassage runs, because loadPassage renders into it.
        webKit = (WebView)findViewById(R.id.readmessage_webkit);
        
        radio1 = (RadioButton)findViewById(R.id.radio1);
        radio2 = (RadioButton)findViewById(R.id.radio2);
        radio3 = (RadioButton)findViewById(R.id.radio3);
        radio4 = (RadioButton)findViewById(R.id.radio4);
        // Swallow long presses on the passage
        webKit.setOnLongClickListener(new NewEnglishLongClickListener(this));
        // setOnLongClickListener marks the view long-clickable, so this call must come after it to
        // turn that back off.
        webKit.setLongClickable(false);
       
        // If there are no extras, the lookup throws and the exception is ignored, so the fields
        // keep their declared defaults.
        try
        {
        	Bundle extras = getIntent().getExtras(); 
		    timeLeft = extras.getInt("my_timer");
		    reportTitle = extras.getString("da_report"); 
		    reportQuery = extras.getString("da_report_2");
		    subject  = extras.getString("mysubject"); 
        }
        catch(Exception e)
        {
        	// Do nothing
        }
        
        SharedPreferences prefs = this.getSharedPreferences(
		    	getString(R.string.storage_point), Context.MODE_PRIVATE);
		mode = prefs.getInt("MaMode", 0);
		yearCode = prefs.getInt("MaStuff", 0);
		// Runs before the title is set, so that year is already filled in for the title text.
		loadPassage();
        
        // Title Bar
 		TextView titleBar = (TextView)findViewById(android.R.attr.label);
 		titleBar.setText("ENGLISH Passage(s) - "+year);
 		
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
	
	
	/* Option buttons do not apply to passages
	 * 
	 */
	public void r1(View view) 
	{
		// All four option handlers open the same error dialog.
		showOptionError();
	}
	
	public void r2(View view) 
	{
		showOptionError();
	}
	
	public void r3(View view) 
	{
		showOptionError();
	}
	
	public void r4(View view) 
	{
		showOptionError();
	}
}
