/*
 * Shows theory questions and their worked answers, one page at a time, in a WebView for the
 * subject and year position stored in shared preferences. onCreate reads those settings, then
 * loadQuestion maps subject, year position and questionPage to a raw text resource.
 * readRawTextFile loads that resource, parseQuestion cuts out the text between the [Q] and [A]
 * markers, and the result is wrapped in HTML and shown. The previous and next buttons call
 * checkTimer before they change questionPage and reload, and a page outside the subject's range
 * wraps back to page 1 with an end-of-questions dialog. The four radio buttons are not used for
 * answering here: a tap clears them and shows an error dialog.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * Page state lives in instance fields that the methods below read and overwrite in turn:
 * questionPage, year, file and the two booklets. A new instance of the activity therefore starts
 * again at page 1 with these defaults, and every handler works against the values left by the
 * previous call.
 */
public class NEW_THEORY_ANS extends Activity
	    implements View.OnClickListener
	{
		
		
		/**
		 * Shows the HTML built at the end of loadQuestion. It is also the target of the long-click
		 * setup in onCreate, so it must be bound there before either is used.
		 */
		WebView webView ;
		/**
		 * Option buttons that exist in the layout but have no meaning on this screen. Tapping any
		 * of them reaches showOptionsError, which unchecks all four again, so none of them stays
		 * selected from one page to the next.
		 */
		RadioButton radioOne,radioTwo,radioThree,radioFour;
		Intent jump ;
		
		/**
		 * Extra HTML appended after the answer text of every page. It stays empty except for
		 * ENGLISH, where onCreate fills it with the marking criteria before the first loadQuestion
		 * call, so the criteria appear from the first page onwards.
		 */
		String note="";
		
		/**
		 * Filled from the starting intent's extras in onCreate. If the intent carries no extras
		 * bundle at all, the read throws before this assignment, the catch swallows it, and the
		 * field keeps the empty string. A bundle without this key yields null instead.
		 */
		String report ="" ;
		int timerMinutes = 0;
		String report2 = "";
		
		
		/**
		 * Subject name passed in by the caller through the extras and used only for the report
		 * text in daBWx. The choice of page resource does not use it; that comes from
		 * subjectString, which is read from preferences.
		 */
		String subject = "";
		
		/**
		 * Base URL handed to the WebView, so relative image or style paths inside the loaded HTML
		 * resolve under the app's assets folder rather than against an empty origin.
		 */
		String mainUrl = "file:///android_asset/";
		
		String modeString = "";
		/**
		 * Subject key read from preferences under 'MaSubject'. loadQuestion compares it exactly
		 * against upper-case names such as MATHS, ENGLISH or CRK. The default used when the key is
		 * absent matches none of them, which leaves the question and answer sections empty.
		 */
		String subjectString = "";
		int mode = 0;
		/**
		 * Year position read from preferences under 'MaStuff'. loadQuestion maps position 2 to
		 * 2009 and so on up to 11 for 2018, so the year is the position plus 2007. For example, 5
		 * gives 2012. Values of 0, 1, or 12 and above match no branch.
		 */
		int yearAdapterNumber=0;
		/**
		 * Set by loadQuestion from yearAdapterNumber. It is used afterwards in the title label, in
		 * the report text and in the end dialog, so loadQuestion has to run before any of those
		 * read it.
		 */
		String year="";
		/**
		 * Current page, starting at 1. The navigation buttons move it by one, and loadQuestion
		 * resets it to 1 when it falls outside the subject's range: pages 1 to 5 for most
		 * subjects, 1 to 7 for ENGLISH and only page 1 for LITERATURE.
		 */
		int questionPage=1;
		/**
		 * Full text of the last raw resource read, including the [Q] and [A] markers.
		 * parseQuestion slices it. When no subject or year branch in loadQuestion matches, it
		 * keeps whatever the previous call left in it.
		 */
		String file="";
		String html="";
		/**
		 * Text found between [Q]...[/Q] and [A]...[/A] by parseQuestion. When slicing fails, they
		 * keep the previous page's content. They are inserted into the page as raw HTML.
		 */
		String questionBooklet="";
		String answerBooklet="";
		
		
		/**
		 * Captured when the activity object is constructed. The fallback countdown in checkTimer
		 * therefore measures whole minutes since this screen instance was created, not since the
		 * exam started elsewhere.
		 */
		long savedTime = System.currentTimeMillis();
		int theTimer = 50;
		long currentTime ;
		/**
		 * Time budget in minutes. checkTimer subtracts elapsed whole minutes from it to get
		 * remainingTime. trueTime minus 3, which is 117, is the cutoff in the activation-key
		 * branch.
		 */
		int trueTime = 120 ;
		int remainingTime = 120;
		/**
		 * Reloaded from preferences under 'APPCODE' on each checkTimer call. Only its trimmed
		 * length is examined: exactly 13 characters selects the CLOCKER-based rule, and any other
		 * length selects the savedTime-based rule.
		 */
		String activationKey= "";
		/**
		 * Millisecond timestamp read from preferences under 'CLOCKER', or 0 if absent. The
		 * 13-character branch of checkTimer measures elapsed minutes from it and also compares it
		 * with the current time.
		 */
		long clockerOut = 0;
		
		/**
		 * Stays 1 until the 'Time is Up' toast has been shown once, then becomes 0. Later page
		 * moves after the budget has run out therefore pass through silently instead of repeating
		 * the toast.
		 */
		int timeHasBeenUp = 1;
		
		@Override
		public void onCreate(Bundle savedInstanceState)
		{

			super.onCreate(savedInstanceState);

			

			// Requesting a window feature has to come before setContentView. Android throws if a
			// feature is requested after content has been added to the window.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			// The findViewById calls below depend on this layout having been inflated first.
			// Looking views up before this line would return null and break every later handler.
			setContentView(R.layout.new_theory_ans);
			
			webView = (WebView) findViewById(R.id.readmessage_webkit);
			
			radioOne = (RadioButton)findViewById(R.id.radio1);
			radioTwo = (RadioButton)findViewById(R.id.radio2);
			radioThree = (RadioButton)findViewById(R.id.radio3);
			radioFour = (RadioButton)findViewById(R.id.radio4);
			
			webView.setOnLongClickListener(new NewTheoryAnsLongClickListener(this));
			 // setOnLongClickListener switches long-clicking on for the view. This call therefore
			 // has to follow it to switch long presses back off for the page.
			 webView.setLongClickable(false);
			
			
			 // The extras are read inside a catch-all. If the activity starts without extras,
			 // getExtras returns null and the first getInt throws, so all four fields keep their
			 // defaults of 0 and empty strings. Nothing stops the activity from opening in that
			 // case.
			 try {
					
					// get the intent that started this Activity
					Intent intent = getIntent();
					
					// get any extra data passed to this Activity
					Bundle myIntentExtras = intent.getExtras();
					
					
					
					// read out the data we need
					timerMinutes = myIntentExtras.getInt("my_timer");
					report = myIntentExtras.getString("da_report");
					report2 = myIntentExtras.getString("da_report_2");
					subject = myIntentExtras.getString("mysubject");
					
					
				} catch(Exception e)
				{
					
				}
					
					
					
					// The preferences file name comes from a string resource. checkTimer reads the
					// same file again for APPCODE and CLOCKER, so both places must keep using the
					// same storage name for the settings to line up.
					SharedPreferences prefs = getSharedPreferences(getString(R.string.storage_point), Context.MODE_PRIVATE);
					mode = prefs.getInt("MaMode", 0);
					yearAdapterNumber = prefs.getInt("MaStuff",0);
					subjectString = prefs.getString("MaSubject", "Not Avialable");
					
					// For ENGLISH, the marking criteria are placed in note before loadQuestion
					// runs. Because loadQuestion appends note under the answer, the criteria show
					// on the first page as well as on later ones.
					if(subjectString.trim().equals("ENGLISH"))
					{
						
						   
						   note = "<br><font color=black><b style='color:red'>NOTE:</b> Marks will be awarded for:<br>" +
						   		"- CONTENT: Relevance of the ideas to the topic<br>" +
						   		"- ORGANIZATION: formal features, good paragraphing<br>" +
						   		"- EXPRESSION: Effective control of vocabulary and sentence structure<br>" +
						   		"- MECHANICAL ACCURACY: Correct grammar, punctuations, spelling etc.<br>" +
						   		"</font>";
						   
						   // The dialog is shown without blocking. loadQuestion below runs
						   // straight away, so the first page renders behind the note dialog.
						   showNote();
						   
					}
					
					
					// This runs before the title is set because it is the step that fills year
					// from yearAdapterNumber. Setting the label first would leave the year out of
					// it.
					loadQuestion();
					
					
									
									// The suffix is a fixed string and is not derived from the
									// mode value read from preferences above.
									modeString = " (Exam Mode)";
									
					
					TextView modeText = (TextView)findViewById(android.R.attr.label);
					// Example: subject MATHS with position 7 gives 'MATHS - 2014  (Exam Mode)',
					// with two spaces before the bracket because modeString itself begins with a
					// space.
					modeText.setText(subjectString+" - "+year+" "+modeString);
					
				
				}
				@Override
				protected void onDestroy()
				{

					// Be sure to call the super class.
					super.onDestroy();

				
				}
				
				
				@Override
				protected void onPause()
				{

					// Be sure to call the super class.
					super.onPause();

				}
				@Override
				protected void onStop()
				{

					// Be sure to call the super class.
					super.onStop();

				
				}
				
				
				
				
	//BUTTON FUNCTIONS/////////////////////////////////////////////////////////////
						
						
						
	//Radio selection
				public void r1(View view)
				{
					
					
					// Each radio handler (r1 to r4) takes the tapped View as its only parameter,
					// which is the signature a layout onClick attribute calls, and ignores it.
					// Tapping any option just clears all four and shows the error dialog.
					showOptionsError();
					
					
				}
				
	/**
	 * Same behaviour as r1. Because showOptionsError unchecks the button right after the tap, the
	 * visual selection does not survive.
	 */
	public void r2(View view)
				{
					
					
					showOptionsError();
					
				}
				
	public void r3(View view)
				{
					
					
					showOptionsError();
					
				}
				
	public void r4(View view)
				{
					
					
					showOptionsError();
					
				}
							
					
						
				//nav buttons
			   public void daLeftx(View view)
				{
					   
					   // The timer check comes first so that an expired activation window can send
					   // the user away before the page changes. checkTimer returns normally even
					   // after calling finish(), so the decrement and reload below still run on
					   // the closing activity.
					   checkTimer();
					   
					   
					   // From page 1 this gives 0, which no page branch in loadQuestion matches.
					   // The else branch then resets to page 1 and shows the end dialog. For
					   // example, MATHS 2016 on page 1 with the back button pressed shows page 1
					   // again plus 'End of the Road'.
					   questionPage--;
					   
					   loadQuestion();
					
				}
				/**
				 * Moves forward the same way daLeftx moves back. Going past the last page wraps to
				 * page 1 with the end dialog: CHEMISTRY page 5 goes to 6 and then back to 1, and
				 * ENGLISH page 7 goes to 8 and then back to 1.
				 */
				public void daRightx(View view)
				{
					
					checkTimer();
					
					
					questionPage++;
					
					loadQuestion();
					
				}
				
				//Report
				public void daBWx(View view)
				{

			    
			    // Query string for the report. For example, subject CHEMISTRY, year 2012 and page
			    // 3 give 'sb=CHEMISTRY&yr=2012&qn=3'. The values are joined as they stand, with
			    // subject taken from the intent extras and year from the last loadQuestion call.
			    reportQuery ="sb="+subject+"&yr="+year+"&qn="+questionPage;
			    
			    // Readable form of the same three values, shown inside the confirmation message.
			    // The same example gives 'CHEMISTRY, 2012, Question Page:3'.
			    reportDescription =  subject+", "+year+", Question Page:"+questionPage;
			   
			    
			    
			    // One listener serves both buttons and is handed this activity. reportQuery and
			    // reportDescription are fields rather than locals, so they remain readable on this
			    // activity after daBWx returns and while the dialog waits for an answer.
			    NewTheoryAnsReportListener dialogClickListener = new NewTheoryAnsReportListener(NEW_THEORY_ANS.this);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				
				
				
				  // setCancelable is applied to the dialog returned by show() and still takes
				  // effect there. The back key and taps outside therefore do not close the prompt,
				  // and the user has to choose Yes or No.
				  builder.setMessage("Report to us an issue with this question or answer ("+reportDescription + "). Do you want to Proceed?").setNegativeButton("No", dialogClickListener)
				      .setPositiveButton("Yes", dialogClickListener).show()
				      .setCancelable(false);
				
					
				}
				
				/**
				 * Written by daBWx just before its dialog opens. They stay empty strings until the
				 * report button is first used.
				 */
				String reportQuery="";
				String reportDescription="";
				
				
				
				/**
				 * Shared by all four radio handlers. It unchecks every option first, then shows an
				 * error dialog whose OK button is handled by NewTheoryAnsNeutralListener with this
				 * activity.
				 */
				public void showOptionsError()
				{
					// Clearing before the dialog is built means the tapped option is already
					// unchecked while the message is on screen.
					clearOptions();
					
					final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			    	
			    	
			    	// Setting Dialog Title
			    	alertDialog.setTitle("Error!");

			    	// Setting Dialog Message
			    	alertDialog.setMessage("These options DO NOT work here.");

			    	
			    	// Setting OK Button
			    	alertDialog.setButton("OK", new NewTheoryAnsNeutralListener(this));
			    	
			    	// Showing Alert Message
			    			alertDialog.setIcon(R.drawable.tip);
			    	        
			    			// Non-cancellable, so the back key and outside taps leave the dialog
			    			// open, and it closes through its OK button.
			    			alertDialog.setCancelable(false);	
			    	alertDialog.show();
					
					
				}
				
				
				/**
				 * Applies two time rules on each page move. With a 13-character APPCODE, it
				 * measures minutes since the stored CLOCKER time and sends the user to OPEN once 3
				 * or more whole minutes have passed, or if the device clock reads earlier than
				 * CLOCKER. Otherwise it measures minutes since this screen opened and shows a
				 * one-time toast once the 120-minute budget is used up, without stopping
				 * navigation.
				 */
				public void checkTimer()
				{
					
					// The preferences are read fresh on every call, so a change written elsewhere
					// to APPCODE or CLOCKER applies at the next button press without reopening the
					// screen.
					SharedPreferences typePokku = getSharedPreferences(getString(R.string.storage_point), Context.MODE_PRIVATE);

					activationKey = typePokku.getString("APPCODE", "Not Available");
					// CLOCKER defaults to 0 when it is missing. The elapsed time is then the whole
					// current epoch time in minutes, far above 3, so the 13-character branch would
					// leave immediately.
					clockerOut = typePokku.getLong("CLOCKER", 0);

					currentTime = System.currentTimeMillis();
					
					// Whole minutes since savedTime: the millisecond difference is divided by
					// 60000 and truncated. For example, 119 min 59 s still counts as 119 and
					// leaves remainingTime at 1. Opened at 09:00 and checked at 11:05 gives 125
					// minutes, so 120 − 125 = −5.
					remainingTime = (int) (trueTime - ((currentTime-savedTime)/(1000*60)));
					
					// Only the trimmed length is tested. A key of exactly 13 characters replaces
					// the savedTime-based value just computed with one measured from CLOCKER, and
					// the 120-minute toast branch below is then skipped entirely.
					if(activationKey.trim().length()==13)
					{
						
						
						
						// Same formula measured from clockerOut. CLOCKER 2 min 59 s ago gives
						// 179999 / 60000 = 2 and a result of 118, which stays. Exactly 3 minutes
						// ago gives 180000 / 60000 = 3 and a result of 117, which triggers the
						// exit below.
						remainingTime = (int) (trueTime - ((currentTime-clockerOut)/(1000*60)));
						
						
						// trueTime − 3 is 117, so this test means 'at least 3 whole minutes have
						// passed since CLOCKER'.
						if(remainingTime<=(trueTime-3))
						{
							
							// OPEN is started before finish() so that it sits on top once this
							// activity closes, rather than the user falling back to whichever
							// screen launched this one.
							jump = new Intent(NEW_THEORY_ANS.this, OPEN.class);
							startActivity(jump);
							
							
							finish();
						}
						else if(currentTime<clockerOut)
						{
							
							// Reached when fewer than 3 minutes appear to have passed but CLOCKER
							// lies in the future. A difference of −90000 ms truncates to −1 minute
							// and gives 121, which the first test lets through, so this check is
							// the one that catches it.
							jump = new Intent(NEW_THEORY_ANS.this, OPEN.class);
							startActivity(jump);
							
							
							finish();
						}
						
						
						
					}
					else if(remainingTime<=0)
					{
						
						
						
						
						// The toast fires at most once per activity instance. Every later call
						// with remainingTime at or below 0 passes through silently, and page
						// navigation continues either way.
						if(timeHasBeenUp==1)
						{
						timeHasBeenUp=0;
						
						Toast.makeText(this, "Time is Up", Toast.LENGTH_SHORT).show();
						}
						
						
						
					}
					
				}
				

				/**
				 * Sets each of the four radio buttons to unchecked. It relies on onCreate having
				 * bound the fields after setContentView, so it must not be called before that
				 * point.
				 */
				public void clearOptions()
				{
					
					radioOne.setChecked(false);
					radioTwo.setChecked(false);
					radioThree.setChecked(false);
					radioFour.setChecked(false);
					
					
				}
				
				
				
	//OnBack asks before leaving//////////////////////////////////////////////
					
			
					@Override
					public void onBackPressed() {
					  
					  // Replaces the default back behaviour: the activity does not finish straight
					  // away, and a confirmation dialog is shown instead. Both Yes and No are
					  // handled by NewTheoryAnsFinishListener, which receives this activity.
					  NewTheoryAnsFinishListener dialogClickListener = new NewTheoryAnsFinishListener(NEW_THEORY_ANS.this);
						
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						
						
						
						  // As with the report dialog, cancellation is turned off after show().
						  // While the prompt is up, the back key goes to the dialog and is
						  // ignored, so a second press neither closes it nor opens another.
						  builder.setMessage("Go back to the Questions?").setPositiveButton("Yes", dialogClickListener)
						      .setNegativeButton("No", dialogClickListener).show()
						      .setCancelable(false);
			    
			    	
					}
					
					
					
	//ON CLICK/////////////////////////////////////////
					@Override
					public void onClick(View view)
					{
					  view.getId();
					}
					
				
				
				
				//SHOW NOTE TO USER//////////////////////////////
				public void showNote()
				{
					
					// Informational dialog reached from onCreate in the ENGLISH branch. It is
					// separate from the note field, which is rendered under every answer page
					// rather than shown once.
					final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			    	
			    	
			    	// Setting Dialog Title
			    	alertDialog.setTitle("Please Note!");

			    	// Setting Dialog Message
			    	alertDialog.setMessage("English theory question ALWAYS have the following: " +
			    			"informal letter, formal letter, article for publication, debate, a story or narration, summary and" +
			    			" comprehension. " +
			    			"Answers here are with Examples.");

			    	
			    	// Setting OK Button
			    	alertDialog.setButton("Got it", new NewTheoryAnsDismissListener(this));
			    	
			    	// Showing Alert Message
			    			alertDialog.setIcon(R.drawable.tip);
			    	        
			    			// Non-cancellable, so the user has to press 'Got it', which is handled
			    			// by NewTheoryAnsDismissListener with this activity.
			    			alertDialog.setCancelable(false);	
			    	alertDialog.show();
					
					
				}
				
				
				
				
				//Question and answer
				//Picks the file for subject, year and page, then shows it
				public void loadQuestion()
				{
					
					// Each subject is a separate if, not an else-if, so every subject block is
					// tested on every call. Inside a matching block, the year position picks the
					// year and questionPage picks a raw resource named after the subject, a
					// two-digit year and the page. For example, MATHS with position 7 and page 3
					// loads t_maths_14_3.
					if(subjectString.equals("GOVERNMENT"))
					{
						
						if(yearAdapterNumber==2)
						{
							year = "2009";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_5);
							}
							
							
							else
							{
								// Any page outside the listed ones lands here. The page is reset
								// to 1 and page 1 of the same year is loaded so that content is
								// shown, then the end dialog is drawn on top of it.
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_1);
								
								showEndDialog();
							}
							
							
						}
						
						
					}

					
					// MATHS covers positions 2 to 11, that is 2009 to 2018, with five pages each.
					// If the subject or year matches nothing in any block, year and file keep
					// their earlier values (empty strings at first). parseQuestion then fails on
					// the empty text and the page renders with empty question and answer sections.
					if(subjectString.equals("MATHS"))
					{
						
						if(yearAdapterNumber==2)
						{
							// Each year string is set before the page test so that showEndDialog,
							// called from the else branch, can already name the year in its
							// message.
							year = "2009";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_09_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_09_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_09_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_09_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_09_5);
							}
							
							
							else
							{
								// Example: MATHS 2009 on page 5 with next pressed makes
								// questionPage 6 and lands here. The page is reset to 1,
								// t_maths_09_1 is loaded, and the dialog reads 'Those are ALL the
								// questions for 2009'.
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_09_1);
								
								showEndDialog();
							}
							
							
						}
						
						else if(yearAdapterNumber==3)
						{
							// Position 3. The same five-step page ladder repeats for each year,
							// and only the resource ids differ.
							year = "2010";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_10_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_10_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_10_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_10_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_10_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_10_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==4)
						{
							year = "2011";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_11_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_11_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_11_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_11_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_11_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_11_1);
								
								showEndDialog();
							}
							
							
						}

						else if(yearAdapterNumber==5)
						{
							// Position 5 maps to 2012. Page 4 here loads t_maths_12_4, and the
							// report text for it would carry yr=2012&qn=4.
							year = "2012";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_12_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_12_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_12_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_12_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_12_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_12_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==6)
						{
							year = "2013";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_13_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_13_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_13_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_13_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_13_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_13_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==7)
						{
							// Position 7 maps to 2014. Moving back from page 1 gives page 0, which
							// reaches this year's else branch and reloads t_maths_14_1 with the
							// end dialog.
							year = "2014";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_14_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_14_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_14_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_14_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_14_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_14_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==8)
						{
							year = "2015";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_15_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_15_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_15_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_15_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_15_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_15_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==9)
						{
							year = "2016";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_16_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_16_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_16_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_16_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_16_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_16_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==10)
						{
							year = "2017";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_17_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_17_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_17_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_17_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_17_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_17_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==11)
						{
							// Highest position handled. A stored value of 12 or more falls through
							// every year branch of the block, so file stays as it was and the same
							// content is shown again under the new page number.
							year = "2018";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_18_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_18_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_18_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_18_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_18_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_maths_18_1);
								
								showEndDialog();
							}
							
							
						}
						
						
						
					}
					
					//English
					if(subjectString.equals("ENGLISH"))
					{
						
						// ENGLISH has seven pages per year instead of five. Pages 1 to 5 are
						// specific to the year, while pages 6 and 7 load t_english_1x and
						// t_english_2x, the same two resources for every year.
						if(yearAdapterNumber==2)
						{
							year = "2009";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_09_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_09_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_09_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_09_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_09_5);
							}
							else if(questionPage==6)
							{
								// This resource is shared across years, so any edit to
								// t_english_1x changes page 6 for every English year from 2009 to
								// 2018 at once.
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							
							else
							{
								// With seven pages, the wrap happens at page 8 or page 0. For
								// example, next from page 7 gives 8 and comes back here to page 1
								// with the end dialog.
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_09_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==3)
						{
							// Position 3 maps to 2010. Page 5 loads t_english_10_5, and the next
							// press then reaches the shared page 6.
							year = "2010";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_10_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_10_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_10_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_10_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_10_5);
							}
							else if(questionPage==6)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_10_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==4)
						{
							year = "2011";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_11_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_11_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_11_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_11_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_11_5);
							}
							else if(questionPage==6)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_11_1);
								
								showEndDialog();
							}
							
							
						}

						else if(yearAdapterNumber==5)
						{
							year = "2012";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_12_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_12_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_12_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_12_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_12_5);
							}
							else if(questionPage==6)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_12_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==6)
						{
							year = "2013";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_13_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_13_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_13_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_13_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_13_5);
							}
							else if(questionPage==6)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_13_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==7)
						{
							year = "2014";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_14_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_14_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_14_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_14_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_14_5);
							}
							else if(questionPage==6)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_14_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==8)
						{
							year = "2015";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_15_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_15_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_15_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_15_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_15_5);
							}
							else if(questionPage==6)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_15_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==9)
						{
							year = "2016";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_16_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_16_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_16_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_16_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_16_5);
							}
							else if(questionPage==6)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_16_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==10)
						{
							year = "2017";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_17_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_17_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_17_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_17_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_17_5);
							}
							else if(questionPage==6)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_17_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==11)
						{
							// Last English year. After the blocks, the note set in onCreate is
							// appended under every English answer page, including the shared pages
							// 6 and 7.
							year = "2018";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_18_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_18_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_18_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_18_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_18_5);
							}
							else if(questionPage==6)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_1x);
							}
							else if(questionPage==7)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_2x);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_english_18_1);
								
								showEndDialog();
							}
							
							
						}
						
						
						
						}
					
					//CHEMISTRY
					if(subjectString.equals("CHEMISTRY"))
					{
						
						// CHEMISTRY follows the MATHS pattern: positions 2 to 11, five pages each,
						// with resources named t_chemistry plus year and page.
						if(yearAdapterNumber==2)
						{
							year = "2009";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_09_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_09_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_09_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_09_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_09_5);
							}
							
							else
							{
								questionPage = 1;
								// The fallback loads page 1 of the selected year, not of the first
								// year, so wrapping keeps the user within 2009 here.
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_09_1);
								
								showEndDialog();
							}
							
							
						}
						
						else if(yearAdapterNumber==3)
						{
							year = "2010";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_10_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_10_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_10_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_10_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_10_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_10_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==4)
						{
							year = "2011";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_11_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_11_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_11_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_11_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_11_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_11_1);
								
								showEndDialog();
							}
							
							
						}

						else if(yearAdapterNumber==5)
						{
							year = "2012";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_12_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_12_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_12_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_12_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_12_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_12_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==6)
						{
							// Position 6 maps to 2013. Page 2 loads t_chemistry_13_2, and page 6
							// wraps back to t_chemistry_13_1.
							year = "2013";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_13_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_13_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_13_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_13_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_13_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_13_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==7)
						{
							year = "2014";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_14_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_14_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_14_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_14_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_14_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_14_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==8)
						{
							year = "2015";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_15_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_15_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_15_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_15_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_15_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_15_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==9)
						{
							year = "2016";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_16_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_16_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_16_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_16_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_16_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_16_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==10)
						{
							year = "2017";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_17_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_17_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_17_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_17_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_17_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_17_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==11)
						{
							year = "2018";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_18_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_18_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_18_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_18_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_18_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_chemistry_18_1);
								
								showEndDialog();
							}
							
							
						}
						
						
						
						}
					
					//BIOLOGY
					if(subjectString.equals("BIOLOGY"))
					{
						
						// BIOLOGY has the same shape. Each year's else branch reloads that year's
						// page 1, so a wrap in either direction stays inside the chosen year.
						if(yearAdapterNumber==2)
						{
							year = "2009";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_09_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_09_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_09_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_09_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_09_5);
							}
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_09_1);
								
								showEndDialog();
							}
							
							
						}
						
						else if(yearAdapterNumber==3)
						{
							year = "2010";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_10_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_10_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_10_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_10_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_10_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_10_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==4)
						{
							year = "2011";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_11_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_11_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_11_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_11_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_11_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_11_1);
								
								showEndDialog();
							}
							
							
						}

						else if(yearAdapterNumber==5)
						{
							// Position 5 maps to 2012. Moving back from page 1 or forward from
							// page 5 both end in this year's else branch with t_biology_12_1.
							year = "2012";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_12_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_12_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_12_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_12_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_12_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_12_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==6)
						{
							year = "2013";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_13_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_13_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_13_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_13_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_13_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_13_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==7)
						{
							year = "2014";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_14_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_14_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_14_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_14_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_14_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_14_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==8)
						{
							year = "2015";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_15_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_15_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_15_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_15_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_15_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_15_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==9)
						{
							year = "2016";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_16_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_16_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_16_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_16_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_16_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_16_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==10)
						{
							year = "2017";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_17_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_17_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_17_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_17_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_17_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_17_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==11)
						{
							year = "2018";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_18_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_18_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_18_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_18_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_18_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_biology_18_1);
								
								showEndDialog();
							}
							
							
						}
						
						
						
						}
					
					
					//PHYSICS 
					if(subjectString.equals("PHYSICS"))
					{
						
						// PHYSICS covers positions 2 to 11 with pages 1 to 5. Adding a sixth page
						// means adding an else-if before the else in each of the ten year
						// branches, because the wrap-around triggers on any page that is not
						// listed.
						if(yearAdapterNumber==2)
						{
							year = "2009";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_09_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_09_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_09_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_09_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_09_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_09_1);
								
								showEndDialog();
							}
							
							
						}
						
						else if(yearAdapterNumber==3)
						{
							year = "2010";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_10_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_10_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_10_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_10_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_10_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_10_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==4)
						{
							year = "2011";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_11_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_11_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_11_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_11_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_11_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_11_1);
								
								showEndDialog();
							}
							
							
						}

						else if(yearAdapterNumber==5)
						{
							year = "2012";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_12_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_12_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_12_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_12_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_12_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_12_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==6)
						{
							// Position 6 maps to 2013, and page 5 loads t_physics_13_5 as the last
							// page before the wrap.
							year = "2013";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_13_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_13_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_13_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_13_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_13_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_13_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==7)
						{
							year = "2014";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_14_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_14_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_14_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_14_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_14_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_14_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==8)
						{
							year = "2015";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_15_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_15_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_15_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_15_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_15_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_15_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==9)
						{
							year = "2016";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_16_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_16_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_16_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_16_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_16_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_16_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==10)
						{
							year = "2017";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_17_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_17_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_17_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_17_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_17_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_17_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==11)
						{
							year = "2018";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_18_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_18_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_18_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_18_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_18_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_physics_18_1);
								
								showEndDialog();
							}
							
							
						}
						
						
						
						}
					
					// ECONOMICS uses the same mapping. Its resource ids use the full subject word,
					// t_economics plus the two-digit year and page.
					if(subjectString.equals("ECONOMICS"))
					{
						
						if(yearAdapterNumber==2)
						{
							year = "2009";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_09_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_09_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_09_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_09_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_09_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_09_1);
								
								showEndDialog();
							}
							
							
						}
						
						else if(yearAdapterNumber==3)
						{
							year = "2010";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_10_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_10_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_10_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_10_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_10_5);
							}
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_10_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==4)
						{
							year = "2011";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_11_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_11_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_11_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_11_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_11_5);
							}
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_11_1);
								
								showEndDialog();
							}
							
							
						}

						else if(yearAdapterNumber==5)
						{
							year = "2012";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_12_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_12_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_12_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_12_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_12_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_12_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==6)
						{
							year = "2013";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_13_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_13_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_13_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_13_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_13_5);
							}
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_13_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==7)
						{
							year = "2014";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_14_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_14_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_14_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_14_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_14_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_14_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==8)
						{
							// Position 8 maps to 2015. Page 3 loads t_economics_15_3, and the end
							// dialog for this year names 2015.
							year = "2015";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_15_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_15_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_15_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_15_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_15_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_15_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==9)
						{
							year = "2016";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_16_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_16_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_16_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_16_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_16_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_16_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==10)
						{
							year = "2017";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_17_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_17_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_17_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_17_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_17_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_17_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==11)
						{
							year = "2018";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_18_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_18_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_18_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_18_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_18_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_economics_18_1);
								
								showEndDialog();
							}
							
							
						}
						
						
						
						}
					
					
					//CRK
					if(subjectString.equals("CRK"))
					{
						
						// CRK is matched on the exact stored key 'CRK'. Its resources for 2009 to
						// 2018 are named t_crk plus year and page.
						if(yearAdapterNumber==2)
						{
							year = "2009";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_09_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_09_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_09_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_09_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_09_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_09_1);
								
								showEndDialog();
							}
							
							
						}
						
						else if(yearAdapterNumber==3)
						{
							year = "2010";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_10_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_10_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_10_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_10_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_10_5);
							}
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_10_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==4)
						{
							year = "2011";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_11_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_11_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_11_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_11_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_11_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_11_1);
								
								showEndDialog();
							}
							
							
						}

						else if(yearAdapterNumber==5)
						{
							year = "2012";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_12_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_12_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_12_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_12_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_12_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_12_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==6)
						{
							year = "2013";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_13_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_13_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_13_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_13_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_13_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_13_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==7)
						{
							year = "2014";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_14_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_14_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_14_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_14_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_14_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_14_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==8)
						{
							// Position 8 maps to 2015, and page 1 loads t_crk_15_1, the same
							// resource the wrap-around branch reloads.
							year = "2015";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_15_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_15_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_15_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_15_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_15_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_15_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==9)
						{
							year = "2016";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_16_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_16_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_16_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_16_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_16_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_16_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==10)
						{
							year = "2017";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_17_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_17_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_17_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_17_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_17_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_17_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==11)
						{
							year = "2018";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_18_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_18_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_18_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_18_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_18_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_crk_18_1);
								
								showEndDialog();
							}
							
							
						}
						
						
						
						}
					
					// GOVERNMENT block for positions 2 to 11, with resources named t_gov plus the
					// two-digit year and page, five pages each.
					if(subjectString.equals("GOVERNMENT"))
					{
						
						if(yearAdapterNumber==2)
						{
							year = "2009";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_09_1);
								
								showEndDialog();
							}
							
							
						}
						
						else if(yearAdapterNumber==3)
						{
							year = "2010";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_10_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_10_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_10_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_10_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_10_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_10_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==4)
						{
							year = "2011";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_11_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_11_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_11_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_11_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_11_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_11_1);
								
								showEndDialog();
							}
							
							
						}

						else if(yearAdapterNumber==5)
						{
							year = "2012";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_12_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_12_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_12_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_12_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_12_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_12_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==6)
						{
							year = "2013";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_13_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_13_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_13_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_13_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_13_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_13_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==7)
						{
							year = "2014";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_14_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_14_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_14_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_14_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_14_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_14_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==8)
						{
							// Position 8 maps to 2015. Page 4 loads t_gov_15_4, and page 6 returns
							// here to t_gov_15_1 with the end dialog.
							year = "2015";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_15_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_15_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_15_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_15_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_15_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_15_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==9)
						{
							year = "2016";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_16_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_16_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_16_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_16_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_16_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_16_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==10)
						{
							year = "2017";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_17_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_17_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_17_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_17_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_17_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_17_1);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==11)
						{
							year = "2018";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_18_1);
							}
							else if(questionPage==2)
							{
								
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_18_2);
							}
							else if(questionPage==3)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_18_3);
							}
							else if(questionPage==4)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_18_4);
							}
							else if(questionPage==5)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_18_5);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_gov_18_1);
								
								showEndDialog();
							}
							
							
						}
						
						
						
						}
					
					
					//LITERATURE
					if(subjectString.equals("LITERATURE"))
					{
						// LITERATURE has one page per year and covers positions 6 to 10 (2013 to
						// 2017). Its resources carry no page suffix. Positions 2 to 5 and 11 match
						// nothing in this block, so the previously loaded content stays on screen.
						if(yearAdapterNumber==6)
						{
							year = "2013";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_13);
							}
							
							
							else
							{
								// Any page other than 1 ends up here. Each next or previous press
								// on LITERATURE therefore reloads the same single page and shows
								// the end dialog again.
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_13);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==7)
						{
							year = "2014";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_14);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_14);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==8)
						{
							year = "2015";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_15);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_15);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==9)
						{
							year = "2016";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_16);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_16);
								
								showEndDialog();
							}
							
							
						}
						else if(yearAdapterNumber==10)
						{
							year = "2017";
							
							
							if(questionPage==1)
							{
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_17);
							}
							
							
							else
							{
								questionPage = 1;
								file =  readRawTextFile(NEW_THEORY_ANS.this, R.raw.t_lit_17);
								
								showEndDialog();
							}
							
							
						}
						
						
						
					}
					//Extract question
					parseQuestion();
					
					
					//Load into webview
					html = "<div style='font-size:18px;padding:10px;background:#F9FADA;border:#000000 2px solid;border-radius: 8px;'><i style='color:red'>QUESTION(S)</i><br><br>"+questionBooklet+"</div>"+
					"<br><div style='font-size:18px;padding:0px;'><b style='color:black'><u>&nbsp;Answer(s)&nbsp;</u></b><br><font color='#633263'>"+answerBooklet+note;
					// The HTML assembled above leaves the answer's div and font tags open, and
					// they are closed here by appending '<br></font></div>'. The booklets and note
					// are inserted as raw HTML, so markup inside the resource files renders
					// instead of appearing as text. The content is loaded as UTF-8 text/html
					// against mainUrl, with no history URL.
					webView.loadDataWithBaseURL(mainUrl,html+"<br></font></div>",
					"text/html", "UTF-8", null);	
				}
				
				
				//Extract question and answer between the [Q] and [A] markers
				public void parseQuestion()
				{
					
					
					// Works on the file field exactly as loadQuestion left it, so it has to run
					// after the resource read and before the HTML is built.
					String readthis = file;
					
					// All indices come from the trimmed text and are applied to the trimmed text,
					// so leading whitespace in a resource does not shift them. indexOf returns the
					// first occurrence, so only the first [Q] and [A] pair in a file is used.
					int questionStart = readthis.trim().indexOf("[Q]");
					int questionEnd = readthis.trim().indexOf("[/Q]");
					
					int answerStart = readthis.trim().indexOf("[A]");
					int answerEnd = readthis.trim().indexOf("[/A]");
					
					int size = readthis.trim().length();
					
					
					// Only the substring calls are inside the try; the trim and indexOf calls run
					// before it. A missing marker gives −1 from indexOf, substring then throws,
					// and the booklet keeps the previous page's text. If the question slice
					// succeeds but the answer slice throws, the two booklets end up coming from
					// different pages.
					try{
					// The +3 skips the three characters of '[Q]' or '[A]'. Example:
					// '[Q]What?[/Q][A]Yes[/A]' gives questionStart 0 and questionEnd 8, so
					// substring(3, 8) is 'What?'. answerStart 12 and answerEnd 18 give
					// substring(15, 18), which is 'Yes'.
					questionBooklet = readthis.trim().substring(questionStart + 3 , questionEnd);
					answerBooklet = readthis.trim().substring(answerStart + 3 , answerEnd);
					
					}catch(Exception e)
					{
						// The failure is printed to standard output and nothing more. loadQuestion
						// carries on and renders whatever the booklets currently hold.
						System.out.println("MA ERROR:"+e);
					}
					
					
				}
				
				
				
				
				//reading file
				public static String readRawTextFile(NEW_THEORY_ANS ctx, int resId)
				{
				// Static helper that takes this activity as its context for resource access.
				// openRawResource throws Resources.NotFoundException for an unknown id, and that
				// exception is not caught here.
				InputStream inputStream = ctx.getResources().openRawResource(resId);

				InputStreamReader inputreader = null;
				try {
					// UTF-8 is a charset every Java platform must support, so the catch below is
					// not expected to run.
					inputreader = new InputStreamReader(inputStream, "UTF-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				StringBuilder text = new StringBuilder();

				// This is the Java 9 try-with-resources form on an existing variable. It closes
				// the BufferedReader, and with it the underlying resource stream, when reading
				// ends or an exception leaves the block.
				try (buffreader) {
				while (( line = buffreader.readLine()) != null) {
				// readLine drops line terminators, so each line is re-terminated with '\n'. The
				// result ends with a newline, and files with CRLF line endings come back with
				// plain LF.
				text.append(line);
				text.append('\n');
				}
				} catch (IOException e) {
				// On a read error the caller receives null, and loadQuestion stores it in file.
				// parseQuestion's trim call would then throw before its try block.
				return null;
				}
				return text.toString();
				}
				
				
				//End of questions dialog
				public void showEndDialog()
				{
	    			// Called from every wrap-around branch of loadQuestion after page 1 has been
	    			// reloaded. The message uses the year field, which those branches set just
	    			// before calling this method.
	    			AlertDialog alertDialog = new AlertDialog.Builder(
	    					NEW_THEORY_ANS.this).create(); 

	    			
	    			// Setting Dialog Title
	    			alertDialog.setTitle("Oops!");

	    			// Setting Dialog Message
	    			alertDialog.setMessage("End of the Road. Those are ALL the questions for "+year);

	    			
	    			
	    			// Setting OK Button
	    			alertDialog.setButton("OK", new NewTheoryAnsCancelListener(this));
	    			
	    			
	    			// Showing Alert Message
	    			alertDialog.setIcon(R.drawable.tip);
	    	        
	    			// Non-cancellable, so the back key and outside taps leave the dialog open, and
	    			// the user has to press OK, which is handled by NewTheoryAnsCancelListener
	    			// with this activity.
	    			alertDialog.setCancelable(false);	
	    			alertDialog.show();
					
					
				}
				
				
	}
