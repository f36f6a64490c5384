/*
 * Grades a 50-question biology exam from the answer records stored in the "eventsh" table.
 * checkScore drives the work: loadRecords joins every stored title, newest first, into recordText.
 * loadAnswerKey then reads the exam number between "#" and "%", picks the matching key and shows a
 * tip dialog. tallyAnswers and tallyAnswersNext count "-<n>YS" markers into correctCount,
 * correctList and scoreText. onCreate runs this before building a scrolling text view with the
 * score and the key. All of these methods share the fields as state, so checkScore clears the
 * counters before each run.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

public class BIO_SUBMIT extends Activity {

	
	/* - - - - Database Variables - - - - - - - -*/
	String examType = "";

	/*- - - - - - - -  COLUMS for SQL - - - - - -*/
	private static String[] columns = {     
		"_id",
		"time",
		"title"
	};


	/*- - - - - SORT oder - -*/
	private static String sortOrder = "time DESC";

	/*  -   database -    */
	SQLiteDatabase database;

	/*   - SQL HELPER - */
	private EventDbHelper dbHelper = new EventDbHelper(this);
           

	/* VARIABLE DECLARATIONS*/
	String notes = "";
	/**
	 * Set in one of two places: checkScore's no-answers branch, or the end of the tally. It is
	 * shown after "You scored ".
	 */
	String scoreText = "";
	/**
	 * Each matched question adds one. The score line doubles it to get a percentage.
	 */
	int correctCount = 0;

	final int totalQuestions = 50;
	int questionIndex = 0;
	String scratch = "";
	/**
	 * Question numbers, each followed by ", ", for example "3, 7, " after hits at 3 and 7.
	 */
	String correctList = "";
	/**
	 * Stays "" unless loadAnswerKey parses an exam type from 2 to 6.
	 */
	String answerKey = "";

	

	/*EXTRACTING RECORDS FROM DB */


	StringBuilder builder;
	/**
	 * Null until loadRecords first runs. After that it holds every title, one per line.
	 */
	String recordText;


	/**
	 * Index 2 is "title" in the columns array. Ending each title with a newline lets the whole
	 * table be searched as one string.
	 */
	private void loadTitles(Cursor cursor) {
	
		builder = new StringBuilder("");

		// The cursor starts before the first row, so an empty table leaves recordText as "".
		while (cursor.moveToNext()) {
			String title = cursor.getString(2);
			builder.append(title).append("\n");
		}
		recordText = builder.toString();
		Log.v("BUILDER: ",builder.toString());
	}



	/* — — — — — — — TO GET THE EVENT FROM DB — — — — — — */

	private Cursor queryEvents() {
		
		// The helper is closed in loadRecords once the rows are read.
		database = dbHelper.getReadableDatabase();

		// With no selection, grouping or having, every row is returned, newest time first.
		return database.query("eventsh",
				columns,
				null,
				null,
				null,
				null,
				sortOrder
				);

	}

	/**
	 * Builds and shows a one-button alert. The button's listener is an ExamSubmitDismissListener
	 * made from this activity.
	 */
	public void showNote () {

		

		AlertDialog alertBox = new AlertDialog.Builder(this)
		.create();
		alertBox.setTitle("NOTE");
		alertBox.setMessage("- EXAM TIP - \nDownload and READ our SUCCESS POINT APP for Biology. It contains the SUMMARIZED version of the COMPLETE syllabus for WAEC, JAMB, GCE, NECO and POST UTME exams with pictures and diagrams.\n\nIt is your Key to Success. Download at www.studyapps.example/download");


		alertBox.setButton("Ok Thanks", new ExamSubmitDismissListener(this));
		alertBox.setIcon(R.drawable.ic_launcher);
		alertBox.show();

	}


	public void loadRecords() {
		// Reset first so that a failed query leaves "" instead of null. Later indexOf calls then
		// return -1 instead of throwing.
		recordText = "";

		// extract event titles from cursor
		try {
			// recordText is assigned only after the whole cursor has been read, so if the query or
			// read fails it stays "".
			Cursor cursor = queryEvents();

			loadTitles(cursor);
			cursor.close();
			// Closing the helper also closes the database opened in queryEvents.
			dbHelper.close();
		}

		catch (Exception e) {

		}
	} 




	/**
	 * loadRecords must run first, because loadAnswerKey and the tally both read recordText. The
	 * counters are fields that outlive a call, so they are zeroed here.
	 */
	public void checkScore() {
		
		loadRecords();
		questionIndex = 0;
		scratch = "";
		correctList = "";
		correctCount = 0;


		loadAnswerKey();


		/*CHECK RECORD FOR INFO */


		if(recordText.indexOf("YS") > -1) {


			// Reached only when "YS" appears somewhere in the records. The scan starts at index 0.
			tallyAnswers();

		}



		else 	{

			// No "YS" anywhere means nothing can match, so the scan is skipped and the score is 0.
			scoreText = "0%" + "\n" + "That is Terrible!" + "\n";

		}


	}




	/**
	 * Together with tallyAnswersNext this steps questionIndex from 0 to 50 inclusive, one call per
	 * index, about 51 frames deep. A match needs the dash and "YS" around the number, so "-1YS"
	 * does not match inside "-11YS" or "-21YS".
	 */
	public void tallyAnswers () {                  /* LOOP START*/


		if (questionIndex <= totalQuestions) {

			if(recordText.indexOf("-" + questionIndex + "YS" ) > -1) 

			{

				correctCount++;

				// For example, a record containing "-7YS" adds "7, ".
				correctList = correctList.concat(questionIndex + ", ");    

				questionIndex++;

				tallyAnswersNext();

			}   

			else

			{

				questionIndex++;

				tallyAnswersNext();

			}

		}            /* LOOP ENDS*/


		else

		{


			
			// Each of the 50 questions is worth 100/50 = 2%, so 37 correct gives "37/50 or 74%".
			scoreText = correctCount + "/" + totalQuestions + " or " + 2*(correctCount) + "%" + "\n\n" + "You got the following Questions right:" + "\n" + correctList;


		}


	}




	/**
	 * Same step as tallyAnswers. The two call each other until questionIndex passes
	 * totalQuestions.
	 */
	public void tallyAnswersNext () {                  /* LOOP START*/


		if (questionIndex <= totalQuestions) {

			if(recordText.indexOf("-" + questionIndex + "YS" ) > -1) 

			{

				correctCount++;

				correctList = correctList.concat(questionIndex + ", ");    

				questionIndex++;

				tallyAnswers();

			}   

			else

			{

				questionIndex++;

				tallyAnswers();

			}

		}            /* LOOP ENDS*/


		else

		{

			
			scoreText = correctCount + "/" + totalQuestions + " or " + 2*(correctCount) + "%" + "\n\n" + "You got the following Questions right:" + "\n" + correctList;


		}

		
	}
	/**
	 * examType is the trimmed text between the first "#" and the first "%", so "#3%" gives "3". If
	 * either mark is missing, or "%" comes first, substring throws. The catch then swallows it,
	 * leaving answerKey as it was and showing no note.
	 */
	public void loadAnswerKey() {

		try {

		
		int startPoint = recordText.indexOf("#");
		int endPoint   = recordText.indexOf("%");


		examType  = recordText.substring(startPoint + 1, endPoint).trim();
	
		Log.v("Already Loaded", "OK" + examType);
		// Only reached after the exam type parsed without error.
		showNote();
		/* TWO */					      				
													if(examType.equals("2")) {

														// Each branch replaces the whole key. Any other exam
														// type leaves answerKey unchanged, which is "" on a
														// first run.
														answerKey = "1D; 2B; 3C; 4D; 5B; 6B; 7B; 8A; 9A; 10B; 11D; 12B; 13C; 14A; 15A; 16A; 17C; 18D; 19D; 20A; 21B; 22C; 23C; 24C; 25A; 26A; 27B; 28B; 29B; 30C; 31B; 32B; 33D; 34C; 35C; 36D; 37D; 38B; 39B; 40A; 41D; 42B; 43A; 44A; 45C; 46A; 47D; 48B; 49B; 50B"; 

													}



													/* THREE */

													else if(examType.equals("3")) {

														answerKey = "1D; 2B; 3D; 4D; 5D; 6C; 7B; 8D; 9A; 10A; 11D; 12C; 13A; 14C; 15D; 16A; 17B; 18D; 19A; 20D; 21B; 22B; 23A; 24A; 25B; 26D; 27C; 28A; 29B; 30A; 31C; 32C; 33B; 34C; 35C; 36C; 37A; 38A; 39C; 40D; 41A; 42D; 43D; 44D; 45A; 46C; 47C; 48A; 49A; 50A"; 

													}



													/* FOUR*/


													else if(examType.equals("4")) {

														answerKey = "1C; 2D; 3A; 4B; 5A; 6A; 7B; 8B; 9C; 10C; 11D; 12C; 13D; 14D; 15B; 16D; 17C; 18B; 19D; 20D; 21A; 22D; 23B; 24B; 25B; 26D; 27C; 28D; 29D; 30A; 31B; 32B; 33A; 34D; 35A; 36A; 37A; 38A; 39B; 40A; 41A; 42B; 43A; 44D; 45C; 46A; 47B; 48A; 49B; 50B"; 

													}



													/* FIVE*/


													else if(examType.equals("5")) {

														answerKey = "1C; 2A; 3D; 4C; 5D; 6C; 7A; 8B; 9C; 10C; 11B; 12C; 13A; 14A; 15A; 16D; 17D; 18B; 19C; 20C; 21C; 22C; 23A; 24B; 25C; 26A; 27B; 28A; 29B; 30B; 31B; 32A; 33D; 34D; 35B; 36A; 37D; 38D; 39C; 40A; 41C; 42C; 43C; 44A; 45B; 46B; 47C; 48B; 49B; 50A;"; 

													}



													/* SIX*/


													else if(examType.equals("6")) {


														answerKey = "1C; 2B; 3B; 4B; 5C; 6B; 7C; 8D; 9C; 10C; 11A; 12B; 13C; 14A; 15D; 16B; 17A; 18D; 19B; 20B; 21D; 22D; 23D; 24C; 25B; 26C; 27D; 28A; 29C; 30D; 31D; 32A; 33B; 34D; 35C; 36C; 37B; 38C; 39A; 40B; 41D; 42B; 43B 44C; 45D; 46C; 47D; 48A; 49D; 50D"; 


													}

												}





												catch(Exception e) {

												}



											}



											/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */



											@Override
											public void onCreate(Bundle savedInstanceState) {
												// checkScore runs before the views are built, so
												// scoreText and answerKey are ready for the text.
												super.onCreate(savedInstanceState);

												/* LOAD CORRECT AND WRONG ANSWER */
												checkScore();



												overridePendingTransition(R.anim.slide_in, R.anim.slide_out);





												LinearLayout layout = new LinearLayout(this);

												layout.setOrientation(LinearLayout.VERTICAL);
												layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));



												// This is read in pixels and applied with
												// COMPLEX_UNIT_PX, so the dimension is not scaled a
												// second time.
												int     myFontSize         = getResources().getDimensionPixelSize(R.dimen.myFontSize);    
												int     maWhite            = getResources().getColor(R.color.maWhite);
												int     maBlack            = getResources().getColor(R.color.maBlack);


												ScrollView scrollView = new ScrollView(this); 
												TextView textView = new TextView(this); 
												// If loadAnswerKey found no exam type, the key part
												// is empty.
												textView.setText("You scored " + scoreText + "\n\n- Answers -\n" + answerKey + "\n\nGet more apps @ www.studyapps.example");  
												textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
												textView.setBackgroundColor(maBlack);
												textView.setTextColor(maWhite);



												Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

												// Vibrates for 500 ms. Vibrator.vibrate requires the
												// VIBRATE permission.
												vibrator.vibrate(500);



												scrollView.setBackgroundColor(maBlack);

												scrollView.setPadding(10, 10, 10, 10); 

												scrollView.addView(textView); 


												// The scroll view becomes the whole screen. Its
												// 10-unit padding is in raw pixels.
												setContentView(scrollView);                                             



											}







										}
