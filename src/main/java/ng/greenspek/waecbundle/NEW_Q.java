/*
 * Runs a timed multiple-choice practice screen. Each question is cut from a raw-resource book
 * chosen by the subject extra and a stored year code, drawn as HTML in a WebView, and answered
 * through four option handlers. reloadPage drives every display: it calls loadQuestion, which runs
 * loadBook, getQuestion and readSavedChoice, then builds the HTML and saves the record. Chosen
 * options live only in the mergedAnswers string, which recordAnswer edits and pushAnswer writes to
 * preferences under "MyTOTAL". Mode 3 from preferences shows correct answers and blocks answering;
 * other modes record answers and count minutes from stime.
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
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * Every piece of page state lives in mutable fields shared by the methods below, so the order of
 * calls matters; onClick reacts only to the rate_button id.
 */
public class NEW_Q extends Activity implements View.OnClickListener {
	/**
	 * Option buttons for A to D; resetRadiobtns clears and recolors all four before each new
	 * question and inside every option handler.
	 */
	RadioButton radio1;
	/**
	 * Set in onCreate to a NewQWebViewClient, which replaces the plain WebViewClient installed
	 * just before it.
	 */
	WebViewClient wc;
	RadioButton radio2;
	RadioButton radio3;
	RadioButton radio4;
	/**
	 * Latest clock reading in milliseconds, overwritten by fixTimer, checkTimeUp and openMainMenu
	 * before each minutes-left calculation.
	 */
	long now;
	Intent moveObj;
	WebView wv;

	/**
	 * Set when the activity object is built, so each new instance starts its own count; minutes
	 * left are measured from this value everywhere except fixTimer's 13-character appCode branch.
	 */
	long stime = System.currentTimeMillis(); // App Start Time in Milliseconds
	/**
	 * Question count for the current subject and year; daLeft and daRight wrap q_num inside
	 * 1..cnt, and onCreate sets it only after the first page is already drawn.
	 */
	int cnt = 50;

	/**
	 * Recomputed as totaltime minus whole elapsed minutes; 0 or less means time is up.
	 */
	int totaltime_me = 90; // Minutes left
	/**
	 * onCreate raises this to 120 in Answer Mode.
	 */
	int totaltime = 90; // Default 90

	/**
	 * Read from the "APPCODE" preference by fixTimer; a trimmed length of exactly 13 switches the
	 * countdown to clockerTime.
	 */
	String appCode = "";
	/**
	 * Year code read from preferences; loadBook maps 2..11 to 2009..2018.
	 */
	int check_year = 0;

	// Answer record, one "-<question>NO<option>" or "-<question>YS<option>" entry per question
	String mergedAnswers = "-1NO0-2NO0-3NO0-4NO0-5NO0-6NO0-7NO0-8NO0-9NO0-10NO0-11NO0-12NO0-13NO0-14NO0-15NO0-16NO0-17NO0-18NO0-19NO0-20NO0-21NO0-22NO0-23NO0-24NO0-25NO0-26NO0-27NO0-28NO0-29NO0-30NO0-31NO0-32NO0-33NO0-34NO0-35NO0-36NO0-37NO0-38NO0-39NO0-40NO0-41NO0-42NO0-43NO0-44NO0-45NO0-46NO0-47NO0-48NO0-49NO0-50NO0-51NO";
	/**
	 * Millisecond timestamp from the "CLOCKER" preference, used only when appCode has 13
	 * characters.
	 */
	long clockerTime = 0;
	/**
	 * Starts at 1 and drops to 0 after the first "Time is Up" toast, so fixTimer shows that toast
	 * at most once per instance.
	 */
	int allow_alert = 1;
	String asset_bundlename = "com.example.bundle";

	// Problem Sets Starts Here
	String TextQ = "";
	/**
	 * Option texts come from the P2..P5 fields of the question slice and are placed into the
	 * option boxes unescaped, as HTML.
	 */
	String TextA = "";
	String TextB = "";
	String TextC = "";
	String TextD = "";
	/**
	 * Image path from the P6 field; the exact text "/blank.gif" means the question has no picture.
	 */
	String TextImg = "";
	/**
	 * Comment from the P7 field; reloadPage turns the text "X" into an empty string before showing
	 * it.
	 */
	String TextComment = "";
	/**
	 * Taken from after P8 to the end of the slice; reloadPage compares it trimmed against "1".."4"
	 * and recordAnswer parses it.
	 */
	String correctAnswerKey = ""; // Correct option number

	// Styles
	String questionBox = "<p style='margin-top:2px;border:#000000 2px solid;padding:10px;background:#F9FADA;border-radius: 8px;'>";
	/**
	 * Highlight for the correct option in Answer Mode, drawn without the option's link.
	 */
	String borderBox1 = "<p style='margin-top:2px;border:#000000 2px solid;padding:10px;background:#FFC59D;border-radius: 8px;'>";
	/**
	 * Highlight for the option recorded as chosen, applied after the correct-answer highlight.
	 */
	String borderBox2 = "<p style='margin-top:2px;border:#000000 2px solid;padding:10px;background:#7BDF9C;border-radius: 8px;'>";

	/**
	 * Each option box sits inside a link to A1.html through D1.html, resolved against iURL;
	 * reloadPage drops the link only for the correct option in Answer Mode.
	 */
	String linkOpen1 = "<a href='A1.html' style='text-decoration:none;color:black;'>";
	String linkOpen2 = "<a href='B1.html' style='text-decoration:none;color:black;'>";
	String linkOpen3 = "<a href='C1.html' style='text-decoration:none;color:black;'>";
	String linkOpen4 = "<a href='D1.html' style='text-decoration:none;color:black;'>";
	String linkClose = "</a>";

	/**
	 * Default box for options that carry neither highlight.
	 */
	String boxScheme = "<p style='margin-top:2px;border:#009900 2px solid;padding:10px;background:#F3F3F3;border-radius: 8px;'>";
	String tCLOSE = "</p>";

