/*
 * Lists the questions still unanswered, read from the "eventsh" table. checkUnanswered loads every
 * title, newest first, into recordText. If any "0-" marker exists, scanPreferNo and scanPreferYes
 * walk the indices from 0 to 51. For each index matched by "0-<i>NO" or "0-<i>YS", they append the
 * number one below it. The list becomes resultText, which onCreate shows in a scrolling text view
 * after vibrating.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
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

public class CHEM_NOTANSWERED extends Activity {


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

	String unusedText = "";
	/**
	 * Holds either the all-answered message or the list built by the scan.
	 */
	String resultText = "";
	/**
	 * Indices 0 to 51 are tested. The reported number is the index minus one, so a hit at 51 is
	 * listed as 50.
	 */
	final int totalQuestions = 51;
	int questionIndex = 0;
	/**
	 * Question numbers, each followed by ", ", for example "4, 11, ".
	 */
	String unansweredList = "";
	String scratch = "";

	

	/*EXTRACTING RECORDS FROM DB */


	StringBuilder builder;
	/**
	 * Null until loadRecords runs. After that it holds every title, one per line.
	 */
	String recordText;

	/**
	 * Index 2 is "title" in the columns array. Joining the titles with newlines makes every record
	 * searchable as one string.
	 */
	private void loadTitles(Cursor cursor) {

		builder = new StringBuilder("");

		while (cursor.moveToNext()) {
			String title = cursor.getString(2);
			builder.append(title).append("\n");
		}
		recordText = builder.toString();
		Log.v("BUILDER: ",builder.toString());
	}



	/* — — — — — — — TO GET THE EVENT FROM DB — — — — — — */

	private Cursor queryEvents() {
		
		database = dbHelper.getReadableDatabase();

		// No selection or grouping, so every row is returned, newest time first.
		return database.query("eventsh",
				columns,
				null,
				null,
				null,
				null,
				sortOrder
				);

	}


	public void loadRecords() {
		// Reset to "" so a failed query gives the all-answered message, because indexOf("0-") on
		// "" returns -1.
		recordText = "";

		// extract event titles from cursor
		try {
			Cursor cursor = queryEvents();

			loadTitles(cursor);
			cursor.close();
			// Closing the helper also closes the database from queryEvents.
			dbHelper.close();
		}

		catch (Exception e) {

		}
	} 




	/**
	 * The fields outlive a call, so they are cleared here before each scan.
	 */
	public void checkUnanswered() {
		loadRecords();
		questionIndex = 0;
		unansweredList = "";
		scratch = "";

		/*CHECK RECORD FOR INFO */


		if(recordText.indexOf("0-") > -1) {


			// Reached only when "0-" appears somewhere. The scan starts at index 0 with the NO
			// test first.
			scanPreferNo();

		}



		else 	{

			// No "0-" marker anywhere, so the scan is skipped.
			resultText = "Great, you have answered all questions. Go back and select SUBMIT EXAM to get your score." + "\n";

		}


	}




	/**
	 * With scanPreferYes this steps questionIndex up to totalQuestions, one call per
	 * index, about 52 frames deep. An index is listed if "0-<i>NO" or "0-<i>YS" appears, and only
	 * once because of the else-if.
	 */
	public void scanPreferNo () {                  /* LOOP START*/


		if (questionIndex <= totalQuestions) {

			// Requiring "NO" right after the digits keeps "0-1NO" from matching inside "0-12NO".
			if(recordText.indexOf("0-" + questionIndex + "NO" ) > -1) 

			{

				// For example, "0-12NO" in the records adds "11, ".
				unansweredList = unansweredList.concat( (questionIndex - 1) + ", ");    

				questionIndex++;

				scanPreferYes();

			} 
			else if(recordText.indexOf("0-" + questionIndex + "YS" ) > -1) 

			{

				unansweredList = unansweredList.concat( (questionIndex - 1) + ", ");    

				questionIndex++;

				scanPreferYes();

			}

			else

			{

				questionIndex++;

				scanPreferYes();

			}

		}            /* LOOP ENDS*/


		else

		{


			// If "0-" occurred but no index matched, this is "", and only the heading shows.
			resultText = unansweredList;


		}


	}




	/**
	 * Same test as scanPreferNo but with YS checked first. Every branch raises questionIndex
	 * by one, so the recursion always ends.
	 */
	public void scanPreferYes () {                  /* LOOP START*/


		if (questionIndex <= totalQuestions) {

			if(recordText.indexOf("0-" + questionIndex + "YS" ) > -1) 

			{

				unansweredList = unansweredList.concat( (questionIndex - 1) + ", ");    

				questionIndex++;

				scanPreferNo();

			} 

			else if(recordText.indexOf("0-" + questionIndex + "NO" ) > -1) 

			{

				unansweredList = unansweredList.concat( (questionIndex - 1) + ", ");    

				questionIndex++;

				// This branch calls scanPreferYes again rather than switching. Both forms test NO
				// and YS, so the list comes out the same either way.
				scanPreferYes();

			} 

			else

			{

				questionIndex++;

				scanPreferNo();

			}

		}            /* LOOP ENDS*/


		else

		{


			resultText = unansweredList;


		}



	}



	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */



	@Override
	public void onCreate(Bundle savedInstanceState) {
		// checkUnanswered runs first, so resultText is ready before the view is built.
		super.onCreate(savedInstanceState);

		/* FIND UNANSWERED QUESTIONS */
		checkUnanswered();



		



		LinearLayout layout = new LinearLayout(this);

		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));



		// Read in pixels and applied with COMPLEX_UNIT_PX, so there is no second scaling.
		int     myFontSize         = getResources().getDimensionPixelSize(R.dimen.myFontSize);    
		int     maWhite            = getResources().getColor(R.color.maWhite);
		int     maBlack            = getResources().getColor(R.color.maBlack);


		ScrollView scrollView = new ScrollView(this); 
		TextView textView = new TextView(this); 
		textView.setText("You have not answered the following questions:" + "\n" + resultText + "\n");  
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
		textView.setBackgroundColor(maBlack);
		textView.setTextColor(maWhite);



		Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

		// A 500 ms vibration. Vibrator.vibrate requires the VIBRATE permission.
		vibrator.vibrate(500);



		scrollView.setBackgroundColor(maBlack);

		scrollView.setPadding(10, 10, 10, 10); 

		scrollView.addView(textView); 


		// The scroll view, with 10 pixels of padding, becomes the whole screen.
		setContentView(scrollView);                                             



																								
	}







}
