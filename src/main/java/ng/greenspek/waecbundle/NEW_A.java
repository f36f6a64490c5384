/*
 * An Android activity that shows one subject and year of questions, read from a raw text resource,
 * as styled HTML in a WebView; question 0 stands for a score page. The navigation handlers change
 * questionNumber, then showQuestion sets the question count and calls loadQuestion. loadQuestion
 * reloads the year code and answer record from SharedPreferences through loadBook, cuts out one
 * question between bracketed markers, and splits it with parseQuestion and readSavedChoice. All
 * state lives in instance fields shared by these methods: the parsed texts, the HTML fragments,
 * the selected option and answerRecord, a string with one entry per question that saveChoice edits
 * and calcScore reads. checkTimer runs before each step and may start OPEN and finish this
 * activity.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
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
 * Acts as its own click listener; onClick reacts only to the view with id rate_button.
 */
public class NEW_A extends Activity implements View.OnClickListener
{
	Intent intent;
	WebView webView;
	/**
	 * Taken when the activity object is constructed. checkTimer counts time from here unless the
	 * stored app code has 13 characters, in which case it uses the stored CLOCKER time instead.
	 */
	long startTime = System.currentTimeMillis();
	long currentTime;
	/**
	 * Recomputed by checkTimer as totalMinutes minus whole minutes elapsed. Integer division
	 * truncates, so 44 minutes 59 seconds elapsed still leaves 1.
	 */
	int minutesLeft = 45;
	int totalMinutes = 45;
	String appCode = "";
	int yearCode = 0;
	// One entry per question: "-<number><YS|NO><chosen option>"
	String answerRecord = "-1NO0-2NO0-3NO0-4NO0-5NO0-6NO0-7NO0-8NO0-9NO0-10NO0-11NO0-12NO0-13NO0-14NO0-15NO0-16NO0-17NO0-18NO0-19NO0-20NO0-21NO0-22NO0-23NO0-24NO0-25NO0-26NO0-27NO0-28NO0-29NO0-30NO0-31NO0-32NO0-33NO0-34NO0-35NO0-36NO0-37NO0-38NO0-39NO0-40NO0-41NO0-42NO0-43NO0-44NO0-45NO0-46NO0-47NO0-48NO0-49NO0-50NO0-51NO";
	long clockTime = 0;
	/**
	 * Stays 1 until the "Time is Up" toast has been shown once, then becomes 0 so later checks do
	 * not repeat it.
	 */
	int timeUpShown = 1;
	String packageName = "com.greenspek.bundle";
	/**
	 * Number of questions for the current subject and year. showQuestion sets it to 50, 60, 80 or
	 * 100, navigation wraps at it, and the score scan runs up to it.
	 */
	int questionCount = 50;
	String questionText = "";
	String optionAText = "";
	String optionBText = "";
	String optionCText = "";
	String optionDText = "";
	String imageSrc = "";
	String explanation = "";
	String correctAnswerKey = "";
	/**
	 * The four card styles differ only in border and background. questionStyle frames the
	 * question, highlightStyle marks the correct option in review, chosenStyle marks the user's
	 * pick, and plainStyle is used for every other option.
	 */
	String questionStyle = "<p style='margin-top:2px;border:#000000 2px solid;padding:10px;background:#F9FADA;border-radius: 8px;'>";
	String highlightStyle = "<p style='margin-top:2px;border:#000000 2px solid;padding:10px;background:#FFC59D;border-radius: 8px;'>";
	String chosenStyle = "<p style='margin-top:2px;border:#000000 2px solid;padding:10px;background:#7BDF9C;border-radius: 8px;'>";
	String plainStyle = "<p style='margin-top:2px;border:#009900 2px solid;padding:10px;background:#F3F3F3;border-radius: 8px;'>";
	String paragraphClose = "</p>";
	String divOpen = "<div style='font-size:18px;padding:0px;'>";
	/**
	 * Placeholder markup built from empty fields when the object is constructed. showQuestion
	 * rebuilds this and the option blocks before anything is loaded into the WebView.
	 */
	String questionBlock = plainStyle + "<b>QUESTION:</b>" + questionText + "<img src='ERROR.png' style='display:block;max-width:100%;height:auto;border:1px solid #009900;'>" + paragraphClose;
	String optionABlock = plainStyle + "<b>A: </b>" + optionAText + paragraphClose;
	String optionBBlock = plainStyle + "<b>B: </b>" + optionBText + paragraphClose;
	String optionCBlock = plainStyle + "<b>C: </b>" + optionCText + paragraphClose;
	String optionDBlock = plainStyle + "<b>D: </b>" + optionDText + paragraphClose;
	String divClose = "</div>";
	String emptyText = "";
	/**
	 * Base URL passed to loadDataWithBaseURL, so relative image sources in the generated HTML
	 * resolve against the app's assets folder.
	 */
	String fileBaseUrl = "file:///android_asset/";
	String fullHtml = divOpen + questionBlock + optionABlock + optionBBlock + optionCBlock + optionDBlock + divClose;
	String bookText = "";
	/**
	 * 0 means no option chosen and 1 to 4 map to A to D. readSavedChoice sets it from
	 * answerRecord, and r1 to r4 set it on a tap.
	 */
	int selectedIndex = 0;
	String answerDetails = "";
	String yearLabel = "";
	String titleSuffix = "";
	RadioButton choiceAButton;
	RadioButton choiceBButton;
	RadioButton choiceCButton;
	RadioButton choiceDButton;
	String feedbackHtml = "";
	String correctLetter = "";
	String selectedLetter = "";
	String resultHtml = "Results are to appear here...";
	int percentRight = 0;
	int percentWrong = 0;
	/**
	 * 0 is the score page; 1 up to questionCount are the questions themselves.
	 */
	int questionNumber = 0;
	String questionRaw = "";
	/**
	 * loadBook sets this to 3 on every call. The value 3 turns on the answer review in
	 * showQuestion and makes r1 to r4 show an error instead of recording a pick.
	 */
	int practiceMode = 0;
	String subject = "";
	String alertTitle = "";
	String alertMessage = "";
	int unusedCounter = 0;
	int needsRefresh = 0;
	String reportQuery = "";
	String reportInfo = "";
	String unusedText = "";
	String scoreSummary = "";
	int correctCount = 0;
	final int maxQuestions = 50;
	int loopIndex = 0;
	String idsFound = "";
	String idsList = "";
	String unusedSpare = "";