	String divO = "<div style='font-size:18px;padding:0px;'>";
	/**
	 * Field initializers run top to bottom, so this placeholder is built while TextQ is still
	 * empty; reloadPage replaces dQ and the option strings before anything is shown.
	 */
	String dQ = boxScheme + "<b>QUESTION:</b>" + TextQ
			+ "<img src='ERROR.png' style='display:block;max-width:100%;height:auto;border:1px solid #009900;'>"
			+ tCLOSE;
	String dA = linkOpen1 + boxScheme + "<b>A: </b>" + TextA + tCLOSE + linkClose;
	String dB = linkOpen2 + boxScheme + "<b>B: </b>" + TextB + tCLOSE + linkClose;
	String dC = linkOpen3 + boxScheme + "<b>C: </b>" + TextC + tCLOSE + linkClose;
	String dD = linkOpen4 + boxScheme + "<b>D: </b>" + TextD + tCLOSE + linkClose;
	String divC = "</div>";
	String tip_mobile_msg = "";
	/**
	 * Base URL for every loadDataWithBaseURL call, so relative names such as the omx image paths
	 * and the option links resolve inside the app's assets folder.
	 */
	String iURL = "file:///android_asset/";
	/**
	 * Built from the placeholders at construction; reloadPage reassembles it after rebuilding each
	 * part.
	 */
	String fullHtml = divO + dQ + dA + dB + dC + dD + divC;
	String bookText = "";
	/**
	 * 0 means nothing chosen and 1..4 mean options A..D; readSavedChoice sets it from
	 * mergedAnswers on every load.
	 */
	int checked_option = 0;
	/**
	 * Appended after fullHtml when the page is loaded; it is set only in Answer Mode, so in Exam
	 * Mode it stays empty.
	 */
	String answerDetails = "";
	String yearLabel = "";
	String titleSuffix = "";
	/**
	 * Answer Mode line holding the correct letter and comment; answerDetails closes the font tag
	 * it opens.
	 */
	String feedbackHtml = "";
	String correctLetter = "";
	String selectedLetter = "";
	/**
	 * Current question, counted from 1; it picks both the book slice "[q_num]" and the record
	 * entry "-q_num".
	 */
	int q_num = 1;
	/**
	 * Text of the current question from its "[n]" marker up to, but not including, the "[n+1]"
	 * marker.
	 */
	String questionRaw = "";
	/**
	 * 3 means Answer Mode and any other value is Exam Mode. It is read from preferences in
	 * loadBook.
	 */
	int mode = 0;
	/**
	 * Subject key from the "mysubject" intent extra, matched exactly against names such as "MATHS"
	 * in loadBook; it stays empty when the extras are missing.
	 */
	String subject_n = "";
	String alertTitle = "";
	String alertMessage = "";
	int accessCounter = 0;
	int needsRefresh = 0;
	/**
	 * Built in openMainMenu as text such as "MATHS, 2012, Question:7" and passed on as the
	 * "da_report" extra.
	 */
	String reportInfo = "";
	/**
	 * Query-style text such as "sb=MATHS&yr=2012&qn=7", passed on as "da_report_2".
	 */
	String reportQuery = "";

