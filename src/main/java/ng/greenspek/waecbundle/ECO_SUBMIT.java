/*
 * Scores a submitted exam and displays the mark, the correct question numbers and the answer key
 * in a scrolling text view. grade loads every eventsh row, newest first, into answerText and reads
 * the exam number between the first '#' and the first '%'. It picks one of five built-in keys.
 * Then tallyAnswers and tallyAnswersNext alternate over a shared counter i, counting each "-<n>YS"
 * found. The last call writes scoreText, which onCreate shows after a 500 ms vibration.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class ECO_SUBMIT extends Activity{
	StringBuilder builder;
	/**
	 * The title column of all rows, joined one per line. It is empty when the read fails, which
	 * grades as zero.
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
	 * Shared by the two tally methods; grade resets it and the other counters before each run.
	 */
	int i = 0;
	int correctCount = 0;
	/**
	 * Every question is worth 2 percent, which is why the score prints correctCount * 2.
	 */
	final int totalQuestions = 50;
	String scratch = "";
	String correctQuestions = "";
	String answerKey = "";
	
	public ECO_SUBMIT() {
		examType = "";
		// Created in the constructor, before onCreate; loadData closes it after each read.
		dbHelper = new EventDbHelper(this);
	}


	private void readCursor(Cursor c){
		builder = new StringBuilder("");
        
		while(c.moveToNext()){
			// Index 2 is "title", the third entry of columns.
			String text = c.getString(2);
			builder.append(text).append("\n");
			
		};
		
		answerText = builder.toString();
		Log.v("BUILDER: ", builder.toString());
	}

	private Cursor queryEvents() {
		db = dbHelper.getReadableDatabase();

		// Returns every row, newest first, so the first '#' and '%' in answerText come from the
		// most recent rows.
		Cursor cursor = db.query(
				"eventsh",
				columns,
				null, 
				null, 
				null, 
				null, 
				sortOrder);

		return cursor;
	}
	
	//Show Dialog
	public void showTipDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
		.create();
		alertDialog.setTitle("NOTE");
		alertDialog.setMessage("- EXAM TIP -\nDownload and READ our SUCCESS POINT APP for Economics. It contains the SUMMARIZED version of the COMPLETE syllabus for WAEC, JAMB, GCE, NECO and POST UTME exams with pictures and diagrams.\n\nIt is your Key to Success. Download at www.exam-apps.example/download");
		// The button only dismisses the dialog.
		alertDialog.setButton("Ok Thanks", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.show();
	}
	 
	public void loadData() {
		answerText = "";
		try {
			// If opening, querying or reading fails, the catch leaves answerText empty. grade then
			// skips tallying, and loadAnswerKey throws and is caught as well.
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
	
		i=0; scratch="";
			correctQuestions=""; correctCount=0;
		
		loadAnswerKey();
		// A text with no "YS" at all cannot score, so the fixed zero message replaces the tally.
		if (answerText.indexOf("YS")>-1) {
			//Score Exist, tally
			tallyAnswers();	
		}else{
		scoreText =  "0%\nThat is Terrible!\n";
		}
	}
	
	public void tallyAnswers() {
		// Checks 0 through 50, which is 51 numbers; at 51 the recursion unwinds after building
		// scoreText. For example, 42 matches give "42/50 or 84%", then the numbers with a trailing
		// ", ".
		if (i <= totalQuestions) {
			// indexOf is a substring test, so "-4YS" matches question 4 but not 14 or 40. In
			// "-14YS" the 4 follows a 1, and "-40YS" has 0 where Y is expected.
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
	 * Same step as tallyAnswers but hands back to it, so the two alternate, one question each.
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
			// With "#4%" at the start of the text, examType is "4", with spaces trimmed. A missing
			// '%', or a '%' before '#', makes substring throw; the catch then leaves examType and
			// answerKey empty and skips the tip dialog.
			examType = answerText.substring(start + 1, end).trim();
			Log.v("Already Loaded","OK" + examType);
			
			showTipDialog();
				// Keys exist for "2" to "6" only. Other values leave answerKey empty while grading
				// still runs.
				if (examType.equals("2")) {
					answerKey = "1C; 2A; 3B; 4D; 5B; 6D; 7B; 8B; 9A; 10B; 11A; 12C; 13A; 14C; 15B; 16C; 17B; 18C; 19A; 20D; 21B; 22B; 23D; 24B; 25B; 26A; 27D; 28D; 29D; 30D; 31C; 32C; 33C; 34A; 35D; 36B; 37C; 38C; 39A; 40A; 41B; 42B; 43D; 44D; 45B; 46B; 47D; 48B; 49D; 50D;";
				}else if (examType.equals("3")) {
					// This key carries worked steps and line breaks, and is shown as-is under the
					// Answers heading.
					answerKey = "1A; 2D;\n\n3) SD\u00b2 = V;\n53\u00b2 = 2809;\nAnswer = B;\n\n4B; 5A; 6D; 7B; 8A;\n\n9) dQ x P/dp x q = (500 - 300) x 120 / (120 - 80) x 300 = 2.0\nAnswer = D;\n\n10C; 11C; 12B; 13B; 14C; 15C; 16C; 17C; 18A; 19D; 20C; 21A; 22A; 23C; 24B; 25D; 26D; 27A; 28B; 29D; 30B; 31A; 32C; 33C; 34C; 35D; 36D; 37A; 38C; 39B; 40A; 41B; 42B; 43D; 44A; 45B; 46C; 47A; 48C; 49A; 50B;";
				}else if (examType.equals("4")) {
					answerKey = "1A; 2C; 3C; 4C; 5C; 6A; 7A; 8D; 9C; 10B; 11D; 12B; 13B; 14D; 15A; 16D; 17C; 18D; 19C; 20D; 21B; 22A;  23A; 24A; 25B; 26B; 27A; 28C; 29C; 30A; 31B; 32A; 33B; 34A; 35C; 36C; 37D; 38D; 39A; 40C; 41A; 42B; 43B; 44B; 45A; 46A; 47B; 48B; 49B; 50B;";
				}else if (examType.equals("5")) {
					answerKey = "1B; 2D; 3C; 4A; 5D; 6D; 7A; 8A; 9D; 10C; 11B; 12D; 13B; 14C; 15B; 16B; 17B; 18C; 19D; 20B; 21C; 22B; 23A; 24A; 25D; 26B; 27B; 28A; 29A; 30C; 31C; 32B; 33A; 34B; 35C; 36A; 37B; 38D; 39B; 40A; 41D; 42C; 43D; 44B; 45A; 46B; 47B; 48D; 49D; 50A;";
				}else if (examType.equals("6")) {
					answerKey = "1A; 2D; 3A; 4D; 5D; 6C; 7D; 8C; 9B; 10C; 11A; 12D; 13B; 14C; 15D; 16D; 17C; 18B; 19A; 20D; 21C; 22D; 23D; 24D; 25C; 26A; 27B; 28B; 29C; 30D; 31D; 32A; 33D; 34A; 35A; 36D; 37C; 38C; 39A; 40B; 41C; 42D; 43B; 44C; 45D; 46D; 47C; 48C; 49D; 50B;";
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
		
		// Must come before the view setup, which reads scoreText and answerKey.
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
		
		Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE); //vibrate

		vib.vibrate(500);
		sv.setBackgroundColor(backColor);
		sv.setPadding(10, 10, 10, 10);
		sv.addView(tv);

		// The scroll view with its one TextView is the whole screen.
		setContentView(sv);
		
	}


}
