/*
 * Grades a finished chemistry exam: every title in the eventsh table is read, newest first, into
 * one newline-joined text, and each question number from 0 to 50 whose marker "-<n>YS" appears in
 * that text counts as right. grade drives the run: loadData fills titleText, loadAnswerKey parses
 * the exam type from that text, opens the tip dialog and picks a worked answer key, then the two
 * tally methods fill correctCount, correctNumbers and resultText. These fields are shared state
 * that persists between calls, so grade resets them before each pass. onCreate calls grade before
 * it builds the scroll view that shows the score and key, then vibrates.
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

public class CHEM_SUBMIT extends Activity {
	/**
	 * Column order matters: readTitles reads column index 2, which is "title" here, so reordering
	 * this array changes what is read.
	 */
	private static String[] projection = { "_id", "time", "title" };

	/**
	 * Rows come newest first by the time column, so titleText begins with the latest title.
	 */
	private static String sortOrder = "time DESC";

	/**
	 * Created during field initialisation with this activity as its context; queryEvents opens it
	 * and loadData closes it after each successful read.
	 */
	private EventDbHelper dbHelper = new EventDbHelper(this);
	SQLiteDatabase database;

	StringBuilder builder;
	String titleText;

	/**
	 * Set by loadAnswerKey from the text between '#' and '%' in titleText; it selects which answer
	 * key is shown.
	 */
	String examType = "";
	String notice = "";
	/**
	 * Score text shown after "You scored "; set either by the tally methods or by the 0% fallback
	 * in grade.
	 */
	String resultText = "";
	int correctCount = 0;
	/**
	 * Indexes 0 through 50 inclusive are checked, 51 lookups in all.
	 */
	final int maxQuestions = 50;
	int questionIndex = 0;
	String scratch = "";
	/**
	 * Numbers of the questions answered right, each followed by ", ", for example "3, 7, ".
	 */
	String correctNumbers = "";
	String answerKey = "";

	// Builder the titles display
	private void readTitles(Cursor cursor) {
		// A fresh builder on each call, so a second read does not append to the first; an empty
		// cursor yields "".
		builder = new StringBuilder("");

		while (cursor.moveToNext()) {
			// Column 2 is "title" in projection; each title is followed by a newline, so titles
			// "a" and "b" give "a\nb\n".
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
		// Opens the database for reading on every call; all rows of eventsh are queried, with no
		// selection, grouping or limit.
		database = dbHelper.getReadableDatabase();
		Cursor cursor = database.query("eventsh",
				projection, null, null, null, null, sortOrder);
		return cursor;
	}

	public void showNote() {

		AlertDialog alertDialog = new AlertDialog.Builder(CHEM_SUBMIT.this)
				.create();
		alertDialog.setTitle("NOTE");
		alertDialog
				.setMessage("- EXAM TIP -\nDownload and READ our SUCCESS POINT APP for Chemistry. It contains the SUMMARIZED version of the COMPLETE syllabus for WAEC, JAMB, GCE, NECO and POST UTME exams with pictures and diagrams.\n\nIt is your Key to Success. Download at www.studyapps.example/download");
		// The button click is handed to ExamDialogListener together with this activity; a new
		// dialog is built on every call.
		alertDialog.setButton("Ok Thanks", new ExamDialogListener(this));

		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.show();
	}

	public void loadData() {
		// Reset first, so that if the query or read throws, titleText is "" rather than null or
		// stale and the later indexOf calls still work; the catch swallows every exception. If
		// only a close call fails, titleText already holds the full text.
		titleText = "";
		try {
			Cursor entryCursor = queryEvents();
			readTitles(entryCursor);
			entryCursor.close();
			dbHelper.close();
		} catch (Exception e) {
		}
	}

	public void grade() {
		loadData();
		// All tally state is reset here, because the fields keep their values from any earlier
		// call.
		questionIndex = 0;
		scratch = "";
		correctNumbers = "";
		correctCount = 0;

		// loadAnswerKey runs before the "YS" check, so the answer key is shown even when the score
		// is 0%.
		loadAnswerKey();

		// Any "YS" in the text enables tallying; without one, no "-<n>YS" marker can match, so the
		// fixed 0% message is used. Example: text "x-3YS\ny-7NO\n" contains "YS", tallying finds
		// only question 3 and gives "1/50 or 2%" followed by "3, ".
		if (titleText.indexOf("YS") > -1) {
			tallyAnswers();
		} else {
			resultText = "0%\nThat is Terrible!\n";

		}
	}

	// SCAN TEXT TO COUNT CORRECT ANSWERS
	public void tallyAnswers() {
		// tallyAnswers and tallyAnswersNext call each other. Each checks one index and advances it by
		// one, so the recursion ends once questionIndex passes maxQuestions, after at most 51
		// calls. The marker is "-<n>YS": "-7YS" counts question 7 once, however often it appears.
		if (questionIndex <= maxQuestions) {

			// indexOf searches the whole joined text, so a marker on any row counts and rows are
			// not told apart.
			if (titleText.indexOf("-" + String.valueOf(questionIndex) + "YS") > -1) {
				correctCount++;// question right add to count
				correctNumbers = correctNumbers.concat(String
						.valueOf(questionIndex) + ", ");
				questionIndex++;
				tallyAnswersNext();

			} else {
				questionIndex++;
				tallyAnswersNext();
			}

		} else {
			// The percentage is correctCount times 2, each of the 50 questions being worth 2%: 20
			// right gives "20/50 or 40%". correctNumbers keeps its trailing ", ".
			resultText = String.valueOf(correctCount) + "/" + String.valueOf(maxQuestions)
					+ " or " + String.valueOf(correctCount * 2)
					+ "%\n\nYou got the following Questions right:\n"
					+ correctNumbers;
		}
	}

	/**
	 * Runs the same check as tallyAnswers, then hands the next index back to it; either method may
	 * end the recursion and write resultText, so any change to the check must be made in both.
	 */
	public void tallyAnswersNext() {
		if (questionIndex <= maxQuestions) {

			if (titleText.indexOf("-" + String.valueOf(questionIndex) + "YS") > -1) {
				correctCount++;// question right add to count
				correctNumbers = correctNumbers.concat(String
						.valueOf(questionIndex) + ", ");
				questionIndex++;
				tallyAnswers();

			} else {
				questionIndex++;
				tallyAnswers();
			}

		} else {
			resultText = String.valueOf(correctCount) + "/" + String.valueOf(maxQuestions)
					+ " or " + String.valueOf(correctCount * 2)
					+ "%\n\nYou got the following Questions right:\n"
					+ correctNumbers;

		}
	}

	public void loadAnswerKey() {
		try {
			// The exam type is the trimmed text between the first '#' and the first '%'; "#3 %"
			// gives "3". If '%' is missing or comes before '#', substring throws. The catch
			// swallows it, showNote is skipped and answerKey is left unchanged.
			int indexOfHash = titleText.indexOf("#");
			int indexOfPercent = titleText.indexOf("%");
			examType = titleText.substring(indexOfHash + 1, indexOfPercent)
					.trim();
			Log.v("Already Loaded", "OK" + examType);
			// The tip dialog is shown only when parsing succeeds, and for any exam type, including
			// one with no key below.
			showNote();

			// Types "2" through "6" each set a key; any other type leaves answerKey as it was (""
			// on a fresh activity), and the screen then shows an empty key section.
			if (examType.equals("2")) {
				// Each key mixes short entries such as "7D;" with worked calculations headed by
				// the question number; the text is displayed exactly as written.
				answerKey = "1A; 2D;\n"
						+ "\n"
						+ "(3) 24g of Mg = 6.02 x 1023/mol\n"
						+ "6g = (6 x 6.02 x 1023) / 24\n"
						+ "1.51 x 1023\n"
						+ "Answer = C;\n"
						+ "\n"
						+ "(4) Pressure of gas = Total pressure - Pressure of water\n"
						+ "= 765 - 5 = 760mmHg\n"
						+ "Using gas equation:\n"
						+ "P1V1/T1 = P2V2/T2\n"
						+ "P1 = 760mmHg, T1 = (273+10)K, V1 = 50cm³, P2 = 760mmHg, T2 = 273K, V2 = ?\n"
						+ "V2 = P1V1T2/P2T1\n"
						+ "(760 x 50 x 273) / (760 x 283)\n"
						+ "= 48.23cm³\n"
						+ "Answer = D;\n"
						+ "\n"
						+ "5B;\n"
						+ "\n"
						+ "(6) 2H2 + O2 --> 2H2O\n"
						+ "1 part of O2 requires 2 parts of H2\n"
						+ "300cm³ of O2 requires 600cm³ of H2\n"
						+ "Since total h2 = 1000cm³,\n"
						+ "volume left = 1000 - 600 = 400cm³\n"
						+ "Answer = B;\n"
						+ "\n"
						+ "7D; 8C; 9A; 10C; 11B; 12D; 13D; 14C; 15B; 16B;\n"
						+ "\n"
						+ "(17) Solubility at 45ºC = 1.5mol/dm³\n"
						+ "Solubility at 20ºC = 0.5mol/dm³\n"
						+ "Difference = 1.5 - 0.5 = 1mol/dm³\n"
						+ "Mass in grams = Molar mass x No of moles\n"
						+ "= 1 x 122.5 = 122.50g\n" + "Answer = D;\n" + "\n"
						+ "18B; 19C; 20A;\n" + "\n" + "(21) 1 mole of CO2 at STP = 22.4dm³\n"
						+ "0.05moles = 0.05 x 22.4dm³\n" + "= 1.12dm³\n"
						+ "Answer = D;\n" + "\n" + "22D;\n" + "\n"
						+ "(23) NaBH4 = 0\n" + "Na = +1, H = -1\n"
						+ "1 +P3+ 4(-1) = 0\n" + "1 +P3- 4 = 0\n" + "B = 3 or +3\n"
						+ "Answer = D;\n" + "\n" + "24C;\n" + "\n"
						+ "(25) Cu2+  + 2e- --> Cu\n" + "2F --> Cu = 2 x 96500\n"
						+ "193000C = 1 mol of Cu\n" + "360C = (360 x 1) / 193000\n"
						+ "= 0.00187 or 1.87 x 10-3\n" + "Answer = B;\n" + "\n"
						+ "26B;\n" + "\n" + "(27) CO + H2O --> CO2 + H2\n"
						+ " -110      -242         -394\n"
						+ "#H = Hp - Hr\n" + "= (-394)-(-110+-242)\n"
						+ "= -394 - (-352)\n" + "= -394 + 352\n"
						+ "= -42kJ/mol\n" + "Answer = D;\n" + "\n"
						+ "28A; 29C; 30?; 31D; 32D; 33D; 34C; 35C; 36A; 37B; 38B; 39D; 40A; 41D; 42A; 43B;\n"
						+ "\n" + "(44)P4= 40%, H = 6.7%, O = 53.3%\n"
						+ "Mole ratio = %Composition / Atomic Mass\n"
						+ "C = 40/12 = 3.3\n" + "H = 6.7/1 = 6.7\n"
						+ "O = 53.3/16 = 3.3\n"
						+ "Ratio: C(3.3/3.3), H(6.7/3.3), O(3.3/3.3)\n"
						+ "C(1) : H(2) : O(1)\n" + "Emperical formula = CH2O\n"
						+ "(CH2O)n = 180\n" + "(12 + 2(1) + 16) = 180\n"
						+ "(30)n = 180\n" + "n = 180/30 = 6\n"
						+ "(CH2O)6 = C6H12O6\n" + "Answer = D;\n" + "\n"
						+ "45C; 46C; 47C; 48A; 49B; 50C;";
			} else if (examType.equals("3")) {
				answerKey = "1A; 2D;\n"
						+ "\n"
						+ "(3) 2C + O2 --> 2CO\n"
						+ "2C + O2 --> 2CO\n"
						+ "2        1          2\n"
						+ "1 vol of O2 = 2 vols of CO\n"
						+ "10dm³ = 2 x 10 = 20dm³\n" + "Answer = D;\n" + "\n"
						+ "4C; 5B; 6A; 7A; 8A; 9D; 10B; 11B; 12C; 13A; 14C\n"
						+ "\n" + "(15) 42g of water dissolves 24.4g of Pb(NO3)2\n"
						+ "1000g = (24.4 x 1000) / 42\n" + "= 580.95g = 581.00g\n"
						+ "Answer = C;\n" + "\n" + "16C; 17A;\n" + "\n"
						+ "(18) M1V1 = M2V2\n"
						+ "M1 = 2.0, V1 = 2.5dm³, V2  (10 + 2.5)dm³, M2 = ?\n"
						+ "M2 = M1V1/V2\n"
						+ "(2 x 2.5) / 12.5 = 0.4 mol/dm³\n" + "Answer = C;\n"
						+ "\n" + "19D; 20C; 21D; 22A; 23C; 24A;\n" + "\n"
						+ "(25) Q = It = 5 x 193 = 965C\n"
						+ "H2O --> H+  + OH-\n"
						+ "4OH-  --> 2H2O + O2 + 4e-\n"
						+ "4F evolves 1 mole of O2\n" + "4 x 96500 = 22.4dm³\n"
						+ "965 = (965 x 22.4) / (96500 x 4)\n"
						+ "= 0.056dm³ or 56.00cm³\n" + "Answer = D;\n" + "\n"
						+ "26A; 27D; 28A; 29B; 30C; 31B; 32C; 33C; 34B; 35C; "
						+ "36C; 37B; 38D; 39B; 40B; 41C; 42C; 43B; 44A; 45D; 46B; 47A; 48D; 49C;\n"
						+ "\n" + "(50) C = 60%, H = 13.3%, O = 26.7%\n"
						+ "Mole ratio = %Composition / Atomic Mass\n"
						+ "C = 60/12 = 5\n" + "H = 13.3/1 = 13.3\n"
						+ "O = 26.7/16 = 1.67\n"
						+ "Ratio = C (5/1.67), H (13.3/1.67), O (1.67/1.67)\n"
						+ "C(3): H(8): O(1) = C3H8O\n" + "Answer = D;";
			} else if (examType.equals("4")) {
				answerKey = "1B; 2C;\n"
						+ "\n"
						+ "3) Molar mass of SO2 = 64\n"
						+ "% S = (32 x 100)/64;\n"
						+ "=50%;\n"
						+ "Answer = D;\n"
						+ "\n"
						+ "4A;\n"
						+ "\n"
						+ "5) P1V1/T1 = P2V2/T2;\n"
						+ "(700x200) 298 = (P2x350) 348\n"
						+ "= 467.11mmHg;\n"
						+ "Answer = C;\n"
						+ "\n"
						+ "6D; 7A; 8D; 9C; 10C;\n"
						+ "\n"
						+ "11) (92 x 28)100 + (5x29)/100 + (3x30)/100;\n"
						+ "= 28.11 = 28;\n"
						+ "Answer = C;\n"
						+ "\n"
						+ "12C; 13A; 14A;\n"
						+ "\n"
						+ "15) Molar mass of Pb(NO3)2 = 331;\n"
						+ "Mole = 16.55/331 = 0.05mol;\n"
						+ "0.05 mole of Pb(NO3)2 dissolved in 100g of H2O;\n"
						+ "X mole will be dissolved in 1000g (1dm³) of H2O\n"
						+ "= (0.05 x 1000)/100 = 0.5mol/dm³\n"
						+ "Answer = D;\n"
						+ "\n"
						+ "16C; 17C; 18B; 19B; 20B; 21B; 22B; 23C;\n"
						+ "\n"
						+ "24) 64g Cu requires 2 x 96500C\n"
						+ "So 10g = (10 x 2 x 96500)/64\n"
						+ "= 30156.3\n"
						+ "Answer = B;\n"
						+ "\n"
						+ "25) Cu --> Cu2+  + 2e;\n"
						+ "1 mole Cu requires 2F;\n"
						+ "0.25mole of Cu = (0.25 x 2)/1 = 0.5F\n"
						+ "Answer = D;\n"
						+ "\n"
						+ "26A;\n"
						+ "\n"
						+ "27) #G = #H – T#S\n"
						+ "= -899 = #H – 2980;\n"
						+ "#H = -899 + 2980 = +2081 J/mol\n"
						+ "Answer = A;\n"
						+ "\n"
						+ "28A; 29C; 30D; 31B; 32B; 33C; 34D; 35C; "
						+ "36C; 37D; 38C; 39D; 40D; 41C; 42D; 43D; 44C; 45D; 46A;\n"
						+ "\n"
						+ "47) molecular mass = 2 x vapour density;\n"
						+ "= 2 x 39 = 78;\n"
						+ "CnHn = 78;\n"
						+ "12n + 1n = 78;\n"
						+ "13n = 78;\n"
						+ "n = 78/13 = 6;\n"
						+ "CnHn = C6H6;\n"
						+ "Answer = D;\n"
						+ "\n"
						+ "48B; 49C; 50A";
			} else if (examType.equals("5")) {
				answerKey = "1C; 2A; 3C; 4B; 5D; 6A; 7A; 8A; 9A; 10B; 11A; 12D; 13D; 14D; 15D; 16D; 17D; 18B; 19C; 20A; 21C; 22C; \n"
						+ "\n"
						+ "23) CnH2n = 42;\n"
						+ "12n + 2n = 42;\n"
						+ "14n = 42; n = 3;\n"
						+ "= C3H6\n"
						+ "Answer = B\n"
						+ "\n"
						+ "24B; 25C;\n"
						+ "\n"
						+ "26)Mg + 2HCl <--> MgCl2 + H2\n"
						+ "24g of Mg is required to produce 22.4dm³ of H2\n"
						+ "Answer = A;\n"
						+ "27A;\n"
						+ "28) dG = dH - TdS\n"
						+ "+55000 = dH - (250 x 20)\n"
						+ "dH = +55000 + (250 x 20)\n"
						+ "dH = +55000 + (5000)\n"
						+ "= +60000J\n"
						+ "Answer = D\n"
						+ "\n"
						+ "29C; 30A; 31C; 32A; 33B; 34A; 35A;\n"
						+ "36) Q = It\n"
						+ "= 2 x 60 x 60\n"
						+ "= 7200C\n"
						+ "Cu2+ + 2e --> Cu\n"
						+ "64g = 2 x 96500C\n"
						+ "xg = 7200C\n"
						+ "x = (64x7200)/(2x96500)\n"
						+ "= 2.39g\n"
						+ "Answer = C;\n"
						+ "\n"
						+ "37B; 38C; 39A; 40A; 41B; 42A; 43C;\n"
						+ "44) P1V1/T1 = P2V2/T2;\n"
						+ "700 x 1050/240 = 750 x V2/296\n"
						+ "V2 = (700 x 1050 x 296)/(240 x 750)\n"
						+ "= 1208.67cm³\n"
						+ "\n"
						+ "45C; 46B;\n"
						+ "47) CnH2nOn = 120\n"
						+ "12n + 2n + 16n = 120\n"
						+ "30n = 120\n"
						+ "n = 120/30 = 4\n"
						+ "C4H8O4\n"
						+ "Answer = B;\n"
						+ "\n"
						+ "48B;\n"
						+ "\n"
						+ "49) 24g of Mg requires 2 Faradays\n"
						+ "xg of Mg requires 8 Faradays\n"
						+ "xg = 24x8/2 = 96g\n"
						+ "Answer = A;\n"
						+ "\n"
						+ "50D;";
			} else if (examType.equals("6")) {
				answerKey = "1D; 2C; 3B; 4B; 5C; 6D; 7A; 8C; 9D; 10B; "
						+ "11D; 12D; 13B; 14D; 15d; 16A;\n" + "\n"
						+ "17) (90% of 7) + (10% of 6)\n" + "= 6.3 + 0.6 = 6.9 \n"
						+ "Answer = D;\n" + "\n" + "18D; 19C; 20C; 21D; 22B; 23D;\n" + "\n"
						+ "24) 2g NaOH is in 100cm³\n" + "xg is in 1000cm³\n"
						+ "xgram = (2x1000)/100\n" + "= 20g\n"
						+ "Mole = 20/40 = 0.50mol/dm³\n" + "Answer = C;\n" + "\n"
						+ "25A; 26B; 27A; 28B; 29D; 30C; 31D; 32C; 33D; "
						+ "34B; 35C; 36A; 37A; 38B; 39D; 40C; 41B; 42A; "
						+ "43A; 44C; 45A; 46B;\n" + "\n"
						+ "47) Q = 193 x 5 = 965C\n"
						+ "4OH-  --> 2H2O + O2 + 4e-\n"
						+ "4 x 96500C = 22.4dm³\n"
						+ "965C = x\n"
						+ "(22.4 x 965) / (4 x 96500) = 0.056dm³\n"
						+ " = 56cm³\n"
						+ "Answer = D;\n"
						+ "\n" +
						"48D; 49C; 50B;\n" + "";

			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// SELECT QUESTIONS FROM DATABASE
		super.onCreate(savedInstanceState);

		// grade must run before the view is built, because resultText and answerKey are read
		// below. Through loadAnswerKey it also opens the note dialog.
		grade();

		// Applies the slide animations to the transition into this activity.
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// Retrieve resources
		int resTextSize = this.getResources().getDimensionPixelSize(
				R.dimen.myFontSize);
		int resTextColour = this.getResources().getColor(R.color.maWhite);
		int resBackColour = this.getResources().getColor(R.color.maBlack);

		ScrollView scrollView = new ScrollView(this);

		TextView resultHeadline = new TextView(this);

		// Score, key and footer all go into one TextView; resultText and answerKey were filled by
		// grade above.
		resultHeadline.setText("You scored " + resultText + "\n\n"
				+ "- Answers -\n" + answerKey + "\n\n"
				+ "Get more apps @ www.studyapps.example");
		resultHeadline.setTextSize(TypedValue.COMPLEX_UNIT_PX, resTextSize);
		resultHeadline.setBackgroundColor(resBackColour);
		resultHeadline.setTextColor(resTextColour);

		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for 500 ms each time the result screen is created.
		vibrator.vibrate(500);

		scrollView.setBackgroundColor(resBackColour);
		scrollView.setPadding(10, 10, 10, 10);
		// A ScrollView takes a single child, so this one TextView holds everything and scrolls
		// when the key is long.
		scrollView.addView(resultHeadline);

		setContentView(scrollView);
	}

}