	/**
	 * Reads a whole raw resource as UTF-8 text and returns it, or null if reading fails with an
	 * IOException.
	 */
	public static String readRawResource(NEW_A activity, int resource)
	{
		InputStream inputStream = activity.getResources().openRawResource(resource);
		InputStreamReader inputReader = null;
		try
		{
			// UTF-8 is a charset every Java platform must support, so the catch below is not
			// expected to run.
			inputReader = new InputStreamReader(inputStream, "UTF-8");
		}
		catch (UnsupportedEncodingException e2)
		{
			e2.printStackTrace();
		}
		BufferedReader bufReader = new BufferedReader(inputReader);
		String line;
		StringBuilder text = new StringBuilder();
		// try-with-resources closes the buffered reader, and with it the resource stream, both on
		// normal exit and on IOException.
		try (bufReader)
		{
			while ((line = bufReader.readLine()) != null)
			{
				text.append(line);
				// readLine strips line terminators, so appending a newline after every line, the
				// last included, gives uniform separators. For example, lines "a" and "b" become
				// "a\nb\n".
				text.append('\n');
			}
		}
		catch (IOException e)
		{
			// A null result reaches loadQuestion as bookText. There indexOf throws, and that
			// method's catch absorbs the exception.
			return null;
		}
		return text.toString();
	}

	public void Img1(View view)
	{
	}