	/**
	 * Reads a whole raw resource as UTF-8 and puts '\n' after every line, including the last. On a
	 * read error it returns null, and loadQuestion's later indexOf throws into its catch.
	 */
	public static String getStringFromRaw(NEW_Q context, int rawId) {

		InputStream is = context.getResources().openRawResource(rawId);

		InputStreamReader isr;
		try {
			// Every Java platform must support UTF-8, so this catch is not reached in practice;
			// the book is decoded as UTF-8 whatever the device default.
			isr = new InputStreamReader(is, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			isr = null;
		}
		BufferedReader br = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		String line;
		// try-with-resources on an existing variable closes the reader, and through it the raw
		// stream, whether reading ends or fails.
		try (br) {
			// readLine strips \n, \r and \r\n endings, so the result uses \n only, whatever the
			// file used.
			while ((line = br.readLine()) != null) {
				sb.append(line);
				sb.append('\n');
			}
		} catch (IOException e) {
			return null;
		}
		return sb.toString();
	}

	/**
	 * Opens the menu straight away; unlike gobackMenu it skips fixTimer.
	 */
	public void Img1(View view) {
		openMainMenu();
	}

	/**
	 * Rebuilds and shows the current question. loadQuestion must run first because it loads mode,
	 * year and text and sets checked_option from mergedAnswers, which the marking below depends
	 * on.
	 */
	public void reloadPage() {

		// Load The Fresh
		loadQuestion();

		/* Set Default Div Options */

		// Open DIV
		divO = "<div style='font-size:18px;padding:0px;'>";
		// Question
		if (TextImg.equals("/blank.gif")) {
			// The comparison is exact and untrimmed, so only the bare text "/blank.gif" skips the
			// image.
			dQ = questionBox + "<b style='color:#CC0000'>QUESTION " + q_num + "</b><br>" + TextQ + tCLOSE;
		} else {
			// Example: TextImg "/q4.png" gives src "omx/q4.png", which iURL resolves to omx/q4.png
			// under the assets folder.
			dQ = questionBox + "<b style='color:#CC0000'>QUESTION " + q_num + "</b><br>" + TextQ
					+ "<img src='omx" + TextImg
					+ "' style='display:block;max-width:100%;height:auto;border:1px solid #CC0000;'>" + tCLOSE;
		}
		// Answers
		dA = linkOpen1 + boxScheme + "<b>A: </b>" + TextA + tCLOSE + linkClose;
		// All four options are rebuilt from scratch on each load, so highlights made for the
		// previous question or by an option handler do not carry over.
		dB = linkOpen2 + boxScheme + "<b>B: </b>" + TextB + tCLOSE + linkClose;
		dC = linkOpen3 + boxScheme + "<b>C: </b>" + TextC + tCLOSE + linkClose;
		dD = linkOpen4 + boxScheme + "<b>D: </b>" + TextD + tCLOSE + linkClose;
		// Close It
		divC = "</div>";

		// Show the correct option only in Answer Mode
		if (mode == 3) {

			// In Answer Mode the correct option gets borderBox1 and is drawn without its link. A
			// correctAnswerKey outside "1".."4" highlights nothing and leaves correctLetter from the
			// previous question.
			if (correctAnswerKey.trim().equals("1")) {
				// Each test trims the key first, so a key read as " 2 " still selects B below.
				correctLetter = "A";
				dA = borderBox1 + "<b>A: </b>" + TextA + tCLOSE;
			} else if (correctAnswerKey.trim().equals("2")) {
				correctLetter = "B";
				dB = borderBox1 + "<b>B: </b>" + TextB + tCLOSE;
			} else if (correctAnswerKey.trim().equals("3")) {
				correctLetter = "C";
				dC = borderBox1 + "<b>C: </b>" + TextC + tCLOSE;
			} else if (correctAnswerKey.trim().equals("4")) {
				correctLetter = "D";
				dD = borderBox1 + "<b>D: </b>" + TextD + tCLOSE;
			}

			// An "X" in the P7 field marks a question with no comment, and the feedback then ends
			// after the answer letter.
			if (TextComment.equals("X")) {
				TextComment = "";
			}
			if (selectedLetter.equals("")) {
				selectedLetter = "NONE";
			}
			// Attach NOW
			feedbackHtml = "The answer is: <b style='color:#EC5F00'><u> " + correctLetter + " </u></b><br><font color='#633263'>" + TextComment;
			// answerDetails is only assigned inside this Answer Mode branch.
			answerDetails = "<div style='font-size:18px;padding:0px;'><b><u> Answer Details </u></b><br>" + feedbackHtml + "</font></div>";
		}

		// Mark The chosen option
		if (checked_option == 1) {
			// This block runs after the Answer Mode block, so when the chosen option is also the
			// correct one its green chosen box replaces the correct-answer box; the chosen option
			// keeps its link.
			selectedLetter = "A";
			dA = linkOpen1 + borderBox2 + "<b>A: </b>" + TextA + tCLOSE + linkClose;
		} else if (checked_option == 2) {
			selectedLetter = "B";
			dB = linkOpen2 + borderBox2 + "<b>B: </b>" + TextB + tCLOSE + linkClose;
		} else if (checked_option == 3) {
			selectedLetter = "C";
			dC = linkOpen3 + borderBox2 + "<b>C: </b>" + TextC + tCLOSE + linkClose;
		} else if (checked_option == 4) {
			selectedLetter = "D";
			dD = linkOpen4 + borderBox2 + "<b>D: </b>" + TextD + tCLOSE + linkClose;
		} else {
			// No saved choice (0), or any value outside 1..4, clears selectedLetter.
			selectedLetter = "";
		}

		// Recalculate
		fullHtml = divO + dQ + dA + dB + dC + dD + divC;

		// The record is saved before the page is shown, and in Exam Mode pushAnswer may also raise
		// the time-up dialog on top of this page.
		pushAnswer();
		// answerDetails is empty in Exam Mode, so only the question and options appear there.
		wv.loadDataWithBaseURL(iURL, fullHtml + answerDetails, "text/html", "UTF-8", null);

		// RESET
		needsRefresh = 0;
	}

	/**
	 * Called only from reloadPage, so the stored copy matches mergedAnswers as of the last reload.
	 */
	public void pushAnswer() {

		SharedPreferences settings = getSharedPreferences(
				getString(R.string.storage_point), Context.MODE_PRIVATE);
		// Setup Editor
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("MyTOTAL");
		editor.putString("MyTOTAL", mergedAnswers);
		// commit writes synchronously on the calling thread; its true or false result is not
		// checked.
		editor.commit();

		// Only Exam Mode runs the time-up check, so each question change or answer there doubles
		// as a timer checkpoint.
		if (mode != 3) {
			checkTimeUp();
		}

	}

	// Loads the question book of the chosen subject and year
	public void loadBook() {
		// Runs on every page load, so mode and year are re-read for each question. An unknown
		// subject or year code leaves yearLabel and bookText unchanged, which means empty on the
		// first load.
		SharedPreferences settings = getSharedPreferences(
				getString(R.string.storage_point), Context.MODE_PRIVATE);
		// A missing "MaStuff" value gives 0, which matches no year below and leaves bookText as it
		// was.
		check_year = settings.getInt("MaStuff", 0);
		mode = settings.getInt("MaMode", 0);

		// Subject = MATHS
		if (subject_n.equals("MATHS")) {
			// Across these subjects, codes 2..4 and 10..11 use resources with year suffixes and
			// codes 5..9 use book1..book5; each branch reads the whole file again on every page
			// load.
			if (check_year == 2) {
				yearLabel = "2009"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book_09);
			} else if (check_year == 3) {
				yearLabel = "2010"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book_10);
			} else if (check_year == 4) {
				yearLabel = "2011"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book_11);
			} else if (check_year == 5) {
				yearLabel = "2012"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book1);
			} else if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book2);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book3);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book4);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book5);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book_17);
			} else if (check_year == 11) {
				yearLabel = "2018"; bookText = getStringFromRaw(NEW_Q.this, R.raw.math_book_18);
			}
		}

		// Subject = ENGLISH
		if (subject_n.equals("ENGLISH")) {
			if (check_year == 2) {
				yearLabel = "2009"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book_09);
			} else if (check_year == 3) {
				yearLabel = "2010"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book_10);
			} else if (check_year == 4) {
				yearLabel = "2011"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book_11);
			} else if (check_year == 5) {
				yearLabel = "2012"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book1);
			} else if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book2);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book3);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book4);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book5);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book_17);
			} else if (check_year == 11) {
				yearLabel = "2018"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eng_book_18);
			}
		}

		// Subject = ORAL_ENGLISH
		if (subject_n.equals("ORAL_ENGLISH")) {
			// ORAL_ENGLISH has its own books; onCreate gives it 60 questions for every year code.
			if (check_year == 2) {
				yearLabel = "2009"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book_09);
			} else if (check_year == 3) {
				yearLabel = "2010"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book_10);
			} else if (check_year == 4) {
				yearLabel = "2011"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book_11);
			} else if (check_year == 5) {
				yearLabel = "2012"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book1);
			} else if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book2);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book3);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book4);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book5);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book_17);
			} else if (check_year == 11) {
				yearLabel = "2018"; bookText = getStringFromRaw(NEW_Q.this, R.raw.o_eng_book_18);
			}
		}

		// Subject = CHEMISTRY
		if (subject_n.equals("CHEMISTRY")) {
			if (check_year == 2) {
				yearLabel = "2009"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book_09);
			} else if (check_year == 3) {
				yearLabel = "2010"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book_10);
			} else if (check_year == 4) {
				yearLabel = "2011"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book_11);
			} else if (check_year == 5) {
				yearLabel = "2012"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book1);
			} else if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book2);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book3);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book4);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book5);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book_17);
			} else if (check_year == 11) {
				yearLabel = "2018"; bookText = getStringFromRaw(NEW_Q.this, R.raw.chem_book_18);
			}
		}

		// Subject = BIOLOGY
		if (subject_n.equals("BIOLOGY")) {
			if (check_year == 2) {
				yearLabel = "2009"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book_09);
			} else if (check_year == 3) {
				yearLabel = "2010"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book_10);
			} else if (check_year == 4) {
				yearLabel = "2011"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book_11);
			} else if (check_year == 5) {
				yearLabel = "2012"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book1);
			} else if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book2);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book3);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book4);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book5);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book_17);
			} else if (check_year == 11) {
				yearLabel = "2018"; bookText = getStringFromRaw(NEW_Q.this, R.raw.bio_book_18);
			}
		}

		// Subject = PHYSICS
		if (subject_n.equals("PHYSICS")) {
			if (check_year == 2) {
				yearLabel = "2009"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book_09);
			} else if (check_year == 3) {
				yearLabel = "2010"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book_10);
			} else if (check_year == 4) {
				yearLabel = "2011"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book_11);
			} else if (check_year == 5) {
				yearLabel = "2012"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book1);
			} else if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book2);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book3);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book4);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book5);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book_17);
			} else if (check_year == 11) {
				yearLabel = "2018"; bookText = getStringFromRaw(NEW_Q.this, R.raw.phy_book_18);
			}
		}

		// Subject = ECONOMICS
		if (subject_n.equals("ECONOMICS")) {
			if (check_year == 2) {
				yearLabel = "2009"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book_09);
			} else if (check_year == 3) {
				yearLabel = "2010"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book_10);
			} else if (check_year == 4) {
				yearLabel = "2011"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book_11);
			} else if (check_year == 5) {
				yearLabel = "2012"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book1);
			} else if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book2);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book3);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book4);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book5);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book_17);
			} else if (check_year == 11) {
				yearLabel = "2018"; bookText = getStringFromRaw(NEW_Q.this, R.raw.eco_book_18);
			}
		}

		// Subject = CRK
		if (subject_n.equals("CRK")) {
			if (check_year == 2) {
				yearLabel = "2009"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book_09);
			} else if (check_year == 3) {
				yearLabel = "2010"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book_10);
			} else if (check_year == 4) {
				yearLabel = "2011"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book_11);
			} else if (check_year == 5) {
				yearLabel = "2012"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book1);
			} else if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book2);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book3);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book4);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book5);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book_17);
			} else if (check_year == 11) {
				yearLabel = "2018"; bookText = getStringFromRaw(NEW_Q.this, R.raw.crk_book_18);
			}
		}

		// Subject = GOVERNMENT
		if (subject_n.equals("GOVERNMENT")) {
			if (check_year == 2) {
				yearLabel = "2009"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book_09);
			} else if (check_year == 3) {
				yearLabel = "2010"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book_10);
			} else if (check_year == 4) {
				yearLabel = "2011"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book_11);
			} else if (check_year == 5) {
				yearLabel = "2012"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book1);
			} else if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book2);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book3);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book4);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book5);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book_17);
			} else if (check_year == 11) {
				yearLabel = "2018"; bookText = getStringFromRaw(NEW_Q.this, R.raw.gov_book_18);
			}
		}

		// Subject = LITERATURE
		if (subject_n.equals("LITERATURE")) {
			// LITERATURE has codes 6..10 only, 2013 to 2017; other codes leave yearLabel and
			// bookText unchanged.
			if (check_year == 6) {
				yearLabel = "2013"; bookText = getStringFromRaw(NEW_Q.this, R.raw.lit_book_13);
			} else if (check_year == 7) {
				yearLabel = "2014"; bookText = getStringFromRaw(NEW_Q.this, R.raw.lit_book_14);
			} else if (check_year == 8) {
				yearLabel = "2015"; bookText = getStringFromRaw(NEW_Q.this, R.raw.lit_book_15);
			} else if (check_year == 9) {
				yearLabel = "2016"; bookText = getStringFromRaw(NEW_Q.this, R.raw.lit_book_16);
			} else if (check_year == 10) {
				yearLabel = "2017"; bookText = getStringFromRaw(NEW_Q.this, R.raw.lit_book_17);
			}
		}
	}

	// Cuts the current question out of the book, from "[n]" to "[n+1]"
	public void loadQuestion() {

		// Load The Book
		loadBook();

		try {
			// The brackets keep "[1]" from matching inside "[11]" or "[21]", so the first match is
			// the wanted question.
			int a = bookText.indexOf("[" + q_num + "]"); // Marker
			// The last question needs a "[cnt+1]" marker after it in the book; without one,
			// indexOf gives -1 and substring throws.
			int b = bookText.indexOf("[" + (q_num + 1) + "]"); // Marker
			// Extract Now
			questionRaw = bookText.substring(a, b);

			// Parse All Now
			getQuestion();

		} catch (Exception e) {
			// Any failure here, including a null bookText, skips getQuestion, so the previous
			// question's texts and checked_option are drawn again.
			System.out.println("QUESTION: " + e);
		}
	}

	/**
	 * fixTimer may already have called finish() and opened OPEN, and isFinishing then keeps the
	 * menu from opening on top of it.
	 */
	public void gobackMenu(View view) {
		fixTimer();
		if (isFinishing()) return;
		openMainMenu();
	}

	/**
	 * Same as gobackMenu, including the timer check.
	 */
	public void daBW(View view) {
		gobackMenu(view);
	}

	public void daLeft(View view) {

		// Each move checks the timer before the question changes.
		fixTimer();

		// Example with cnt 50: q_num 1 becomes 0, fails the check below, and wraps to 50 with an
		// alert and a 500 ms vibration.
		q_num--;
		needsRefresh = 1;

		// Show Total Question Count
		if (q_num < 1) {
			q_num = cnt;
			alertTitle = "Oops!";
			alertMessage = "End of the Road. Only 1 - " + cnt + " Questions!";
			showAlert();

			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(500);
		}
		// Reset to New Question Settings
		resetRadiobtns();
		// ReloadPAGE
		reloadPage();
	}

	public void daRight(View view) {

		fixTimer();

		// Increase Question Count
		q_num++;
		needsRefresh = 1;

		// Show Total Question Count
		if (q_num > cnt) {
			// Example with cnt 50: moving right from 50 gives 51, which wraps to 1.
			q_num = 1;
			alertTitle = "Oops!";
			alertMessage = "End of the Road. Only 1 - " + cnt + " Questions!";
			showAlert();

			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(500);
		}

		// Reset to New Question Settings
		resetRadiobtns();
		// ReloadPAGE
		reloadPage();
	}

	/* Question Parsing Scheme
	 * 'P1' = Start Of Question Text
	 * 'P2' = Option A Text
	 * 'P3' = Option B Text
	 * 'P4' = Option C Text
	 * 'P5' = Option D Text
	 * 'P6' = Image Link
	 * 'P7' = Question Comment
	 * 'P8' = Correct Option Number
	 */
	public void getQuestion() {

		// All markers and slices use the trimmed text, so the indexes stay consistent; trimming
		// mainly drops the line break before the next "[n]" marker.
		int p1 = questionRaw.trim().indexOf("P1");
		// indexOf takes the first match, so text before a marker must not hold "P1".."P8", and a
		// missing marker gives -1.
		int p2 = questionRaw.trim().indexOf("P2");
		int p3 = questionRaw.trim().indexOf("P3");
		int p4 = questionRaw.trim().indexOf("P4");
		int p5 = questionRaw.trim().indexOf("P5");
		int p6 = questionRaw.trim().indexOf("P6");
		int p7 = questionRaw.trim().indexOf("P7");
		int p8 = questionRaw.trim().indexOf("P8");
		// LAST POINT
		int lenBook = questionRaw.trim().length();

		// Example: "[3]P1Capital of France?P2RomeP3ParisP4OsloP5CairoP6/blank.gifP7XP82" gives
		// TextQ "Capital of France?", TextA "Rome" through TextD "Cairo", TextImg "/blank.gif",
		// TextComment "X" and correctAnswerKey "2".
		try {
			// Each marker is two characters long
			TextQ = questionRaw.trim().substring(p1 + 2, p2);
			TextA = questionRaw.trim().substring(p2 + 2, p3);
			TextB = questionRaw.trim().substring(p3 + 2, p4);
			TextC = questionRaw.trim().substring(p4 + 2, p5);
			TextD = questionRaw.trim().substring(p5 + 2, p6);
			TextImg = questionRaw.trim().substring(p6 + 2, p7);
			TextComment = questionRaw.trim().substring(p7 + 2, p8);
			// The answer key runs to the end of the trimmed slice, so it carries no trailing line
			// break.
			correctAnswerKey = questionRaw.trim().substring(p8 + 2, lenBook);
		} catch (Exception e) {
			// If a marker is missing, fields assigned before the failing substring hold new text
			// and the rest keep the previous question's values.
			System.out.println("MA ERROR:" + e);
		}

		// Runs even when parsing failed, so the saved choice still follows q_num.
		readSavedChoice(); // Attach Answer To Question

	} // End Of GetQuestion

	// Reads the saved option of the current question from mergedAnswers
	public void readSavedChoice() {

		// Entries are "-<n>", a two-letter flag "NO" or "YS", then the option digit, and the
		// record ends with a "-(cnt+1)" entry.
		int nextPos = q_num + 1;

		String nowText = String.valueOf(q_num); // Example = "11"
		String nextText = String.valueOf(nextPos); // Example = "12"

		// Entries are in ascending order, and any other number that starts with the same digits is
		// larger, so the first "-n" match is the entry for question n.
		String findText = "-" + nowText; // Example = "-11"
		nextText = "-" + nextText; // Example = "-12"
		int findLength = findText.length();
		int a = mergedAnswers.indexOf(findText); // First Marker
		int b = mergedAnswers.indexOf(nextText); // Second Marker
		// Extract Now
		String choiceText = mergedAnswers.substring(a + 2 + findLength, b);

		int checkedChoice = 0;
		try {
			// An empty or non-numeric slice leaves 0, meaning no choice.
			checkedChoice = Integer.parseInt(choiceText);
		} catch (NumberFormatException nfe) {
		}

		// Return
		checked_option = checkedChoice;
	}

	// Stores the chosen option, marked YS when correct and NO otherwise
	public void recordAnswer() {
		// An unparsable key leaves 0, which never equals the 1..4 set by r1..r4, so the answer is
		// stored as NO.
		int realAnswer = 0;
		try {
			realAnswer = Integer.parseInt(correctAnswerKey.trim());
		} catch (NumberFormatException nfe) {
		}

		int nextPos = q_num + 1;
		String nowText = String.valueOf(q_num); // Example = "11"
		String nextText = String.valueOf(nextPos);
		String findText = "-" + nowText; // Example = "-11"
		nextText = "-" + nextText;
		int findLength = findText.length();
		int a = mergedAnswers.indexOf(findText);
		int b = mergedAnswers.indexOf(nextText);
		// Extract Now
		String choiceText = mergedAnswers.substring(a + 2 + findLength, b);

		// Example for question 7 with key 2: choosing 3 turns "-7NO0" into "-7NO3", and choosing 2
		// next turns "-7NO3" into "-7YS2".
		if (realAnswer == checked_option) {

			// Add Correct Answer to List
			try {
				// replaceAll takes a regex, but these patterns hold only '-', digits and letters,
				// so they match literally, and the leading '-' keeps "-7NO0" from matching inside
				// "-17NO0".
				mergedAnswers = mergedAnswers.replaceAll("-" + q_num + "NO" + choiceText, "-" + q_num + "YS" + checked_option);
			} catch (Exception e) {
			}

		} else {

			try {
				// A wrong choice first clears an earlier YS flag; only one of the two replacements
				// can match the current entry.
				mergedAnswers = mergedAnswers.replaceAll("-" + q_num + "YS" + choiceText, "-" + q_num + "NO" + checked_option);
				mergedAnswers = mergedAnswers.replaceAll("-" + q_num + "NO" + choiceText, "-" + q_num + "NO" + checked_option);
			} catch (Exception e) {
			}

		}
	}

	public void addTime() {
		Toast.makeText(NEW_Q.this, "45 minutes added!", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Non-cancelable alert built from alertTitle and alertMessage, so set both before calling.
	 */
	public void showRetryDialog() {

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(alertTitle);
		dialog.setMessage(alertMessage);
		dialog.setButton("OK", new NewQRetryListener(this));
		dialog.setIcon(R.drawable.tip);
		dialog.setCancelable(false);
		dialog.show();
	}

	public void denyMoreTime() {

		// Both alert fields must be set before showRetryDialog reads them.
		alertTitle = "Access Denied!";
		alertMessage = "No extra time is Passworded Exam. Kindly Submit.";
		showRetryDialog();

		Toast.makeText(NEW_Q.this, "No extra time is Passworded Exam!",
				Toast.LENGTH_SHORT).show();
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(500);
	}

	/**
	 * Exam Mode time-up check. Example with totaltime 90: after 5,400,000 ms, 5,400,000 / 60,000 =
	 * 90, so 0 minutes are left and the dialog appears; the shown question stays the current one.
	 */
	public void checkTimeUp() {

		now = System.currentTimeMillis();
		// Elapsed milliseconds divided by 60,000 truncates, so with 89 min 59 s elapsed, 1 of 90
		// minutes is still left.
		totaltime_me = (int) (totaltime - (now - stime) / (1000 * 60));

		if (totaltime_me <= 0) {
			NewQExamPassListener dialogClickListener = new NewQExamPassListener(this);
			// Build the dialog
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// setCancelable applies to the dialog returned by show, so back cannot dismiss it;
			// once time is up, each later Exam Mode page load shows it again.
			builder.setMessage("Your time is up. Do you need more time?")
					.setPositiveButton("Yes", dialogClickListener)
					.setNegativeButton("No", dialogClickListener).show().setCancelable(false);
		}
	}

	public void fixTimer() {

		// 0 is Context.MODE_PRIVATE, the same preferences file that pushAnswer and loadBook use.
		SharedPreferences settings = getSharedPreferences(
				getString(R.string.storage_point), 0);
		appCode = settings.getString("APPCODE", "Not Available");
		clockerTime = settings.getLong("CLOCKER", 0);

		now = System.currentTimeMillis(); // Time Now in Milliseconds
		// Plain countdown from stime; replaced below when appCode has 13 characters.
		totaltime_me = (int) (totaltime - (now - stime) / (1000 * 60));

		// ACTIVATION CHECK
		if (appCode.trim().length() == 13) {
			// Here elapsed time is measured from clockerTime instead of stime.
			totaltime_me = (int) (totaltime - (now - clockerTime) / (1000 * 60));
			// Back to OPEN once more than 3 minutes passed since the clocker time
			if (totaltime_me <= totaltime - 3) {
				moveObj = new Intent(NEW_Q.this, OPEN.class);
				startActivity(moveObj);
				// finish after startActivity removes this screen from the back stack.
				finish();
			} else if (now < clockerTime) { // Clock set before the clocker time
				moveObj = new Intent(NEW_Q.this, OPEN.class);
				startActivity(moveObj);
				finish();
			}
		} else if (totaltime_me <= 0 && allow_alert == 1) {
			allow_alert = 0;
			Toast.makeText(NEW_Q.this, "Time is Up",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void shareApp() {

		// Sends plain text through a chooser, so the user picks the receiving app each time.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");

		share.putExtra(Intent.EXTRA_SUBJECT, "=> ");

		// Add data to the intent, the receiving app will decide what to do with
		// it.
		share.putExtra(
				Intent.EXTRA_TEXT,
				"Download Exam Key Points app for WAEC, JAMB, NECO & NABTEB. It covers topics in More info on this app @ www.examapp.example or Call: 08000000000 ,08000000001");

		startActivity(Intent.createChooser(share, "Share app via"));
	}

	/**
	 * Non-cancelable alert built from alertTitle and alertMessage, so set both before calling.
	 */
	public void showAlert() {

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(alertTitle);
		dialog.setMessage(alertMessage);
		// Add the button
		dialog.setButton("OK", new NewQDismissListener(
				this));
		dialog.setIcon(R.drawable.tip);
		dialog.setCancelable(false);
		dialog.show();
	}

	public void openMainMenu() {

		// Example: subject "MATHS", yearLabel "2012" and q_num 7 give "sb=MATHS&yr=2012&qn=7".
		reportQuery = "sb=" + subject_n + "&yr=" + yearLabel + "&qn=" + q_num;

		reportInfo = subject_n + ", " + yearLabel + ", Question:" + q_num;
		now = System.currentTimeMillis();
		// Minutes left go to the menu as "my_timer"; this screen is not finished, so it stays
		// under the menu.
		totaltime_me = (int) (totaltime - (now - stime) / (1000 * 60));

		moveObj = new Intent(NEW_Q.this, NEW_MENU.class);
		Bundle extras = new Bundle();
		extras.putInt("my_timer", totaltime_me);
		extras.putString("da_report", reportInfo);
		extras.putString("da_report_2", reportQuery);
		extras.putString("mysubject", subject_n);

		moveObj.putExtras(extras);
		startActivity(moveObj);
	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed is not called, so the back key only shows this confirmation, and
		// NewQFinishListener handles the two buttons.
		NewQFinishListener dialogClickListener = new NewQFinishListener(this);
		// Build the dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"Are you sure? You will return back to the Main Menu.")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show().setCancelable(false);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.rate_button:
			shareApp();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		setContentView(R.layout.new_q);

		// Views must be bound before reloadPage and resetRadiobtns use them.
		wv = (WebView) findViewById(R.id.readmessage_webkit);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);
		radio3 = (RadioButton) findViewById(R.id.radio3);
		radio4 = (RadioButton) findViewById(R.id.radio4);

		wv.setOnLongClickListener(new NewQLongClickListener(this));
		wv.setLongClickable(false);
		// Check Time Remaining
		fixTimer();

		try {
			// Missing extras raise an exception that is swallowed, leaving subject_n empty, which
			// loads no book.
			subject_n = getIntent().getExtras().getString("mysubject");
		} catch (Exception e) {
		}

		// Also loads the exam mode and year from the preferences
		reloadPage();

		// Check Mode
		// ===================//
		if (mode == 3) {
			// mode and check_year are known only after reloadPage has run loadBook, so this block
			// comes after it; the first page was therefore drawn with the default 50-question cnt
			// and record.
			titleSuffix = " (Answer Mode)";
			// Answer Mode never runs checkTimeUp from pushAnswer. The 120 minutes still feed
			// fixTimer and the my_timer extra.
			totaltime = 120;

			if (subject_n.trim().equals("BIOLOGY")) {
				// Year codes 7 and up (2014 on) give BIOLOGY 50 questions and ENGLISH 80; earlier
				// codes give 60 and 100.
				if (check_year >= 7) { cnt = 50; }
				else { cnt = 60; }
			} else if (subject_n.equals("ENGLISH")) {
				if (check_year >= 7) { cnt = 80; }
				else { cnt = 100; }
			} else if (subject_n.trim().equals("ORAL_ENGLISH")) {
				cnt = 60;
			} else {
				cnt = 50;
			}
		} else {
			// The record set below replaces the one used for the first page, but it is not saved
			// until the next reloadPage.
			titleSuffix = " (Exam Mode)";

			if (subject_n.trim().equals("BIOLOGY")) {
				// Each record holds cnt + 1 entries: one per question plus "-(cnt+1)", which
				// readSavedChoice needs as the end marker of the last question. Answer Mode keeps the
				// field's 50-question default.
				if (check_year >= 7) { cnt = 50; mergedAnswers = "-1NO0-2NO0-3NO0-4NO0-5NO0-6NO0-7NO0-8NO0-9NO0-10NO0-11NO0-12NO0-13NO0-14NO0-15NO0-16NO0-17NO0-18NO0-19NO0-20NO0-21NO0-22NO0-23NO0-24NO0-25NO0-26NO0-27NO0-28NO0-29NO0-30NO0-31NO0-32NO0-33NO0-34NO0-35NO0-36NO0-37NO0-38NO0-39NO0-40NO0-41NO0-42NO0-43NO0-44NO0-45NO0-46NO0-47NO0-48NO0-49NO0-50NO0-51NO"; }
				else { cnt = 60; mergedAnswers = "-1NO0-2NO0-3NO0-4NO0-5NO0-6NO0-7NO0-8NO0-9NO0-10NO0-11NO0-12NO0-13NO0-14NO0-15NO0-16NO0-17NO0-18NO0-19NO0-20NO0-21NO0-22NO0-23NO0-24NO0-25NO0-26NO0-27NO0-28NO0-29NO0-30NO0-31NO0-32NO0-33NO0-34NO0-35NO0-36NO0-37NO0-38NO0-39NO0-40NO0-41NO0-42NO0-43NO0-44NO0-45NO0-46NO0-47NO0-48NO0-49NO0-50NO0-51NO0-52NO0-53NO0-54NO0-55NO0-56NO0-57NO0-58NO0-59NO0-60NO0-61NO0"; }
			} else if (subject_n.equals("ENGLISH")) {
				// The record length matches cnt: 80 entries plus "-81NO0" for ENGLISH from code 7
				// on.
				if (check_year >= 7) { cnt = 80; mergedAnswers = "-1NO0-2NO0-3NO0-4NO0-5NO0-6NO0-7NO0-8NO0-9NO0-10NO0-11NO0-12NO0-13NO0-14NO0-15NO0-16NO0-17NO0-18NO0-19NO0-20NO0-21NO0-22NO0-23NO0-24NO0-25NO0-26NO0-27NO0-28NO0-29NO0-30NO0-31NO0-32NO0-33NO0-34NO0-35NO0-36NO0-37NO0-38NO0-39NO0-40NO0-41NO0-42NO0-43NO0-44NO0-45NO0-46NO0-47NO0-48NO0-49NO0-50NO0-51NO0-52NO0-53NO0-54NO0-55NO0-56NO0-57NO0-58NO0-59NO0-60NO0-61NO0-62NO0-63NO0-64NO0-65NO0-66NO0-67NO0-68NO0-69NO0-70NO0-71NO0-72NO0-73NO0-74NO0-75NO0-76NO0-77NO0-78NO0-79NO0-80NO0-81NO0"; }
				else { cnt = 100; mergedAnswers = "-1NO0-2NO0-3NO0-4NO0-5NO0-6NO0-7NO0-8NO0-9NO0-10NO0-11NO0-12NO0-13NO0-14NO0-15NO0-16NO0-17NO0-18NO0-19NO0-20NO0-21NO0-22NO0-23NO0-24NO0-25NO0-26NO0-27NO0-28NO0-29NO0-30NO0-31NO0-32NO0-33NO0-34NO0-35NO0-36NO0-37NO0-38NO0-39NO0-40NO0-41NO0-42NO0-43NO0-44NO0-45NO0-46NO0-47NO0-48NO0-49NO0-50NO0-51NO0-52NO0-53NO0-54NO0-55NO0-56NO0-57NO0-58NO0-59NO0-60NO0-61NO0-62NO0-63NO0-64NO0-65NO0-66NO0-67NO0-68NO0-69NO0-70NO0-71NO0-72NO0-73NO0-74NO0-75NO0-76NO0-77NO0-78NO0-79NO0-80NO0-81NO0-82NO0-83NO0-84NO0-85NO0-86NO0-87NO0-88NO0-89NO0-90NO0-91NO0-92NO0-93NO0-94NO0-95NO0-96NO0-97NO0-98NO0-99NO0-100NO0-101NO"; }
			} else if (subject_n.trim().equals("ORAL_ENGLISH")) {
				cnt = 60; mergedAnswers = "-1NO0-2NO0-3NO0-4NO0-5NO0-6NO0-7NO0-8NO0-9NO0-10NO0-11NO0-12NO0-13NO0-14NO0-15NO0-16NO0-17NO0-18NO0-19NO0-20NO0-21NO0-22NO0-23NO0-24NO0-25NO0-26NO0-27NO0-28NO0-29NO0-30NO0-31NO0-32NO0-33NO0-34NO0-35NO0-36NO0-37NO0-38NO0-39NO0-40NO0-41NO0-42NO0-43NO0-44NO0-45NO0-46NO0-47NO0-48NO0-49NO0-50NO0-51NO0-52NO0-53NO0-54NO0-55NO0-56NO0-57NO0-58NO0-59NO0-60NO0-61NO0";
			} else {
				cnt = 50; mergedAnswers = "-1NO0-2NO0-3NO0-4NO0-5NO0-6NO0-7NO0-8NO0-9NO0-10NO0-11NO0-12NO0-13NO0-14NO0-15NO0-16NO0-17NO0-18NO0-19NO0-20NO0-21NO0-22NO0-23NO0-24NO0-25NO0-26NO0-27NO0-28NO0-29NO0-30NO0-31NO0-32NO0-33NO0-34NO0-35NO0-36NO0-37NO0-38NO0-39NO0-40NO0-41NO0-42NO0-43NO0-44NO0-45NO0-46NO0-47NO0-48NO0-49NO0-50NO0-51NO";
			}
		}

		// Example title: "MATHS - 2012 (Exam Mode)"; yearLabel comes from the loadBook run inside
		// reloadPage.
		TextView title = (TextView) findViewById(android.R.attr.label);
		title.setText(subject_n + " - " + yearLabel + titleSuffix);
		// ===================//

		wv.setWebViewClient(new WebViewClient());
		// A WebView keeps one client, so this NewQWebViewClient replaces the plain one set just
		// before.
		wc = new NewQWebViewClient(this);
		wv.setWebViewClient(wc);
	}

	// Called before the activity is destroyed by the system (either manually or
	// by the system to conserve memory).
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// Fired before going into the background.
	@Override
	protected void onPause() {
		super.onPause();
	}

	// Called when the activity is no longer visible to the user.
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 *  Will Show Exam Mode Only Alert Message
	 */
	public void showExamModeError() {
		// Clears any check the tap made, since Answer Mode records nothing.
		resetRadiobtns();
		alertTitle = "Error";
		alertMessage = "These options ONLY work in Exam Mode.";
		showAlert();
	}

	/**
	 *  Shows the Exam Mode Only alert and reloads the current page
	 */
	public void showExamModeErrorAndReload() {
		// Redraws the page as last built, without reading the book or the record again.
		resetRadiobtns();
		alertTitle = "Error";
		alertMessage = "These options ONLY work in Exam Mode.";
		showAlert();
		// Reload Old
		wv.loadDataWithBaseURL(iURL, fullHtml + answerDetails, "text/html", "UTF-8", null);
	}

	/**
	 * Restores the unchecked state and the #9D0000 background on all four buttons; the option
	 * handlers mark the chosen button black.
	 */
	public void resetRadiobtns() {

		// Show Default
		radio1.setBackgroundColor(Color.parseColor("#9D0000"));
		radio2.setBackgroundColor(Color.parseColor("#9D0000"));
		radio3.setBackgroundColor(Color.parseColor("#9D0000"));
		radio4.setBackgroundColor(Color.parseColor("#9D0000"));

		radio1.setChecked(false);
		radio2.setChecked(false);
		radio3.setChecked(false);
		radio4.setChecked(false);
	}

	/// OPTION A
	public void r1(View view) {
		needsRefresh = 0;
		if (mode == 3) {
			// Answer Mode blocks answering and records nothing.
			showExamModeError();
		} else {
			// checked_option must be set before recordAnswer, which writes it into mergedAnswers.
			// reloadPage then reads it back through readSavedChoice, so the steps cannot be swapped.
			checked_option = 1;
			resetRadiobtns();
			// Writes the choice into mergedAnswers as YS or NO by comparing it with
			// correctAnswerKey.
			recordAnswer();
			dA = borderBox1 + "<b>A: </b>" + TextA + tCLOSE;
			resetRadiobtns();
			if (radio1.isChecked()) {
				radio1.setChecked(false);
				radio1.setBackgroundColor(Color.parseColor("#9D0000"));
			} else {
				radio1.setChecked(true);
				radio1.setBackgroundColor(Color.parseColor("#000000"));
			}
			// reloadPage reads the choice back, saves the record and redraws; it leaves the radio
			// buttons as set here.
			reloadPage();
		}
	}

	/// OPTION B
	public void r2(View view) {
		needsRefresh = 0;
		if (mode == 3) {
			showExamModeError();
		} else {
			// Same steps as r1 for option B; the buttons are reset after recordAnswer, which does
			// not touch them.
			checked_option = 2;
			recordAnswer();
			dB = borderBox1 + "<b>B: </b>" + TextB + tCLOSE;
			resetRadiobtns();
			if (radio2.isChecked()) {
				radio2.setChecked(false);
				radio2.setBackgroundColor(Color.parseColor("#9D0000"));
			} else {
				radio2.setChecked(true);
				radio2.setBackgroundColor(Color.parseColor("#000000"));
			}
			reloadPage();
		}
	}

	/// OPTION C
	public void r3(View view) {
		needsRefresh = 0;
		if (mode == 3) {
			showExamModeError();
		} else {
			// Option C follows the same order: set checked_option, record, then reload.
			checked_option = 3;
			recordAnswer();
			dC = borderBox1 + "<b>C: </b>" + TextC + tCLOSE;
			resetRadiobtns();
			if (radio3.isChecked()) {
				radio3.setChecked(false);
				radio3.setBackgroundColor(Color.parseColor("#9D0000"));
			} else {
				radio3.setChecked(true);
				radio3.setBackgroundColor(Color.parseColor("#000000"));
			}
			reloadPage();
		}
	}

	/// OPTION D
	public void r4(View view) {
		needsRefresh = 0;
		if (mode == 3) {
			showExamModeError();
		} else {
			// Option D is stored as 4 in the record, and reloadPage marks it as D.
			checked_option = 4;
			recordAnswer();
			dD = borderBox1 + "<b>D: </b>" + TextD + tCLOSE;
			resetRadiobtns();
			if (radio4.isChecked()) {
				radio4.setChecked(false);
				radio4.setBackgroundColor(Color.parseColor("#9D0000"));
			} else {
				radio4.setChecked(true);
				radio4.setBackgroundColor(Color.parseColor("#000000"));
			}
			reloadPage();
		}
	}
}
