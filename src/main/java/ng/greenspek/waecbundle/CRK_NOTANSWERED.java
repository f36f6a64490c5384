/*
 * Lists the questions still marked as unanswered: every title in the eventsh table is read, newest
 * first, into one newline-joined text, which is then searched for "0-<n>NO" or "0-<n>YS" for each
 * n from 0 to 51. findUnanswered drives the pass: loadData fills titleText, and the two mutually
 * recursive scan methods append n - 1 to unansweredList for each hit, then copy the list to
 * unansweredText at the end. onCreate runs this before it shows the list in a scroll view and
 * vibrates.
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

public class CRK_NOTANSWERED extends Activity {
	private static String[] projection = { "_id", "time", "title" };

	private static String sortOrder = "time DESC";

	private EventDbHelper dbHelper = new EventDbHelper(this);
	SQLiteDatabase database;

	StringBuilder builder;
	String titleText;

	String emptyText = "";
	String unansweredText = "";
	/**
	 * Inclusive upper bound: indexes 0 through 51 are checked, so the listed numbers run from -1
	 * to 50.
	 */
	final int maxQuestions = 51;
	int questionIndex = 0;
	String unansweredList = "";
	String scratch = "";

	// Builder the titles display
	private void readTitles(Cursor cursor) {
		builder = new StringBuilder("");

		while (cursor.moveToNext()) {
			String title = cursor.getString(2);
			builder
					.append(title)
					.append("\n");

		}

		titleText = builder.toString();
		Log.v("BUILDER: ", builder.toString());
	}

	// query data from SQLite database
	private Cursor queryEvents() {
		database = dbHelper.getReadableDatabase();
		Cursor cursor = database.query("eventsh",
				projection, null, null, null, null, sortOrder);
		return cursor;
	}

	public void loadData() {
		// Reset so that a failed read leaves "" rather than null for the indexOf checks; every
		// exception is swallowed.
		titleText = "";
		try {
			Cursor entryCursor = queryEvents();
			readTitles(entryCursor);
			entryCursor.close();
			dbHelper.close();
		} catch (Exception e) {
		}
	}

	public void findUnanswered() {
		loadData();
		questionIndex = 0;
		unansweredList = "";
		scratch = "";

		// If "0-" appears nowhere, no marker can match, so the all-answered message is shown
		// instead of scanning.
		if (titleText.indexOf("0-") > -1) {
			scanPreferNo();
		} else {
			unansweredText = "Great, you have answered all questions. Go back and select SUBMIT EXAM to get your score.\n";

		}
	}

	// collects the numbers (index - 1) of entries marked "0-<index>NO" or "0-<index>YS"
	public void scanPreferNo() {
		// scanPreferNo and scanPreferYes call each other, and scanPreferYes also calls itself on a NO
		// match. Every call advances questionIndex by one, so the recursion stops after at most 52
		// calls. An index carrying both markers is listed only once.
		if (questionIndex <= maxQuestions) {

			// Example: at index 5, text containing "0-5NO" adds "4, ". This method tests NO before
			// YS, the reverse of scanPreferYes.
			if (titleText.indexOf("0-" + String.valueOf(questionIndex) + "NO") > -1) {
				unansweredList = unansweredList.concat(String
						.valueOf((questionIndex - 1)) + ", ");
				questionIndex++;
				scanPreferYes();

			} else if (titleText.indexOf("0-" + String.valueOf(questionIndex) + "YS") > -1) {
				unansweredList = unansweredList.concat(String
						.valueOf((questionIndex - 1)) + ", ");
				questionIndex++;
				scanPreferYes();
			} else {
				questionIndex++;
				scanPreferYes();
			}

		} else {
			// The list keeps its trailing ", " and is empty when "0-" appeared but no full marker
			// matched.
			unansweredText = unansweredList;
		}
	}

	/**
	 * Tests YS first; a YS match or a miss passes control to scanPreferNo, while a NO match stays
	 * in this method. Both branches add the same entry, so the order only decides which marker is
	 * tested first.
	 */
	public void scanPreferYes() {
		if (questionIndex <= maxQuestions) {

			if (titleText.indexOf("0-" + String.valueOf(questionIndex) + "YS") > -1) {
				unansweredList = unansweredList.concat(String
						.valueOf(questionIndex - 1) + ", ");
				questionIndex++;
				scanPreferNo();

			} else if (titleText.indexOf("0-" + String.valueOf(questionIndex) + "NO") > -1) {
				unansweredList = unansweredList.concat(String
						.valueOf(questionIndex - 1) + ", ");
				questionIndex++;
				scanPreferYes();
			} else {
				questionIndex++;
				scanPreferNo();
			}

		} else {

			unansweredText = unansweredList;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// SELECT QUESTIONS FROM DATABASE
		super.onCreate(savedInstanceState);

		findUnanswered();

		LinearLayout ll = new LinearLayout(this);

		ll.setOrientation(LinearLayout.VERTICAL);

		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// Retrieve resources
		int resTextSize = this.getResources().getDimensionPixelSize(
				R.dimen.myFontSize);
		int resTextColour = this.getResources().getColor(R.color.maWhite);
		int resBackColour = this.getResources().getColor(R.color.maBlack);

		ScrollView sv = new ScrollView(this);

		TextView tv = new TextView(this);

		// unansweredText was set by findUnanswered above, either to the list or to the
		// all-answered message.
		tv.setText("You have not answered the following questions:\n"
				+ unansweredText + "\n");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resTextSize);
		tv.setBackgroundColor(resBackColour);
		tv.setTextColor(resTextColour);

		sv.setBackgroundColor(resBackColour);
		sv.setPadding(10, 10, 10, 10);
		sv.addView(tv);

		setContentView(sv);

		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(500);

	}

}
