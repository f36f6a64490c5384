/*
 * Grades a finished exam and shows the score screen. On creation it reads every row of the eventsh
 * table, newest first, and joins their title column into one string. It takes the exam number
 * between the first '#' and the first '%', picks the matching answer key, and counts each question
 * number followed by "YS" as correct. The two tally methods call each other over shared counter
 * fields until question 50 is passed, then leave the result in scoreText. onCreate runs grade
 * before building the view, so scoreText and answerKey are ready when the text is set.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class CRK_SUBMIT extends Activity{
	StringBuilder builder;
	/**
	 * Holds the title column of every row, one per line, newest row first. loadData resets it to
	 * empty, so a failed read grades nothing.
	 */
	String answerText;
	String examType;
	
	//Query the DBase
	private static String[] columns = {
		"_id",
		"time",
		"title",
	};
	private static String sortOrder = "time DESC";

	private EventDbHelper dbHelper;
	SQLiteDatabase db;
	String feedback = "";  	
	String scoreText = "";
	/**
	 * The question number being checked. Both tally methods share it, and grade resets it.
	 */
	int i = 0;
	int correctCount = 0;
	/**
	 * Each question is worth 2 percent, hence correctCount * 2 in the score; 50 questions make 100%.
	 */
	final int totalQuestions = 50;
	String scratch = "";
	String correctQuestions = "";
	String answerKey = "";
	
	public CRK_SUBMIT() {
		examType = "";
		// The helper is built here, before onCreate, and each queryEvents call reuses it; loadData
		// closes it after reading.
		dbHelper = new EventDbHelper(this);
	}


	/**
	 * Index 2 is the title column in the columns array. Each row adds its text and a newline, so
	 * an empty table yields an empty answerText.
	 */
	private void readCursor(Cursor c){
		builder = new StringBuilder("");
        
		while(c.moveToNext()){
			String text = c.getString(2);
			builder.append(text).append("\n");
			
		};

		answerText = builder.toString();
		Log.v("BUILDER: ", builder.toString());
	}

	private Cursor queryEvents() {
		db = dbHelper.getReadableDatabase();
		// No selection or grouping, so every row is returned. time DESC puts the newest row first,
		// and that row order decides which '#' and '%' loadAnswerKey finds first.
		Cursor cursor = db.query("eventsh", columns, null, null, null, null, sortOrder);
		return cursor;
	}
	
	//Show Dialog
	public void showTipDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
		.create();
		alertDialog.setTitle("NOTE");
		alertDialog.setMessage("- EXAM TIP -\nDownload and READ our SUCCESS POINT APP for CRK. It contains the SUMMARIZED version of the COMPLETE syllabus for WAEC, JAMB, GCE, NECO and POST UTME exams with pictures and diagrams.\n\nIt is your Key to Success. Download at www.exam-apps.example/download");
		alertDialog.setButton("Ok Thanks", new ReportDialogDismissListener(this));
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.show();
	}
	 
	public void loadData() {
		answerText = "";
		// Any failure is swallowed. If readCursor did not finish, answerText stays empty and grade
		// scores it as zero.
		try {
			Cursor cursor = queryEvents();
			readCursor(cursor);
			cursor.close();
			dbHelper.close();
      		}
      		catch (Exception e){
      		}
	}
	
	public void grade() {
		loadData();
	
		// These counters are fields, so they are reset here; otherwise a second grading would add
		// to the old count.
		i = 0;
		scratch = "";
		correctQuestions = "";
		correctCount = 0;
		
		loadAnswerKey();
		// If the text has no "YS" at all, no question can match, so tallying is skipped and a
		// fixed zero message is shown.
		if (answerText.indexOf("YS")>-1) {
			tallyAnswers();	
		}else{
		scoreText =  "0%\nThat is Terrible!\n";
		}
	}
	
	public void tallyAnswers() {
		// i runs from 0 through 50 inclusive, 51 checks, alternating between this method and
		// tallyAnswersNext. Each call recurses once, so the stack grows by about 51 frames.
		if (i <= totalQuestions) {
		
			// This is a substring match. A row containing "-7YS" counts question 7, while "-17YS"
			// counts only question 17, because the 7 there follows a 1, not '-'.
			if (answerText.indexOf("-" + i + "YS")>-1) {
				correctCount = correctCount + 1;//Add 1
				correctQuestions = correctQuestions.concat(i + ", ");
				i++;
				tallyAnswersNext();
			}else{
				i++;
				tallyAnswersNext();
				
			}
		}else{
			//Final computaions
			scoreText =  correctCount + "/" + totalQuestions + " or " + correctCount * 2 + "%\n\nYou got the following Questions right:\n" + correctQuestions;
		}
	}
	
	/**
	 * Mirrors tallyAnswers and hands control back to it. With 30 matches the final text starts
	 * "30/50 or 60%", followed by the numbers, e.g. "3, 7, ", with a trailing comma.
	 */
	public void tallyAnswersNext() {
		if (i <= totalQuestions) {
		
			if (answerText.indexOf("-" + i + "YS")>-1) {
				correctCount = correctCount + 1;//Add 1
				correctQuestions = correctQuestions.concat(i + ", ");
				i++;
				tallyAnswers();
			}else{
				i++;
				tallyAnswers();
				
			}
		}else{
			//Final computaions
			scoreText =  correctCount + "/" + totalQuestions + " or " + correctCount * 2 + "%\n\nYou got the following Questions right:\n" + correctQuestions;
		}
	}
	
	public void loadAnswerKey() {
		try {
			// The exam number sits between '#' and '%'
			int start = answerText.indexOf("#");
			int end = answerText.indexOf("%");
			// "#3%" gives "3". If '#' is missing, start is -1 and the text from the beginning up
			// to '%' is used. If '%' is missing or comes before '#', substring throws; the catch
			// then leaves examType and answerKey empty and the tip dialog is skipped.
			examType = answerText.substring(start + 1, end).trim();
			Log.v("Already Loaded","OK" + examType);
			// The dialog is shown from onCreate before the content view is set, once per grading
			// that gets this far.
			showTipDialog();
				// Only "2" to "6" have keys. Any other value leaves answerKey empty, so no answers
				// are listed while the score is still tallied.
				if (examType.equals("2")) {
					answerKey = "1D; 2B; 3B; 4B; 5D; 6B; 7B; 8B; 9B; 10A; 11C; 12C; 13A; 14B; 15B; 16B; 17C; 18A; 19D; 20B; 21D; 22D; 23C; 24C; 25D; 26A; 27C; 28C; 29D; 30B; 31B; 32D; 33B; 34C; 35B; 36B; 37B; 38B; 39D; 40B; 41D; 42A; 43C; 44D; 45C; 46B; 47A; 48A; 49C; 50B;";
				}else if (examType.equals("3")) {
					answerKey = "1D; 2A; 3D; 4C; 5B; 6A; 7D; 8C; 9A; 10D; 11B; 12B; 13A; 14D; 15A; 16C; 17A; 18B; 19C; 20D; 21D; 22D; 23C; 24A; 25B; 26A; 27C; 28C; 29D; 30B; 31D; 32A; 33A; 34A; 35B; 36A; 37D; 38A; 39B; 40A; 41A; 42D; 43B; 44A; 45B; 46D; 47C; 48B; 49A; 50C;";
				}else if (examType.equals("4")) {
					answerKey = "1D; 2C; 3C; 4B; 5B; 6A; 7A; 8A; 9A; 10B; 11B; 12A; 13B; 14A; 15A; 16A; 17B; 18A; 19C; 20B; 21A; 22B; 23A; 24C; 25D; 26D; 27B; 28D; 29A; 30C; 31A; 32C; 33B; 34D; 35B; 36A; 37C; 38A; 39A; 40B; 41B; 42A; 43A; 44C; 45B; 46B; 47B; 48C; 49B; 50C;";
				}else if (examType.equals("5")) {
					answerKey = "1C; 2A; 3C; 4B; 5D; 6D; 7C; 8A; 9D; 10B; 11C; 12D; 13C; 14D; 15D; 16C; 17A; 18C; 19C; 20B; 21A; 22A; 23D; 24D; 25B; 26A; 27C; 28D; 29A; 30D; 31B; 32C; 33D; 34B; 35A; 36B; 37D; 38D; 39A; 40A; 41A; 42B; 43D; 44B; 45B; 46D; 47C; 48B; 49D; 50A;";
				}else if (examType.equals("6")) {
					answerKey = "1A; 2B; 3A; 4D; 5D; 6B; 7D; 8A; 9A; 10B; 11A; 12C; 13B; 14B; 15B; 16C; 17C; 18A; 19C; 20B; 21B; 22B; 23A; 24A; 25C; 26A; 27C; 28B; 29B; 30C; 31A; 32D; 33A; 34B; 35C; 36D; 37B; 38B; 39D; 40D; 41C; 42A; 43B; 44C; 45C; 46A; 47C; 48D; 49C; 50D;";
				}
		}
      		catch (Exception e){
      		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Animation
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		
		// Grading runs first because the text built below reads scoreText and answerKey.
		grade();
		
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		Resources res = getResources();
		int textSiz = res.getDimensionPixelSize(R.dimen.myFontSize);
		int textColor =res.getColor(R.color.maWhite);
		int backColor =res.getColor(R.color.maBlack);
		
		ScrollView sv = new ScrollView(this);
        
        // SCORE
		TextView tv = new TextView(this); 
		tv.setText("You scored " + scoreText + "\n\n- Answers -\n" + answerKey + "\n\nGet more apps @ www.exam-apps.example");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSiz);
		tv.setBackgroundColor(backColor);
		tv.setTextColor(textColor);
		
		sv.setBackgroundColor(backColor);
		sv.setPadding(10, 10, 10, 10);
		sv.addView(tv);

		// The ScrollView, holding a single TextView, becomes the whole screen.
		setContentView(sv);
		
		Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE); //vibrate

		// Vibrates for 500 ms as the result appears.
		vib.vibrate(500);
	}

}