	/**
	 * Renders the current questionNumber. It picks questionCount, loads and parses the question,
	 * builds one HTML card for the question and one for each option, and loads either those cards
	 * or, for question 0, the score page into the WebView.
	 */
	public void showQuestion()
	{
		// Question count by subject and year code: ENGLISH with yearCode 5 gives 100, and with 7
		// gives 80. Unlisted subjects get 50. onCreate repeats the same table.
		if (subject.trim().equals("BIOLOGY"))
		{
			if (yearCode >= 7)
				questionCount = 50;
			else
				questionCount = 60;
		}
		else if (subject.trim().equals("ENGLISH"))
		{
			if (yearCode >= 7)
				questionCount = 80;
			else
				questionCount = 100;
		}
		else if (subject.equals("ORAL_ENGLISH"))
		{
			questionCount = 60;
		}
		else
		{
			questionCount = 50;
		}
		// loadQuestion also reruns loadBook, which refreshes yearCode, answerRecord, practiceMode
		// and yearLabel from storage, so every step below sees those values.
		loadQuestion();
		divOpen = "<div style='font-size:18px;padding:0px;'>";
		if (imageSrc.equals("/blank.gif"))
		{
			questionBlock = questionStyle + "<b style='color:#CC0000'>QUESTION " + questionNumber + "</b><br>" + questionText + paragraphClose;
		}
		else
		{
			questionBlock = questionStyle + "<b style='color:#CC0000'>QUESTION " + questionNumber + "</b><br>" + questionText + "<img src='omx" + imageSrc + "' style='display:block;max-width:100%;height:auto;border:1px solid #CC0000;'>" + paragraphClose;
		}
		optionABlock = plainStyle + "<b>A: </b>" + optionAText + paragraphClose;
		optionBBlock = plainStyle + "<b>B: </b>" + optionBText + paragraphClose;
		optionCBlock = plainStyle + "<b>C: </b>" + optionCText + paragraphClose;
		optionDBlock = plainStyle + "<b>D: </b>" + optionDText + paragraphClose;
		divClose = "</div>";
		// The user's pick gets chosenStyle, and selectedLetter is kept for the review feedback
		// built below.
		if (selectedIndex == 1)
		{
			selectedLetter = "A";
			optionABlock = chosenStyle + "<b>A: </b>" + optionAText + paragraphClose;
		}
		else if (selectedIndex == 2)
		{
			selectedLetter = "B";
			optionBBlock = chosenStyle + "<b>B: </b>" + optionBText + paragraphClose;
		}
		else if (selectedIndex == 3)
		{
			selectedLetter = "C";
			optionCBlock = chosenStyle + "<b>C: </b>" + optionCText + paragraphClose;
		}
		else if (selectedIndex == 4)
		{
			selectedLetter = "D";
			optionDBlock = chosenStyle + "<b>D: </b>" + optionDText + paragraphClose;
		}
		else
			selectedLetter = "";
		// Review styling runs after the pick styling, so when the pick is also correct its block
		// ends up in highlightStyle. Example: key "2" with selectedIndex 2 gives B in
		// highlightStyle and feedback marked Right.
		if (practiceMode == 3)
		{
			// Keys "1" to "4" map to A to D. Any other key sets no letter, so correctLetter keeps
			// the value from the previous question.
			if (correctAnswerKey.trim().equals("1"))
			{
				correctLetter = "A";
				optionABlock = highlightStyle + "<b>A: </b>" + optionAText + paragraphClose;
			}
			else if (correctAnswerKey.trim().equals("2"))
			{
				correctLetter = "B";
				optionBBlock = highlightStyle + "<b>B: </b>" + optionBText + paragraphClose;
			}
			else if (correctAnswerKey.trim().equals("3"))
			{
				correctLetter = "C";
				optionCBlock = highlightStyle + "<b>C: </b>" + optionCText + paragraphClose;
			}
			else if (correctAnswerKey.trim().equals("4"))
			{
				correctLetter = "D";
				optionDBlock = highlightStyle + "<b>D: </b>" + optionDText + paragraphClose;
			}
			// An explanation of "X" in the source means there is none, so nothing is printed under
			// the feedback.
			if (explanation.equals("X"))
				explanation = "";
			// An unanswered question is reported as NONE. NONE never equals a letter or an empty
			// string, so the feedback marks it Wrong.
			if (selectedLetter == "")
				selectedLetter = "NONE";
			if (correctLetter.trim().equals(selectedLetter.trim()))
				feedbackHtml = "The answer is: <b style='color:#EC5F00'><u> " + correctLetter + " </u></b><br>You selected: <b style='color:#238D46'><u> " + selectedLetter + " </u></b> - <i style='color:green'>(Right)</i><br><font color='#633263'>" + explanation;
			else
				feedbackHtml = "The answer is: <b style='color:#EC5F00'><u> " + correctLetter + " </u></b><br>You selected: <b style='color:#238D46'><u> " + selectedLetter + " </u></b> - <i style='color:red'>(Wrong)</i><br><font color='#633263'>" + explanation;
			// The feedback opens a font tag without closing it, and this wrapper supplies the
			// closing tag.
			answerDetails = "<div style='font-size:18px;padding:0px;'><b><u> Answer Details </u></b><br>" + feedbackHtml + "</font><br></div>";
		}
		fullHtml = divOpen + questionBlock + optionABlock + optionBBlock + optionCBlock + optionDBlock + divClose;
		// Question 0 is the score page. calcScore counts the entries flagged YS in answerRecord,
		// and the counts are turned into percentages that also set two bar widths.
		if (questionNumber == 0)
		{
			try
			{
				calcScore();
				// Unanswered questions count as wrong, because every question that is not flagged
				// YS falls into this figure.
				int wrongCount = questionCount - correctCount;
				// With 100 questions each one is worth 1%. The final else covers 50 questions,
				// each worth 2%, so 37 right gives 74%.
				if (questionCount == 100)
				{
					percentRight = correctCount;
					percentWrong = wrongCount;
				}
				else if (questionCount == 60)
				{
					// Rounded to the nearest percent: 37 right of 60 gives 370 / 6 = 61.67, so 62.
					percentRight = (int) Math.rint((correctCount * 10) / 6.0);
					percentWrong = (int) Math.rint((wrongCount * 10) / 6.0);
				}
				else if (questionCount == 80)
				{
					// Same rounding for 80 questions: 61 right gives 610 / 8 = 76.25, so 76.
					percentRight = (int) Math.rint((correctCount * 10) / 8.0);
					// Math.rint rounds ties to the even integer, and ties can occur with 80
					// questions: 2 right gives 2.5, shown as 2%, while 6 right gives 7.5, shown as
					// 8%.
					percentWrong = (int) Math.rint((wrongCount * 10) / 8.0);
				}
				else
				{
					percentRight = correctCount * 2;
					percentWrong = wrongCount * 2;
				}
				// percentRight and percentWrong double as each bar's max-width, so a bar's length
				// matches the figure printed inside it.
				resultHtml = "<div style='font-size:18px;padding:10px;background:#F9FADA;border:#000000 2px solid;border-radius: 8px;'><b style='font-size:24px;'><u> Your Result </u></b><br><br>" + "<i style='color:black;font-size:16px'>You got " + correctCount + " question(s) RIGHT</i>" + "<p style='margin-top:1px;border:#000000 1px solid;padding:10px;max-width:" + percentRight + "%;background:#007700;border-radius: 8px;'>" + "<i style='color:#DFDFDF;font-size:18px'>" + percentRight + "%</i></p>" + "<i style='color:black;font-size:16px'>You got " + wrongCount + " question(s) WRONG</i>" + "<p style='margin-top:1px;border:#000000 1px solid;padding:10px;max-width:" + percentWrong + "%;background:#CC0000;border-radius: 8px;'>" + "<i style='color:#DFDFDF;font-size:18px'>" + percentWrong + "%</i></p>" + "Press the <b>NEXT</b> button to review your answers. You can Scroll to the page bottom to view answer details if available.<br><br></div>";
			}
			catch (Exception e)
			{
			}
			// An exception during scoring is swallowed above. The page then shows whatever
			// resultHtml last held, which at first is the placeholder text.
			webView.loadDataWithBaseURL(fileBaseUrl, resultHtml, "text/html", "UTF-8", null);
		}
		else
			webView.loadDataWithBaseURL(fileBaseUrl, fullHtml + answerDetails, "text/html", "UTF-8", null);
		// The navigation handlers set this to 1 before calling here, and it is cleared after every
		// render.
		needsRefresh = 0;
	}

