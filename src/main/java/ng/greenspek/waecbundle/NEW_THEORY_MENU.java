/*
 * Theory-exam version of the in-exam menu, inflating the same new_menu layout. It takes the
 * remaining minutes, report title and subject from the intent extras and shows either the time
 * left or an answer-mode notice. Submitting is refused in mode 3. Otherwise it launches
 * NEW_THEORY_ANS, first comparing the typed password with the stored one, ignoring case, when the
 * stored one is non-blank. The passage button opens NEW_ENGLISH only when the subject is ENGLISH,
 * then closes this menu.
 */
package ng.greenspek.waecbundle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class NEW_THEORY_MENU extends Activity implements OnClickListener {

	Intent intent;
	String reportTitle = "";
	int timeLeft=0;
	String reportQuery = "";
	String subject = "";
	EditText passwordField = null;
	
	
	/* Show Error notification for wrong EXAM Password
	 * 
	 */
	public void showPasswordError()
	{
		
		AlertDialog dialog=new AlertDialog.Builder(NEW_THEORY_MENU.this).create();
		 dialog.setTitle("Error!");
		 dialog.setMessage("You need the Exam Password to Proceed.");
		 dialog.setButton("OK", new NewTheoryMenuCancelListener(this));
		 dialog.setIcon(R.drawable.tip);
		 dialog.setCancelable(false);             
		 dialog.show();
 
	}
	
	
	/* Show Error notification for ANSWER Mode
	 * 
	 */
	public void showAnswerModeError()
	{
		
		AlertDialog dialog=new AlertDialog.Builder(NEW_THEORY_MENU.this).create();
		 dialog.setTitle("Error!");
		 dialog.setMessage("You CANNOT submit in Answer Mode.");
		 dialog.setButton("OK", new NewTheoryMenuDismissListener(this));
		 dialog.setIcon(R.drawable.tip);
		 dialog.setCancelable(false);             
		 dialog.show();
 
	}
	
	
	/* Show Error notification for non-English works
	 * 
	 */
	public void showEnglishOnlyError()
	{
		
		AlertDialog dialog=new AlertDialog.Builder(NEW_THEORY_MENU.this).create();
		 dialog.setTitle("Error!");
		 dialog.setMessage("Only works for English Passages.");
		 dialog.setButton("OK", new NewTheoryMenuNeutralListener(this));
		 dialog.setIcon(R.drawable.tip);
		 dialog.setCancelable(false);             
		 dialog.show();
 
	}
	
	
	
	/* Back to the exam
	 * 
	 */
	public void backtoExam(View view) 
	{
		finish();
	}
	
	
	/* Report an issue with this question
	 * 
	 */
	public void reportQuestion(View view) 
	{
			   
			    DialogInterface.OnClickListener reportListener = new NewTheoryMenuReportListener(this);
			    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    // The same listener receives both the Yes and No presses, and the shown dialog is
			    // made non-cancelable afterwards.
			    builder.setMessage("Report to us an issue with this question or answer (" +
			    reportTitle + "). Do you want to Proceed?").setNegativeButton("No", reportListener).
			    setPositiveButton("Yes", reportListener).show().setCancelable(false);
		
	}
	
	
	/* Start an ENGLISH passage
	 * 
	 */
	public void englishPassage(View view) 
	{
		// Trimmed but case-sensitive: "ENGLISH" opens the passages, while "english" shows the
		// error and vibrates for 500 ms.
		if(subject.trim().equals("ENGLISH"))
		{
			intent = new Intent(NEW_THEORY_MENU.this, NEW_ENGLISH.class);
		    Bundle extras = new Bundle();
		    extras.putString("mysubject", subject);
			intent.putExtras(extras);
			startActivity(intent);
			// Finishing removes this menu, so backing out of the passage screen does not return
			// here.
			finish();
		}
		else
		{
			showEnglishOnlyError();
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		    vibrator.vibrate(500);
		}
	}

	
	/* Help
	 * 
	 */
	public void helpMe(View view) 
	{
    	Intent intent = new Intent(getApplicationContext(), HELP_ME.class);
		startActivity(intent);
	}
	
	
	/* Submit / END EXAM
	 * 
	 */
	public void submitExam(View view) 
	{
		
		SharedPreferences modePrefs = this.getSharedPreferences(
		    	getString(R.string.storage_point), Context.MODE_PRIVATE);
		int mode = modePrefs.getInt("MaMode", 0);
		SharedPreferences passPrefs = this.getSharedPreferences(
		    	getString(R.string.storage_point), Context.MODE_PRIVATE);
		// Falls back to "Not Available" when nothing is stored; that value is non-blank, so a
		// password is still required.
		String examPass = passPrefs.getString("ExamPass", "Not Available");
		
		// Answer mode takes priority over every password outcome.
		if(mode==3)
		{
			showAnswerModeError();
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		    vibrator.vibrate(500);
		}
		else if(examPass.trim().length() > 0)
		{
			
			String enteredPass=passwordField.getText().toString().toLowerCase().trim();
			
			// Comparison ignores case and surrounding spaces on both the typed and the stored
			// value.
			if(enteredPass.equals(examPass.toLowerCase().trim()))
			{
				// Emptied after a match so the password is not left visible in the field.
				passwordField.setText("");
				intent = new Intent(NEW_THEORY_MENU.this, NEW_THEORY_ANS.class);
			    Bundle extras = new Bundle();
			    extras.putString("mysubject", subject);
				intent.putExtras(extras);
				startActivity(intent);
				Toast.makeText(NEW_THEORY_MENU.this, "Valid Exam Password", Toast.LENGTH_SHORT).show();
			}
			else
			{
				
				showPasswordError();
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			    vibrator.vibrate(500);
			}
			
		}
		else
		{
		
			// Reached only when the stored password trims to empty; no typed input is needed.
			intent = new Intent(NEW_THEORY_MENU.this, NEW_THEORY_ANS.class);
		    Bundle extras = new Bundle();
		    extras.putString("mysubject", subject);
			intent.putExtras(extras);
			startActivity(intent);
			
		}
	}
	
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			
			default:
			break;
		}
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature  (Window.FEATURE_NO_TITLE);
        
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        
        // Uses the new_menu layout, so the same view ids are looked up below.
        setContentView (R.layout.new_menu);
        
        passwordField = (EditText)findViewById(R.id.da_category_viewx);
        
        // Missing extras throw and the exception is swallowed, so the fields keep defaults such as
        // timeLeft 0.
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
        	// Do Nothing
        }
        
        SharedPreferences prefs = this.getSharedPreferences(
		    	getString(R.string.storage_point), Context.MODE_PRIVATE);
		int mode = prefs.getInt("MaMode", 0);
		if(mode==3)
		{
			TextView time = (TextView)findViewById(android.R.attr.sharedUserId);
			time.setText(Html.fromHtml("<b>Answer Mode. <font color=#DF2D00>Not timed.</b></font>"));
		}
		else
		{
			// Zero or negative minutes, including the default 0, show the exceeded text instead of
			// a count.
			if(timeLeft <=0)
			{
				TextView time = (TextView)findViewById(android.R.attr.sharedUserId);
				time.setText(Html.fromHtml("You have <b><font color=#DF2D00>Exceeded</b></font> your time"));
			}
			else
			{
				TextView time = (TextView)findViewById(android.R.attr.sharedUserId);
				time.setText(Html.fromHtml("You have <b><font color=#DF2D00>"+timeLeft+"</b></font> minutes left"));
			}
		}
		 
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
	
}