	/**
	 * Reads the year code and the stored answer record from the storage_point preferences, then
	 * picks the raw question book for subject and yearCode. Codes 2 to 11 map to 2009 to 2018 for
	 * every subject except LITERATURE, which has only codes 6 to 10 (2013 to 2017). An unmatched
	 * pair leaves bookText and yearLabel as they were.
	 */
	public void loadBook()
	{
		SharedPreferences preferences = getSharedPreferences(getString(R.string.storage_point), Context.MODE_PRIVATE);
		yearCode = preferences.getInt("MaStuff", 0);
		// A stored MyTOTAL string replaces answerRecord on each call. readSavedChoice and
		// calcScore then work on the replaced value.
		answerRecord = preferences.getString("MyTOTAL", "Not Avialable");
		practiceMode = 3;
		if (subject.equals("MATHS"))
		{
			if (yearCode == 2)
			{
				yearLabel = "2009";
				bookText = readRawResource(this, R.raw.math_book_09);
			}
			else if (yearCode == 3)
			{
				yearLabel = "2010";
				bookText = readRawResource(this, R.raw.math_book_10);
			}
			else if (yearCode == 4)
			{
				yearLabel = "2011";
				bookText = readRawResource(this, R.raw.math_book_11);
			}
			else if (yearCode == 5)
			{
				yearLabel = "2012";
				bookText = readRawResource(this, R.raw.math_book1);
			}
			else if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.math_book2);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.math_book3);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.math_book4);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.math_book5);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.math_book_17);
			}
			else if (yearCode == 11)
			{
				yearLabel = "2018";
				bookText = readRawResource(this, R.raw.math_book_18);
			}
		}
		if (subject.equals("ORAL_ENGLISH"))
		{
			if (yearCode == 2)
			{
				yearLabel = "2009";
				bookText = readRawResource(this, R.raw.o_eng_book_09);
			}
			else if (yearCode == 3)
			{
				yearLabel = "2010";
				bookText = readRawResource(this, R.raw.o_eng_book_10);
			}
			else if (yearCode == 4)
			{
				yearLabel = "2011";
				bookText = readRawResource(this, R.raw.o_eng_book_11);
			}
			else if (yearCode == 5)
			{
				yearLabel = "2012";
				bookText = readRawResource(this, R.raw.o_eng_book1);
			}
			else if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.o_eng_book2);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.o_eng_book3);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.o_eng_book4);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.o_eng_book5);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.o_eng_book_17);
			}
			else if (yearCode == 11)
			{
				yearLabel = "2018";
				bookText = readRawResource(this, R.raw.o_eng_book_18);
			}
		}
		if (subject.equals("ENGLISH"))
		{
			if (yearCode == 2)
			{
				yearLabel = "2009";
				bookText = readRawResource(this, R.raw.eng_book_09);
			}
			else if (yearCode == 3)
			{
				yearLabel = "2010";
				bookText = readRawResource(this, R.raw.eng_book_10);
			}
			else if (yearCode == 4)
			{
				yearLabel = "2011";
				bookText = readRawResource(this, R.raw.eng_book_11);
			}
			else if (yearCode == 5)
			{
				yearLabel = "2012";
				bookText = readRawResource(this, R.raw.eng_book1);
			}
			else if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.eng_book2);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.eng_book3);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.eng_book4);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.eng_book5);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.eng_book_17);
			}
			else if (yearCode == 11)
			{
				yearLabel = "2018";
				bookText = readRawResource(this, R.raw.eng_book_18);
			}
		}
		if (subject.equals("CHEMISTRY"))
		{
			if (yearCode == 2)
			{
				yearLabel = "2009";
				bookText = readRawResource(this, R.raw.chem_book_09);
			}
			else if (yearCode == 3)
			{
				yearLabel = "2010";
				bookText = readRawResource(this, R.raw.chem_book_10);
			}
			else if (yearCode == 4)
			{
				yearLabel = "2011";
				bookText = readRawResource(this, R.raw.chem_book_11);
			}
			else if (yearCode == 5)
			{
				yearLabel = "2012";
				bookText = readRawResource(this, R.raw.chem_book1);
			}
			else if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.chem_book2);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.chem_book3);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.chem_book4);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.chem_book5);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.chem_book_17);
			}
			else if (yearCode == 11)
			{
				yearLabel = "2018";
				bookText = readRawResource(this, R.raw.chem_book_18);
			}
		}
		if (subject.equals("BIOLOGY"))
		{
			if (yearCode == 2)
			{
				yearLabel = "2009";
				bookText = readRawResource(this, R.raw.bio_book_09);
			}
			else if (yearCode == 3)
			{
				yearLabel = "2010";
				bookText = readRawResource(this, R.raw.bio_book_10);
			}
			else if (yearCode == 4)
			{
				yearLabel = "2011";
				bookText = readRawResource(this, R.raw.bio_book_11);
			}
			else if (yearCode == 5)
			{
				yearLabel = "2012";
				bookText = readRawResource(this, R.raw.bio_book1);
			}
			else if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.bio_book2);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.bio_book3);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.bio_book4);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.bio_book5);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.bio_book_17);
			}
			else if (yearCode == 11)
			{
				yearLabel = "2018";
				bookText = readRawResource(this, R.raw.bio_book_18);
			}
		}
		if (subject.equals("PHYSICS"))
		{
			if (yearCode == 2)
			{
				yearLabel = "2009";
				bookText = readRawResource(this, R.raw.phy_book_09);
			}
			else if (yearCode == 3)
			{
				yearLabel = "2010";
				bookText = readRawResource(this, R.raw.phy_book_10);
			}
			else if (yearCode == 4)
			{
				yearLabel = "2011";
				bookText = readRawResource(this, R.raw.phy_book_11);
			}
			else if (yearCode == 5)
			{
				yearLabel = "2012";
				bookText = readRawResource(this, R.raw.phy_book1);
			}
			else if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.phy_book2);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.phy_book3);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.phy_book4);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.phy_book5);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.phy_book_17);
			}
			else if (yearCode == 11)
			{
				yearLabel = "2018";
				bookText = readRawResource(this, R.raw.phy_book_18);
			}
		}
		if (subject.equals("ECONOMICS"))
		{
			if (yearCode == 2)
			{
				yearLabel = "2009";
				bookText = readRawResource(this, R.raw.eco_book_09);
			}
			else if (yearCode == 3)
			{
				yearLabel = "2010";
				bookText = readRawResource(this, R.raw.eco_book_10);
			}
			else if (yearCode == 4)
			{
				yearLabel = "2011";
				bookText = readRawResource(this, R.raw.eco_book_11);
			}
			else if (yearCode == 5)
			{
				yearLabel = "2012";
				bookText = readRawResource(this, R.raw.eco_book1);
			}
			else if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.eco_book2);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.eco_book3);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.eco_book4);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.eco_book5);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.eco_book_17);
			}
			else if (yearCode == 11)
			{
				yearLabel = "2018";
				bookText = readRawResource(this, R.raw.eco_book_18);
			}
		}
		if (subject.equals("CRK"))
		{
			if (yearCode == 2)
			{
				yearLabel = "2009";
				bookText = readRawResource(this, R.raw.crk_book_09);
			}
			else if (yearCode == 3)
			{
				yearLabel = "2010";
				bookText = readRawResource(this, R.raw.crk_book_10);
			}
			else if (yearCode == 4)
			{
				yearLabel = "2011";
				bookText = readRawResource(this, R.raw.crk_book_11);
			}
			else if (yearCode == 5)
			{
				yearLabel = "2012";
				bookText = readRawResource(this, R.raw.crk_book1);
			}
			else if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.crk_book2);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.crk_book3);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.crk_book4);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.crk_book5);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.crk_book_17);
			}
			else if (yearCode == 11)
			{
				yearLabel = "2018";
				bookText = readRawResource(this, R.raw.crk_book_18);
			}
		}
		if (subject.equals("GOVERNMENT"))
		{
			if (yearCode == 2)
			{
				yearLabel = "2009";
				bookText = readRawResource(this, R.raw.gov_book_09);
			}
			else if (yearCode == 3)
			{
				yearLabel = "2010";
				bookText = readRawResource(this, R.raw.gov_book_10);
			}
			else if (yearCode == 4)
			{
				yearLabel = "2011";
				bookText = readRawResource(this, R.raw.gov_book_11);
			}
			else if (yearCode == 5)
			{
				yearLabel = "2012";
				bookText = readRawResource(this, R.raw.gov_book1);
			}
			else if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.gov_book2);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.gov_book3);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.gov_book4);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.gov_book5);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.gov_book_17);
			}
			else if (yearCode == 11)
			{
				yearLabel = "2018";
				bookText = readRawResource(this, R.raw.gov_book_18);
			}
		}
		if (subject.equals("LITERATURE"))
		{
			if (yearCode == 6)
			{
				yearLabel = "2013";
				bookText = readRawResource(this, R.raw.lit_book_13);
			}
			else if (yearCode == 7)
			{
				yearLabel = "2014";
				bookText = readRawResource(this, R.raw.lit_book_14);
			}
			else if (yearCode == 8)
			{
				yearLabel = "2015";
				bookText = readRawResource(this, R.raw.lit_book_15);
			}
			else if (yearCode == 9)
			{
				yearLabel = "2016";
				bookText = readRawResource(this, R.raw.lit_book_16);
			}
			else if (yearCode == 10)
			{
				yearLabel = "2017";
				bookText = readRawResource(this, R.raw.lit_book_17);
			}
		}
	}

	/**
	 * Cuts question n out of bookText: the text from its "[n]" marker up to, but not including,
	 * the "[n+1]" marker. The closing bracket keeps "[1]" from matching "[10]". If either marker
	 * is missing, indexOf gives -1, substring throws, the error is printed and parseQuestion is
	 * skipped, so the fields keep the previous question's values. The last question therefore
	 * needs a marker after it.
	 */
	public void loadQuestion()
	{
		loadBook();
		try
		{
			int startPos = bookText.indexOf("[" + questionNumber + "]");
			int endPos = bookText.indexOf("[" + (questionNumber + 1) + "]");
			questionRaw = bookText.substring(startPos, endPos);
			parseQuestion();
		}
		catch (Exception e)
		{
			System.out.println("QUESTION: " + e);
		}
	}

	/**
	 * Splits questionRaw at markers P1 to P8 into the question, options A to D, image path,
	 * explanation and answer key. Each field runs from two characters after its marker to the next
	 * marker, and the key runs to the end. The first occurrence of each marker is used, and the
	 * markers must appear in that order. Example: "[3]P1What?P2xP3yP4zP5wP6/blank.gifP7XP82" gives
	 * the question "What?" and the key "2".
	 */
	public void parseQuestion()
	{
		int qStart = questionRaw.trim().indexOf("P1");
		int aStart = questionRaw.trim().indexOf("P2");
		int bStart = questionRaw.trim().indexOf("P3");
		int cStart = questionRaw.trim().indexOf("P4");
		int dStart = questionRaw.trim().indexOf("P5");
		int iStart = questionRaw.trim().indexOf("P6");
		int explanationStart = questionRaw.trim().indexOf("P7");
		int keyStart = questionRaw.trim().indexOf("P8");
		int rawLength = questionRaw.trim().length();
		try
		{
			questionText = questionRaw.trim().substring(qStart + 2, aStart);
			optionAText = questionRaw.trim().substring(aStart + 2, bStart);
			optionBText = questionRaw.trim().substring(bStart + 2, cStart);
			optionCText = questionRaw.trim().substring(cStart + 2, dStart);
			optionDText = questionRaw.trim().substring(dStart + 2, iStart);
			imageSrc = questionRaw.trim().substring(iStart + 2, explanationStart);
			explanation = questionRaw.trim().substring(explanationStart + 2, keyStart);
			// A failing substring stops assignment at that point, so later fields keep the
			// previous question's text. readSavedChoice below runs either way.
			correctAnswerKey = questionRaw.trim().substring(keyStart + 2, rawLength);
		}
		catch (Exception e)
		{
			System.out.println("MA ERROR:" + e);
		}
		readSavedChoice();
	}

	/**
	 * Builds a query string and a readable label for the current question. For example, PHYSICS in
	 * 2015, question 12, gives "sb=PHYSICS&yr=2015&qn=12". It refuses on the score page; otherwise
	 * it asks for confirmation in a non-cancelable dialog whose two buttons both go to
	 * NewAReportListener.
	 */
	public void daBW(View view)
	{
		// checkTimer may start OPEN and call finish. finish does not return early, so the rest of
		// this handler still runs.
		checkTimer();
		reportQuery = "sb=" + subject + "&yr=" + yearLabel + "&qn=" + questionNumber;
		reportInfo = subject + ", " + yearLabel + ", Question:" + questionNumber;
		if (questionNumber == 0)
		{
			alertTitle = "Error";
			alertMessage = "You CANNOT report Your Result! Only Questions are allowed.";
			showAlert();
		}
		else
		{
			NewAReportListener reportListener = new NewAReportListener(this);
			new AlertDialog.Builder(this).setMessage("Report to us an issue with this question or answer (" + reportInfo + "). Do you want to Proceed?").setPositiveButton("Yes", reportListener).setNegativeButton("No", reportListener).show().setCancelable(false);
		}
	}

	/**
	 * Steps back one question. Going below 0 wraps to the last question with an alert and a 500 ms
	 * vibration. With 50 questions, 1 goes to 0 (the score page) silently, and 0 goes to 50 with
	 * the alert.
	 */
	public void daLeft(View view)
	{
		checkTimer();
		questionNumber = questionNumber - 1;
		needsRefresh = 1;
		if (questionNumber < 0)
		{
			questionNumber = questionCount;
			alertTitle = "Oops!";
			alertMessage = "End of the Road. Only 1 - " + questionCount + " Questions!";
			showAlert();
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(500L);
		}
		// The radio buttons are cleared before rendering, because a stored pick is shown through
		// HTML styling, not through the buttons.
		resetOptionColors();
		showQuestion();
	}

	/**
	 * Steps forward one question. Passing questionCount wraps to 0, the score page, with the same
	 * alert and vibration. With 60 questions, 60 goes to 0 with the alert, and 0 goes to 1.
	 */
	public void daRight(View view)
	{
		checkTimer();
		questionNumber = questionNumber + 1;
		needsRefresh = 1;
		if (questionNumber > questionCount)
		{
			questionNumber = 0;
			alertTitle = "Oops!";
			alertMessage = "End of the Road. Only 1 - " + questionCount + " Questions!";
			showAlert();
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(500L);
		}
		resetOptionColors();
		showQuestion();
	}

	/**
	 * Reads the choice digit stored for question n in answerRecord. It finds "-n" and "-(n+1)",
	 * skips the two-letter YS or NO flag, and parses what lies between. Example: for n = 3 in
	 * "-3NO2-4NO0", findText "-3" has length 2 and starts at 0, so the substring runs from 4 to 5
	 * and gives "2". A piece that is not a number leaves the choice at 0.
	 */
	public void readSavedChoice()
	{
		int nextPos = questionNumber + 1;
		String nowText = String.valueOf(questionNumber);
		String newText = String.valueOf(nextPos);
		String findText = "-" + nowText;
		String findNext = "-" + newText;
		int findLength = findText.length();
		int findStart = answerRecord.indexOf(findText);
		int findEnd = answerRecord.indexOf(findNext);
		String choiceText = answerRecord.substring(findStart + 2 + findLength, findEnd);
		int checkedChoice = 0;
		try
		{
			checkedChoice = Integer.parseInt(choiceText);
		}
		catch (NumberFormatException nfe)
		{
		}
		selectedIndex = checkedChoice;
	}

	/**
	 * Writes selectedIndex into the answerRecord entry for questionNumber. It flags the entry YS
	 * when the pick equals the parsed answer key and NO otherwise. The digit already stored is
	 * read as in readSavedChoice and used to build the exact text to replace. Example: entry
	 * "-3NO0" with key "2": picking 2 gives "-3YS2", then picking 4 gives "-3NO4".
	 */
	public void saveChoice()
	{
		int realAnswer = 0;
		try
		{
			// A key that does not parse leaves realAnswer at 0. That matches no pick from r1 to
			// r4, so the entry gets flagged NO.
			realAnswer = Integer.parseInt(correctAnswerKey.trim());
		}
		catch (NumberFormatException nfe)
		{
		}
		int nextPos = questionNumber + 1;
		String nowText = String.valueOf(questionNumber);
		String newText = String.valueOf(nextPos);
		String findText = "-" + nowText;
		String findNext = "-" + newText;
		int findLength = findText.length();
		int findStart = answerRecord.indexOf(findText);
		int findEnd = answerRecord.indexOf(findNext);
		String choiceText = answerRecord.substring(findStart + 2 + findLength, findEnd);
		if (realAnswer == selectedIndex)
		{
			try
			{
				// replaceAll reads its first argument as a regular expression, but these patterns
				// hold only a dash, digits and letters, so they match literally. Only an entry
				// flagged NO is rewritten here, so picking the correct option again leaves an
				// existing YS entry unchanged.
				answerRecord = answerRecord.replaceAll("-" + questionNumber + "NO" + choiceText, "-" + questionNumber + "YS" + selectedIndex);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			try
			{
				// The two calls together cover an entry flagged either YS or NO, so a wrong pick
				// is always stored with the NO flag and the new digit.
				answerRecord = answerRecord.replaceAll("-" + questionNumber + "YS" + choiceText, "-" + questionNumber + "NO" + selectedIndex);
				answerRecord = answerRecord.replaceAll("-" + questionNumber + "NO" + choiceText, "-" + questionNumber + "NO" + selectedIndex);
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Recomputes the minutes left. When the stored APPCODE has 13 characters, time counts from the
	 * stored CLOCKER value, and OPEN is started and this activity finished once 3 or more whole
	 * minutes have passed or CLOCKER lies in the future. Example: CLOCKER 2 minutes ago gives 43,
	 * above 42, so the user stays; at 3 minutes it gives 42 and the activity leaves. Otherwise
	 * time counts from startTime, and a one-time toast appears at 0.
	 */
	public void checkTimer()
	{
		SharedPreferences preferences = getSharedPreferences(getString(R.string.storage_point), Context.MODE_PRIVATE);
		appCode = preferences.getString("APPCODE", "Not Available");
		// yearCode is also read here, so the count table in showQuestion has a value before
		// loadBook first runs.
		yearCode = preferences.getInt("MaStuff", 0);
		clockTime = preferences.getLong("CLOCKER", 0);
		currentTime = System.currentTimeMillis();
		minutesLeft = (int) (totalMinutes - ((currentTime - startTime) / 60000L));
		if (appCode.trim().length() == 13)
		{
			minutesLeft = (int) (totalMinutes - ((currentTime - clockTime) / 60000L));
			if (minutesLeft <= (totalMinutes - 3))
			{
				intent = new Intent(this, OPEN.class);
				startActivity(intent);
				finish();
			}
			else if (currentTime < clockTime)
			{
				intent = new Intent(this, OPEN.class);
				startActivity(intent);
				finish();
			}
		}
		else if ((minutesLeft <= 0) && (timeUpShown == 1))
		{
			timeUpShown = 0;
			Toast.makeText(this, "Time is Up", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens the system chooser for a plain-text ACTION_SEND that carries a fixed subject and
	 * message.
	 */
	public void shareApp()
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "=> ");
		share.putExtra(Intent.EXTRA_TEXT, "Download Exam Key Points app for WAEC, JAMB, NECO & NABTEB. It covers topics in More info on this app @ www.quizhub.example or Call: 08000000001 ,08000000002");
		startActivity(Intent.createChooser(share, "Share app via"));
	}

	/**
	 * Shows alertTitle and alertMessage, which callers set just before calling. Because
	 * setCancelable is false, back presses and outside taps do not dismiss it; only the OK button,
	 * handled by NewADismissListener, does.
	 */
	public void showAlert()
	{
		AlertDialog alert = new AlertDialog.Builder(NEW_A.this).create();
		alert.setTitle(alertTitle);
		alert.setMessage(alertMessage);
		alert.setButton("OK", new NewADismissListener(this));
		alert.setIcon(R.drawable.tip);
		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * Runs when an option is tapped in review mode. It clears the buttons first so the tapped one
	 * does not stay checked, then shows the message.
	 */
	public void showExamModeError()
	{
		resetOptionColors();
		alertTitle = "Error";
		alertMessage = "These options ONLY work in Exam Mode.";
		showAlert();
	}

	/**
	 * Returns all four option buttons to the unchecked state with the #9D0000 background.
	 */
	public void resetOptionColors()
	{
		choiceAButton.setBackgroundColor(Color.parseColor("#9D0000"));
		choiceBButton.setBackgroundColor(Color.parseColor("#9D0000"));
		choiceCButton.setBackgroundColor(Color.parseColor("#9D0000"));
		choiceDButton.setBackgroundColor(Color.parseColor("#9D0000"));
		choiceAButton.setChecked(false);
		choiceBButton.setChecked(false);
		choiceCButton.setChecked(false);
		choiceDButton.setChecked(false);
	}

	/**
	 * Resets the scan state, then counts the entries flagged YS through countCorrect. When the
	 * record has no YS anywhere, the scan is skipped and correctCount stays 0.
	 */
	public void calcScore()
	{
		loopIndex = 0;
		idsFound = "";
		idsList = "";
		correctCount = 0;
		if (answerRecord.trim().indexOf("YS") > -1)
			countCorrect();
		else
			scoreSummary = "0%\nThat is Terrible!\n";
	}

	// Counts correct answers by recursing alternately with countCorrectAlt
	public void countCorrect()
	{
		// Scans loopIndex from 0 to questionCount inclusive, one call level per index, so the
		// stack depth is about questionCount + 1, at most 101. The "YS" suffix keeps "-1YS" from
		// matching the entry for 11, because there the dash is followed by "11".
		if (loopIndex <= questionCount)
		{
			if (answerRecord.trim().indexOf("-" + loopIndex + "YS") > -1)
			{
				correctCount = correctCount + 1;
				idsList = idsList.concat("" + loopIndex + ", ");
				loopIndex = loopIndex + 1;
				countCorrectAlt();
			}
			else
			{
				loopIndex = loopIndex + 1;
				countCorrectAlt();
			}
		}
		else
			scoreSummary = "" + correctCount + "/50 or " + (correctCount * 2) + "%\n\n" + "You got the following Questions right:\n" + idsList;
	}

	public void countCorrectAlt()
	{
		// Mirror of countCorrect with the same end condition. Whichever of the two methods sees
		// loopIndex pass questionCount writes the summary.
		if (loopIndex <= questionCount)
		{
			if (answerRecord.trim().indexOf("-" + loopIndex + "YS") > -1)
			{
				correctCount = correctCount + 1;
				idsList = idsList.concat("" + loopIndex + ", ");
				loopIndex = loopIndex + 1;
				countCorrect();
			}
			else
			{
				loopIndex = loopIndex + 1;
				countCorrect();
			}
		}
		else
			scoreSummary = "" + correctCount + "/50 or " + (correctCount * 2) + "%\n\n" + "You got the following Questions right:\n" + idsList;
	}

	/**
	 * super.onBackPressed is not called, so a back press only opens a non-cancelable confirmation
	 * whose two buttons both go to NewAFinishListener.
	 */
	@Override
	public void onBackPressed()
	{
		NewAFinishListener dialogFinish = new NewAFinishListener(this);
		new AlertDialog.Builder(this).setMessage("Going back to the Questions?").setPositiveButton("Yes", dialogFinish).setNegativeButton("No", dialogFinish).show().setCancelable(false);
	}

	@Override
	public void onClick(View view)
	{
		// Only the view with id rate_button is handled; any other id falls through and nothing
		// happens.
		switch (view.getId())
		{
		case R.id.rate_button:
			shareApp();
			break;
		}
	}

	/**
	 * Binds the views, reads the subject from the starting intent, and renders question 0, the
	 * score page, because questionNumber starts at 0. It then picks the title suffix from
	 * practiceMode and writes "subject - year suffix" into the title view, for example "PHYSICS -
	 * 2015 (Your Result)".
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		setContentView(R.layout.new_a);
		// webView must be bound before showQuestion loads HTML into it a few lines below.
		webView = (WebView) findViewById(R.id.readmessage_webkit);
		choiceAButton = (RadioButton) findViewById(R.id.radio1);
		choiceBButton = (RadioButton) findViewById(R.id.radio2);
		choiceCButton = (RadioButton) findViewById(R.id.radio3);
		choiceDButton = (RadioButton) findViewById(R.id.radio4);
		webView.setOnLongClickListener(new NewALongClickListener(this));
		webView.setLongClickable(false);
		// checkTimer runs before showQuestion and also loads yearCode, which showQuestion's count
		// table needs.
		checkTimer();
		try
		{
			// With no extras, getExtras returns null and the exception is swallowed, leaving
			// subject empty. No book then loads, and the question count falls back to 50.
			subject = getIntent().getExtras().getString("mysubject");
		}
		catch (Exception e)
		{
		}
		showQuestion();
		// practiceMode was set by loadBook during showQuestion. Both branches repeat
		// showQuestion's count table and differ only in the title suffix.
		if (practiceMode == 3)
		{
			titleSuffix = " (Your Result)";
			if (subject.trim().equals("BIOLOGY"))
			{
				if (yearCode >= 7)
					questionCount = 50;
				else
					questionCount = 60;
			}
			else if (subject.trim().equals("ENGLISH"))
			{
				if (yearCode >= 7)
					questionCount = 80;
				else
					questionCount = 100;
			}
			else if (subject.trim().equals("ORAL_ENGLISH"))
			{
				questionCount = 60;
			}
			else
			{
				questionCount = 50;
			}
		}
		else
		{
			titleSuffix = " (Exam Mode)";
			if (subject.trim().equals("BIOLOGY"))
			{
				if (yearCode >= 7)
					questionCount = 50;
				else
					questionCount = 60;
			}
			else if (subject.trim().equals("ENGLISH"))
			{
				if (yearCode >= 7)
					questionCount = 80;
				else
					questionCount = 100;
			}
			else if (subject.trim().equals("ORAL_ENGLISH"))
			{
				questionCount = 60;
			}
			else
			{
				questionCount = 50;
			}
		}
		((TextView) findViewById(android.R.attr.label)).setText(subject + " - " + yearLabel + titleSuffix);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/**
	 * Records option A when not in review mode. saveChoice must come after selectedIndex is set,
	 * because it writes that value into answerRecord. showQuestion then rebuilds every option
	 * block from the current selectedIndex.
	 */
	public void r1(View view)
	{
		needsRefresh = 0;
		if (practiceMode == 3)
			showExamModeError();
		else
		{
			selectedIndex = 1;
			resetOptionColors();
			saveChoice();
			optionABlock = highlightStyle + "<b>A: </b>" + optionAText + paragraphClose;
			resetOptionColors();
			if (choiceAButton.isChecked())
			{
				choiceAButton.setChecked(false);
				choiceAButton.setBackgroundColor(Color.parseColor("#9D0000"));
			}
			else
			{
				choiceAButton.setChecked(true);
				choiceAButton.setBackgroundColor(Color.parseColor("#000000"));
			}
			showQuestion();
		}
	}

	/**
	 * Same steps as r1 for option B, with selectedIndex 2.
	 */
	public void r2(View view)
	{
		needsRefresh = 0;
		if (practiceMode == 3)
			showExamModeError();
		else
		{
			selectedIndex = 2;
			saveChoice();
			optionBBlock = highlightStyle + "<b>B: </b>" + optionBText + paragraphClose;
			resetOptionColors();
			if (choiceBButton.isChecked())
			{
				choiceBButton.setChecked(false);
				choiceBButton.setBackgroundColor(Color.parseColor("#9D0000"));
			}
			else
			{
				choiceBButton.setChecked(true);
				choiceBButton.setBackgroundColor(Color.parseColor("#000000"));
			}
			showQuestion();
		}
	}

	/**
	 * Same steps as r1 for option C, with selectedIndex 3.
	 */
	public void r3(View view)
	{
		needsRefresh = 0;
		if (practiceMode == 3)
			showExamModeError();
		else
		{
			selectedIndex = 3;
			saveChoice();
			optionCBlock = highlightStyle + "<b>C: </b>" + optionCText + paragraphClose;
			resetOptionColors();
			if (choiceCButton.isChecked())
			{
				choiceCButton.setChecked(false);
				choiceCButton.setBackgroundColor(Color.parseColor("#9D0000"));
			}
			else
			{
				choiceCButton.setChecked(true);
				choiceCButton.setBackgroundColor(Color.parseColor("#000000"));
			}
			showQuestion();
		}
	}

	/**
	 * Same steps as r1 for option D, with selectedIndex 4.
	 */
	public void r4(View view)
	{
		needsRefresh = 0;
		if (practiceMode == 3)
			showExamModeError();
		else
		{
			selectedIndex = 4;
			saveChoice();
			optionDBlock = highlightStyle + "<b>D: </b>" + optionDText + paragraphClose;
			resetOptionColors();
			if (choiceDButton.isChecked())
			{
				choiceDButton.setChecked(false);
				choiceDButton.setBackgroundColor(Color.parseColor("#9D0000"));
			}
			else
			{
				choiceDButton.setChecked(true);
				choiceDButton.setBackgroundColor(Color.parseColor("#000000"));
			}
			showQuestion();
		}
	}
}
