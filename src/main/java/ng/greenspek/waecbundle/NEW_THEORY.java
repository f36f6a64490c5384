/*
 * Shows past theory questions for one subject and year in a WebView, one page at a time, and in
 * answer mode adds the answers below each question. onCreate reads the mode, year index and
 * subject from shared preferences and the timer and report values from the launching intent.
 * loadQuestion then picks a raw text resource from the subject, year index and questionNumber.
 * parseQuestion cuts the question and answer out of that resource, and the result is rendered as
 * HTML. The arrow handlers shift questionNumber and reload, and checkTimer runs before each of
 * them and may send the user to OPEN. Opening the menu passes the current subject, year, page and
 * minutes left to NEW_THEORY_MENU.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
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
 * All state lives in instance fields that the methods share. loadQuestion writes year, rawText,
 * questionText, answerText and html, and openMenu and showEndDialog read year afterwards, so year
 * only holds a value once loadQuestion has run for a matching subject and year index.
 */
public class NEW_THEORY extends Activity implements View.OnClickListener {

	/**
	 * Bound from the layout in onCreate. clearRadios unchecks all four whenever r1 to r4 report
	 * that the options do not apply on this screen.
	 */
	RadioButton option1Radio;
	RadioButton option2Radio;
	RadioButton option3Radio;
	RadioButton option4Radio;

	/**
	 * Reused for each launch: checkTimer builds it for OPEN and openMenu builds it for
	 * NEW_THEORY_MENU.
	 */
	Intent intent;

	/**
	 * Target of every render. loadQuestion replaces its whole content on each page change.
	 */
	WebView webView;

	/**
	 * Wall-clock time in milliseconds, refreshed by checkTimer and openMenu just before each
	 * minutes-left calculation.
	 */
	long now;
	/**
	 * HTML appended after the answers in answer mode. onCreate fills it only when the preference
	 * subject is ENGLISH, so for other subjects it adds nothing.
	 */
	String note = "";
	String report = "";

	/**
	 * onCreate copies the extras my_timer, da_report, da_report_2 and mysubject into this field
	 * and into report, reportQueryExtra and subject. If the intent carries no extras bundle, all
	 * four keep these initial values.
	 */
	int timerMinutes = 0;
	String reportQueryExtra = "";
	/**
	 * Subject from the intent extras. openMenu builds its report strings from this field, while
	 * the choice of question resources goes by savedSubject from preferences.
	 */
	String subject = "";
	/**
	 * Base URL for loadDataWithBaseURL, so relative links inside the question HTML resolve against
	 * the app's assets folder.
	 */
	String assetBaseUrl = "file:///android_asset/";
	/**
	 * Suffix for the title bar, chosen from mode in onCreate. Its leading space plus the space
	 * onCreate inserts gives two spaces, as in 'MATHS - 2010  (Answer Mode)'.
	 */
	String modeLabel = "";
	/**
	 * Subject from preferences key MaSubject. loadQuestion compares it exactly against upper-case
	 * names such as MATHS or CRK, and a value that matches none of them loads no resource.
	 */
	String savedSubject = "";
	/**
	 * Preferences key MaMode. Only the value 3 shows answers; every other value, including the
	 * default 0, is exam mode with the question alone.
	 */
	int mode = 0;
	/**
	 * Preferences key MaStuff. loadQuestion maps 2 to 2009 and steps one year per index up to 11
	 * for 2018; Literature accepts only 6 to 10. Any other index leaves year and rawText
	 * unchanged.
	 */
	int yearIndex = 0;
	/**
	 * Four-digit year string set by loadQuestion; it stays empty until a subject and year index
	 * match.
	 */
	String year = "";
	/**
	 * Page number within the chosen year, starting at 1. The arrow handlers move it by one and
	 * loadQuestion resets it to 1 when it leaves the valid range.
	 */
	int questionNumber = 1;

	/**
	 * Whole text of the last resource read, including its [Q] and [/Q] and [A] and [/A] markers.
	 * It is kept between pages, so a call in which no branch matches re-parses the previous text.
	 */
	String rawText = "";
	String html = "";
	/**
	 * Question and answer bodies cut from rawText by parseQuestion. When parsing fails they keep
	 * the previous page's text.
	 */
	String questionText = "";
	String answerText = "";

	/**
	 * Fixed when the activity object is created. checkTimer (when APPCODE is not 13 characters)
	 * and openMenu count minutes left from this instant.
	 */
	long startTime = System.currentTimeMillis();
	int limit = 50;

	/**
	 * timeLeft is recomputed before each use as totalMinutes minus whole elapsed minutes.
	 * totalMinutes is only assigned here, so the budget is 120 minutes.
	 */
	int timeLeft = 120;
	int totalMinutes = 120;

	/**
	 * Both are copied from preferences keys APPCODE and CLOCKER on every checkTimer call, so
	 * values written elsewhere take effect at the next arrow press.
	 */
	String appCode = "";
	long savedClock = 0L;
	/**
	 * Starts at 1 and drops to 0 after the first 'Time is Up' toast, so the toast appears at most
	 * once per activity instance.
	 */
	int timeUpShown = 1;

	/**
	 * Built by openMenu from the current subject, year and page, and passed to the menu screen.
	 */
	String reportQuery = "";
	String reportTitle = "";

	/**
	 * Opens the menu directly, without the checkTimer call that daBWx makes first.
	 */
	public void Img12(View view) {
		openMenu();
	}

	/**
	 * Called from onCreate for ENGLISH only, just before loadQuestion renders page 1 beneath it.
	 * The dialog is not cancelable, so back presses and outside taps leave it open, and only the
	 * 'Got it' button, handled by NewTheoryDismissListener, closes it.
	 */
	public void showNoteDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle("Please Note!");
		dialog.setMessage("English theory question ALWAYS have the following: informal letter, formal letter, article for publication, debate, a story or narration, summary and comprehension. Answers here are with Examples.");
		dialog.setButton("Got it", new NewTheoryDismissListener(this));
		dialog.setIcon(R.drawable.tip);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Reads a whole raw resource as UTF-8 text, line by line, and returns null if a read fails. It
	 * is static and takes the activity only to reach getResources().
	 */
	public static String readRawResource(NEW_THEORY theory, int resource) {
		InputStream inputStream = theory.getResources().openRawResource(
				resource);
		InputStreamReader inputReader = null;
		// Every Java platform must support UTF-8, so this catch is not expected to run.
		try {
			inputReader = new InputStreamReader(inputStream, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(inputReader);
		StringBuilder builder = new StringBuilder();
		String line = null;
		// try-with-resources on the existing reader closes it, and with it the resource stream
		// underneath, on both the normal return and the IOException path.
		try (reader) {
			while (true) {
				line = reader.readLine();
				if (line == null)
					break;
				// readLine strips each line terminator, so '\n' is added back whatever the file
				// used. An empty resource gives an empty string, and a one-line file holding x
				// gives 'x\n'.
				builder.append(line).append('\n');
			}
			return builder.toString();
		} catch (IOException e) {
			// A read failure is reported to the caller as null rather than as an exception.
			return null;
		}
	}

	/**
	 * Chooses the resource for savedSubject, yearIndex and questionNumber through nested branches,
	 * sets year to match, and then parses and renders it. The subjects are tested with separate
	 * ifs, but savedSubject can equal only one name. A questionNumber past the last page, or below
	 * 1, reaches each year's final else: the number resets to 1, page 1 is loaded, and the end
	 * dialog opens over it. Example: MATHS with yearIndex 3 and questionNumber 6 gives year
	 * '2010', page 1 and the dialog.
	 */
	public void loadQuestion() {
		// Mathematics has five pages for each year, yearIndex 2 to 11.
		if (savedSubject.equals("MATHS")) {
			// Each yearIndex step is one year, with 2 giving 2009; the same mapping repeats in
			// every subject block below.
			if (yearIndex == 2) {
				// year is set before the page branch, so showEndDialog, which may be called inside
				// that branch, already shows the right year.
				year = "2009";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_09_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_09_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_09_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_09_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_09_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_09_1);
					// The dialog is shown before parseQuestion and the WebView load at the end of
					// this method, so page 1 is rendered beneath it.
					showEndDialog();
				}
			} else if (yearIndex == 3) {
				year = "2010";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_10_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_10_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_10_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_10_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_10_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_10_1);
					showEndDialog();
				}
			} else if (yearIndex == 4) {
				year = "2011";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_11_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_11_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_11_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_11_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_11_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_11_1);
					showEndDialog();
				}
			} else if (yearIndex == 5) {
				year = "2012";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_12_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_12_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_12_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_12_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_12_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_12_1);
					showEndDialog();
				}
			} else if (yearIndex == 6) {
				year = "2013";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_13_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_13_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_13_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_13_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_13_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_13_1);
					showEndDialog();
				}
			} else if (yearIndex == 7) {
				year = "2014";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_14_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_14_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_14_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_14_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_14_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_14_1);
					showEndDialog();
				}
			} else if (yearIndex == 8) {
				year = "2015";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_15_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_15_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_15_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_15_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_15_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_15_1);
					showEndDialog();
				}
			} else if (yearIndex == 9) {
				year = "2016";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_16_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_16_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_16_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_16_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_16_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_16_1);
					showEndDialog();
				}
			} else if (yearIndex == 10) {
				year = "2017";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_17_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_17_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_17_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_17_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_17_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_17_1);
					showEndDialog();
				}
			} else if (yearIndex == 11) {
				year = "2018";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_maths_18_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_maths_18_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_maths_18_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_maths_18_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_maths_18_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_maths_18_1);
					showEndDialog();
				}
			}
		}

		// English has seven pages for each year. Pages 1 to 5 are resources for that year, while
		// pages 6 and 7 load two shared resources, so the wrap back to page 1 comes at 8 instead
		// of 6.
		if (savedSubject.equals("ENGLISH")) {
			if (yearIndex == 2) {
				year = "2009";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_09_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_09_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_09_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_09_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_09_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_09_1);
					showEndDialog();
				}
			} else if (yearIndex == 3) {
				year = "2010";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_10_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_10_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_10_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_10_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_10_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_10_1);
					showEndDialog();
				}
			} else if (yearIndex == 4) {
				year = "2011";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_11_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_11_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_11_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_11_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_11_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_11_1);
					showEndDialog();
				}
			} else if (yearIndex == 5) {
				year = "2012";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_12_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_12_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_12_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_12_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_12_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_12_1);
					showEndDialog();
				}
			} else if (yearIndex == 6) {
				year = "2013";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_13_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_13_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_13_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_13_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_13_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_13_1);
					showEndDialog();
				}
			} else if (yearIndex == 7) {
				year = "2014";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_14_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_14_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_14_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_14_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_14_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_14_1);
					showEndDialog();
				}
			} else if (yearIndex == 8) {
				year = "2015";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_15_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_15_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_15_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_15_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_15_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_15_1);
					showEndDialog();
				}
			} else if (yearIndex == 9) {
				year = "2016";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_16_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_16_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_16_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_16_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_16_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_16_1);
					showEndDialog();
				}
			} else if (yearIndex == 10) {
				year = "2017";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_17_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_17_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_17_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_17_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_17_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_17_1);
					showEndDialog();
				}
			} else if (yearIndex == 11) {
				year = "2018";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_english_18_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_english_18_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_english_18_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_english_18_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_english_18_5);
				} else if (questionNumber == 6) {
					rawText = readRawResource(this, R.raw.t_english_1x);
				} else if (questionNumber == 7) {
					rawText = readRawResource(this, R.raw.t_english_2x);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_english_18_1);
					showEndDialog();
				}
			}
		}

		// Chemistry follows the MATHS layout exactly: yearIndex 2 to 11, pages 1 to 5, and a wrap
		// to page 1 at 0 or 6.
		if (savedSubject.equals("CHEMISTRY")) {
			if (yearIndex == 2) {
				year = "2009";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_09_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_09_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_09_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_09_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_09_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_09_1);
					showEndDialog();
				}
			} else if (yearIndex == 3) {
				year = "2010";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_10_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_10_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_10_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_10_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_10_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_10_1);
					showEndDialog();
				}
			} else if (yearIndex == 4) {
				year = "2011";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_11_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_11_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_11_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_11_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_11_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_11_1);
					showEndDialog();
				}
			} else if (yearIndex == 5) {
				year = "2012";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_12_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_12_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_12_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_12_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_12_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_12_1);
					showEndDialog();
				}
			} else if (yearIndex == 6) {
				year = "2013";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_13_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_13_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_13_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_13_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_13_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_13_1);
					showEndDialog();
				}
			} else if (yearIndex == 7) {
				year = "2014";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_14_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_14_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_14_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_14_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_14_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_14_1);
					showEndDialog();
				}
			} else if (yearIndex == 8) {
				year = "2015";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_15_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_15_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_15_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_15_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_15_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_15_1);
					showEndDialog();
				}
			} else if (yearIndex == 9) {
				year = "2016";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_16_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_16_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_16_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_16_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_16_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_16_1);
					showEndDialog();
				}
			} else if (yearIndex == 10) {
				year = "2017";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_17_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_17_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_17_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_17_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_17_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_17_1);
					showEndDialog();
				}
			} else if (yearIndex == 11) {
				year = "2018";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_chemistry_18_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_chemistry_18_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_chemistry_18_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_chemistry_18_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_chemistry_18_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_chemistry_18_1);
					showEndDialog();
				}
			}
		}

		// Biology uses the same five-page layout with the t_biology resources.
		if (savedSubject.equals("BIOLOGY")) {
			if (yearIndex == 2) {
				year = "2009";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_09_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_09_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_09_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_09_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_09_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_09_1);
					showEndDialog();
				}
			} else if (yearIndex == 3) {
				year = "2010";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_10_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_10_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_10_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_10_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_10_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_10_1);
					showEndDialog();
				}
			} else if (yearIndex == 4) {
				year = "2011";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_11_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_11_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_11_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_11_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_11_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_11_1);
					showEndDialog();
				}
			} else if (yearIndex == 5) {
				year = "2012";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_12_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_12_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_12_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_12_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_12_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_12_1);
					showEndDialog();
				}
			} else if (yearIndex == 6) {
				year = "2013";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_13_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_13_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_13_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_13_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_13_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_13_1);
					showEndDialog();
				}
			} else if (yearIndex == 7) {
				year = "2014";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_14_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_14_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_14_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_14_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_14_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_14_1);
					showEndDialog();
				}
			} else if (yearIndex == 8) {
				year = "2015";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_15_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_15_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_15_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_15_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_15_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_15_1);
					showEndDialog();
				}
			} else if (yearIndex == 9) {
				year = "2016";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_16_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_16_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_16_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_16_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_16_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_16_1);
					showEndDialog();
				}
			} else if (yearIndex == 10) {
				year = "2017";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_17_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_17_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_17_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_17_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_17_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_17_1);
					showEndDialog();
				}
			} else if (yearIndex == 11) {
				year = "2018";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_biology_18_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_biology_18_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_biology_18_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_biology_18_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_biology_18_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_biology_18_1);
					showEndDialog();
				}
			}
		}

		// Physics uses the same five-page layout with the t_physics resources.
		if (savedSubject.equals("PHYSICS")) {
			if (yearIndex == 2) {
				year = "2009";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_09_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_09_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_09_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_09_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_09_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_09_1);
					showEndDialog();
				}
			} else if (yearIndex == 3) {
				year = "2010";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_10_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_10_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_10_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_10_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_10_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_10_1);
					showEndDialog();
				}
			} else if (yearIndex == 4) {
				year = "2011";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_11_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_11_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_11_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_11_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_11_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_11_1);
					showEndDialog();
				}
			} else if (yearIndex == 5) {
				year = "2012";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_12_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_12_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_12_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_12_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_12_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_12_1);
					showEndDialog();
				}
			} else if (yearIndex == 6) {
				year = "2013";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_13_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_13_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_13_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_13_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_13_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_13_1);
					showEndDialog();
				}
			} else if (yearIndex == 7) {
				year = "2014";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_14_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_14_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_14_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_14_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_14_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_14_1);
					showEndDialog();
				}
			} else if (yearIndex == 8) {
				year = "2015";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_15_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_15_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_15_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_15_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_15_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_15_1);
					showEndDialog();
				}
			} else if (yearIndex == 9) {
				year = "2016";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_16_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_16_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_16_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_16_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_16_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_16_1);
					showEndDialog();
				}
			} else if (yearIndex == 10) {
				year = "2017";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_17_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_17_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_17_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_17_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_17_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_17_1);
					showEndDialog();
				}
			} else if (yearIndex == 11) {
				year = "2018";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_physics_18_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_physics_18_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_physics_18_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_physics_18_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_physics_18_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_physics_18_1);
					showEndDialog();
				}
			}
		}

		// Economics uses the same five-page layout with the t_economics resources.
		if (savedSubject.equals("ECONOMICS")) {
			if (yearIndex == 2) {
				year = "2009";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_09_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_09_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_09_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_09_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_09_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_09_1);
					showEndDialog();
				}
			} else if (yearIndex == 3) {
				year = "2010";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_10_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_10_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_10_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_10_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_10_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_10_1);
					showEndDialog();
				}
			} else if (yearIndex == 4) {
				year = "2011";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_11_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_11_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_11_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_11_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_11_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_11_1);
					showEndDialog();
				}
			} else if (yearIndex == 5) {
				year = "2012";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_12_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_12_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_12_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_12_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_12_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_12_1);
					showEndDialog();
				}
			} else if (yearIndex == 6) {
				year = "2013";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_13_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_13_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_13_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_13_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_13_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_13_1);
					showEndDialog();
				}
			} else if (yearIndex == 7) {
				year = "2014";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_14_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_14_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_14_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_14_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_14_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_14_1);
					showEndDialog();
				}
			} else if (yearIndex == 8) {
				year = "2015";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_15_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_15_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_15_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_15_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_15_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_15_1);
					showEndDialog();
				}
			} else if (yearIndex == 9) {
				year = "2016";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_16_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_16_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_16_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_16_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_16_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_16_1);
					showEndDialog();
				}
			} else if (yearIndex == 10) {
				year = "2017";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_17_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_17_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_17_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_17_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_17_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_17_1);
					showEndDialog();
				}
			} else if (yearIndex == 11) {
				year = "2018";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_economics_18_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_economics_18_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_economics_18_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_economics_18_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_economics_18_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_economics_18_1);
					showEndDialog();
				}
			}
		}

		// The CRK block uses the same five-page layout with the t_crk resources.
		if (savedSubject.equals("CRK")) {
			if (yearIndex == 2) {
				year = "2009";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_09_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_09_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_09_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_09_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_09_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_09_1);
					showEndDialog();
				}
			} else if (yearIndex == 3) {
				year = "2010";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_10_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_10_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_10_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_10_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_10_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_10_1);
					showEndDialog();
				}
			} else if (yearIndex == 4) {
				year = "2011";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_11_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_11_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_11_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_11_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_11_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_11_1);
					showEndDialog();
				}
			} else if (yearIndex == 5) {
				year = "2012";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_12_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_12_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_12_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_12_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_12_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_12_1);
					showEndDialog();
				}
			} else if (yearIndex == 6) {
				year = "2013";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_13_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_13_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_13_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_13_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_13_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_13_1);
					showEndDialog();
				}
			} else if (yearIndex == 7) {
				year = "2014";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_14_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_14_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_14_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_14_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_14_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_14_1);
					showEndDialog();
				}
			} else if (yearIndex == 8) {
				year = "2015";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_15_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_15_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_15_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_15_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_15_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_15_1);
					showEndDialog();
				}
			} else if (yearIndex == 9) {
				year = "2016";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_16_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_16_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_16_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_16_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_16_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_16_1);
					showEndDialog();
				}
			} else if (yearIndex == 10) {
				year = "2017";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_17_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_17_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_17_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_17_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_17_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_17_1);
					showEndDialog();
				}
			} else if (yearIndex == 11) {
				year = "2018";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_crk_18_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_crk_18_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_crk_18_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_crk_18_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_crk_18_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_crk_18_1);
					showEndDialog();
				}
			}
		}

		// The GOVERNMENT block uses the same five-page layout, but its resource names take the
		// shorter t_gov prefix.
		if (savedSubject.equals("GOVERNMENT")) {
			if (yearIndex == 2) {
				year = "2009";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_09_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_09_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_09_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_09_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_09_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_09_1);
					showEndDialog();
				}
			} else if (yearIndex == 3) {
				year = "2010";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_10_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_10_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_10_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_10_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_10_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_10_1);
					showEndDialog();
				}
			} else if (yearIndex == 4) {
				year = "2011";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_11_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_11_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_11_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_11_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_11_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_11_1);
					showEndDialog();
				}
			} else if (yearIndex == 5) {
				year = "2012";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_12_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_12_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_12_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_12_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_12_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_12_1);
					showEndDialog();
				}
			} else if (yearIndex == 6) {
				year = "2013";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_13_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_13_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_13_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_13_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_13_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_13_1);
					showEndDialog();
				}
			} else if (yearIndex == 7) {
				year = "2014";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_14_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_14_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_14_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_14_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_14_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_14_1);
					showEndDialog();
				}
			} else if (yearIndex == 8) {
				year = "2015";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_15_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_15_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_15_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_15_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_15_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_15_1);
					showEndDialog();
				}
			} else if (yearIndex == 9) {
				year = "2016";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_16_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_16_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_16_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_16_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_16_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_16_1);
					showEndDialog();
				}
			} else if (yearIndex == 10) {
				year = "2017";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_17_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_17_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_17_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_17_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_17_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_17_1);
					showEndDialog();
				}
			} else if (yearIndex == 11) {
				year = "2018";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_gov_18_1);
				} else if (questionNumber == 2) {
					rawText = readRawResource(this, R.raw.t_gov_18_2);
				} else if (questionNumber == 3) {
					rawText = readRawResource(this, R.raw.t_gov_18_3);
				} else if (questionNumber == 4) {
					rawText = readRawResource(this, R.raw.t_gov_18_4);
				} else if (questionNumber == 5) {
					rawText = readRawResource(this, R.raw.t_gov_18_5);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_gov_18_1);
					showEndDialog();
				}
			}
		}

		// Literature has one page per year and only yearIndex 6 to 10, that is 2013 to 2017; any
		// other index leaves year and rawText as they were. Both arrows wrap here, because any
		// number other than 1 resets to 1 and opens the end dialog.
		if (savedSubject.equals("LITERATURE")) {
			if (yearIndex == 6) {
				year = "2013";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_lit_13);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_lit_13);
					showEndDialog();
				}
			} else if (yearIndex == 7) {
				year = "2014";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_lit_14);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_lit_14);
					showEndDialog();
				}
			} else if (yearIndex == 8) {
				year = "2015";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_lit_15);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_lit_15);
					showEndDialog();
				}
			} else if (yearIndex == 9) {
				year = "2016";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_lit_16);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_lit_16);
					showEndDialog();
				}
			} else if (yearIndex == 10) {
				year = "2017";
				if (questionNumber == 1) {
					rawText = readRawResource(this, R.raw.t_lit_17);
				} else {
					questionNumber = 1;
					rawText = readRawResource(this, R.raw.t_lit_17);
					showEndDialog();
				}
			}
		}

		// Runs even when no branch above matched, and then re-parses whatever rawText already
		// holds. With the initial empty rawText the substring call fails inside parseQuestion, so
		// both texts stay empty.
		parseQuestion();

		// Exam mode shows only the question box. Answer mode (mode 3) adds the answer heading, the
		// answer text and note, and opens a font tag and a div that are left open here.
		if (mode != 3) {
			html = "<div style='font-size:18px;padding:10px;background:#F9FADA;border:#000000 2px solid;border-radius: 8px;'><i style='color:red'>QUESTION(S)</i><br><br>"
					+ questionText + "</div><br>";
		} else {
			html = "<div style='font-size:18px;padding:10px;background:#F9FADA;border:#000000 2px solid;border-radius: 8px;'><i style='color:red'>QUESTION(S)</i><br><br>"
					+ questionText
					+ "</div><br><div style='font-size:18px;padding:0px;'><b style='color:black'><u>&nbsp;Answer(s)&nbsp;</u></b><br><font color='#633263'>"
					+ answerText + note;
		}

		// The appended '<br></font></div>' closes the font and div opened in answer mode; in exam
		// mode it is added all the same. The content is loaded as UTF-8 HTML with no history URL.
		webView.loadDataWithBaseURL(assetBaseUrl, html + "<br></font></div>",
				"text/html", "UTF-8", null);
	}

	/**
	 * Cuts questionText and answerText out of rawText at the first occurrence of each marker.
	 * Every search and cut runs on rawText.trim(), so the indexes match the text they cut. Both
	 * cuts share one try block, so if the question markers are missing the answer is not updated
	 * either, and both keep the previous page's text.
	 */
	public void parseQuestion() {
		// Question text sits between [Q] and [/Q], answer text between [A] and [/A]
		int mQuestionStart = rawText.trim().indexOf("[Q]");
		int mQuestionEnd = rawText.trim().indexOf("[/Q]");
		int mAnswerStart = rawText.trim().indexOf("[A]");
		int mAnswerEnd = rawText.trim().indexOf("[/A]");
		int size = rawText.trim().length();

		try {
			// Adding 3 skips the three-character '[Q]' marker, and the exclusive end index leaves
			// out the closing marker. Example: '[Q]abc[/Q][A]x[/A]' gives a start of 0 and an end
			// of 6, so the question is 'abc'; the answer is substring(13, 14), which is 'x'.
			questionText = rawText.trim().substring(mQuestionStart + 3,
					mQuestionEnd);
			answerText = rawText.trim().substring(mAnswerStart + 3, mAnswerEnd);
		} catch (Exception e) {
			System.out.println("MA ERROR:" + e);
		}

	}

	/**
	 * Shown by loadQuestion when questionNumber leaves the range. The message reads year, which is
	 * already set for the current subject and year index. The dialog is not cancelable, so the OK
	 * button, handled by NewTheoryCancelListener, is the only way to close it.
	 */
	public void showEndDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle("Oops!");
		dialog.setMessage("End of the Road. Those are ALL the questions for "
				+ year);
		dialog.setButton("OK", new NewTheoryCancelListener(this));
		dialog.setIcon(R.drawable.tip);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * The timer check runs before the menu opens; the menu stays shut once checkTimer has sent
	 * the user to OPEN.
	 */
	public void daBWx(View view) {
		checkTimer();
		if (isFinishing()) return;
		openMenu();
	}

	/**
	 * Moves back one page. From page 1 this gives 0, which loadQuestion treats as out of range: it
	 * resets to page 1 and shows the end dialog rather than jumping to the last page.
	 */
	public void daLeftx(View view) {
		checkTimer();
		questionNumber = questionNumber - 1;
		loadQuestion();
	}

	/**
	 * Moves forward one page. Past the last page (5 for most subjects, 7 for English, 1 for
	 * Literature), loadQuestion wraps to page 1 and shows the end dialog.
	 */
	public void daRightx(View view) {
		checkTimer();
		questionNumber = questionNumber + 1;
		loadQuestion();
	}

	/**
	 * Called by r1 to r4. It unchecks every option first so that no choice stays selected, then
	 * shows a non-cancelable error dialog handled by NewTheoryNeutralListener.
	 */
	public void showOptionsError() {
		clearRadios();
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle("Error!");
		dialog.setMessage("These options DO NOT work here.");
		dialog.setButton("OK", new NewTheoryNeutralListener(this));
		dialog.setIcon(R.drawable.tip);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Re-reads APPCODE and CLOCKER from preferences, and the length of APPCODE decides which clock
	 * applies. With a 13-character code, minutes count from CLOCKER, and the user is sent to OPEN
	 * once 3 whole minutes have passed or if the device time is earlier than CLOCKER. With any
	 * other length, minutes count from startTime, and the only result is a one-time 'Time is Up'
	 * toast once they reach totalMinutes.
	 */
	public void checkTimer() {
		SharedPreferences timePrefs = getSharedPreferences(
				getString(R.string.storage_point), MODE_PRIVATE);
		// The default 'Not Available' is itself 13 characters long, so when APPCODE is absent the
		// CLOCKER branch below runs. With CLOCKER then defaulting to 0, the elapsed minutes far
		// exceed 3 and the user is sent to OPEN.
		appCode = timePrefs.getString("APPCODE", "Not Available");
		savedClock = timePrefs.getLong("CLOCKER", 0);
		now = System.currentTimeMillis();
		// Counts whole minutes since startTime, since integer division drops any partial minute.
		// Example: with totalMinutes 120 and 2,700,000 ms elapsed, 2,700,000 / 60,000 is 45, so
		// timeLeft is 75. The factor of 1 does not change the value.
		timeLeft = (int) (totalMinutes - (1 * (now - startTime) / (1000 * 60)));
		// Exactly 13 characters after trimming selects the CLOCKER-based check; any other length
		// keeps the startTime figure just computed.
		if (appCode.trim().length() == 13) {
			// Same formula, but measured from CLOCKER, and it overwrites the startTime figure.
			// Example: 200,000 ms since CLOCKER gives 3 minutes and a timeLeft of 117, which meets
			// the test below, while 150,000 ms gives 2 minutes and 118, which does not.
			timeLeft = (int) (totalMinutes - (now - savedClock) / (1 * 60 * 1000));
			// With totalMinutes at 120 the limit is 117, so three whole minutes after CLOCKER the
			// user is sent to OPEN.
			if (timeLeft <= totalMinutes - 3) {
				intent = new Intent(this, OPEN.class);
				this.startActivity(intent);
				// finish() only schedules the close. The caller keeps running after checkTimer
				// returns, so loadQuestion still executes; daBWx stops there.
				this.finish();
			} else {
				// Catches a device clock set earlier than CLOCKER. The negative difference makes
				// timeLeft 120 or more, so the first test misses. Java's long division truncates
				// toward zero, so even -30,000 ms gives 0 minutes and a timeLeft of 120, and this
				// comparison still sends the user to OPEN.
				if (now < savedClock) {
					intent = new Intent(this, OPEN.class);
					this.startActivity(intent);
					this.finish();
				}
			}
		} else {
			// timeUpShown limits the toast to one per activity instance; later calls with timeLeft
			// still at or below 0 do nothing.
			if ((timeLeft <= 0) && (timeUpShown == 1)) {
				timeUpShown = 0;
				Toast toast = Toast.makeText(this, "Time is Up",
						Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}

	/**
	 * Packs the current position and the minutes left into extras for NEW_THEORY_MENU and starts
	 * it without finishing this activity. The extra keys are the same names onCreate reads.
	 * Example: subject 'MATHS', year '2010' and page 3 give reportQuery 'sb=MATHS&yr=2010&qn=3'
	 * and reportTitle 'MATHS, 2010, Question Page:3'.
	 */
	public void openMenu() {
		reportQuery = "sb=" + subject + "&yr=" + year + "&qn=" + questionNumber;
		reportTitle = subject + ", " + year + ", Question Page:"
				+ questionNumber;
		now = System.currentTimeMillis();
		// This method always measures from startTime, even when checkTimer would use CLOCKER, so
		// the menu receives the minutes left since this activity was created.
		timeLeft = (int) (totalMinutes - (1 * (now - startTime) / (1000 * 60)));
		intent = new Intent(this, NEW_THEORY_MENU.class);

		Bundle mBundle = new Bundle();
		mBundle.putInt("my_timer", timeLeft);
		mBundle.putString("da_report", reportTitle);
		mBundle.putString("da_report_2", reportQuery);
		mBundle.putString("mysubject", subject);
		intent.putExtras(mBundle);

		// This activity is not finished here, so its page and fields remain as they were while the
		// menu is shown.
		this.startActivity(intent);
	}

	/**
	 * Relies on onCreate having bound all four buttons first.
	 */
	public void clearRadios() {
		option1Radio.setChecked(false);
		option2Radio.setChecked(false);
		option3Radio.setChecked(false);
		option4Radio.setChecked(false);
	}

	@Override
	public void onBackPressed() {
		NewTheoryFinishListener listener = new NewTheoryFinishListener(this);
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage(
						"Are you sure? You will return back to the Main Menu.")
				.setPositiveButton("Yes", listener)
				.setNegativeButton("No", listener).show();
		// Applied after show(), yet it still makes the dialog non-cancelable, so back presses and
		// outside taps do not dismiss it.
		dialog.setCancelable(false);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
	}

	/**
	 * The order of steps matters. The window feature is requested before setContentView, the views
	 * are bound before loadQuestion writes to the WebView, the preferences are read before
	 * loadQuestion uses them, and the title is set after loadQuestion so that year is filled in.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to be called before setContentView; calling it
		// after content has been set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Applies the slide animations to the transition into this activity.
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

		setContentView(R.layout.new_theory);
		webView = (WebView) findViewById(R.id.readmessage_webkit);
		option1Radio = (RadioButton) findViewById(R.id.radio1);
		option2Radio = (RadioButton) findViewById(R.id.radio2);
		option3Radio = (RadioButton) findViewById(R.id.radio3);
		option4Radio = (RadioButton) findViewById(R.id.radio4);

		// Long presses on the WebView go to NewTheoryLongClickListener, and the view is also
		// marked as not long-clickable.
		webView.setOnLongClickListener(new NewTheoryLongClickListener(this));
		webView.setLongClickable(false);

		// If the intent has no extras, getExtras() returns null, the first call throws, and the
		// empty catch leaves all four fields at their initial values. A single missing key gives 0
		// or null instead.
		try {
			Bundle bundle = this.getIntent().getExtras();
			timerMinutes = bundle.getInt("my_timer");
			report = bundle.getString("da_report");
			reportQueryExtra = bundle.getString("da_report_2");
			subject = bundle.getString("mysubject");
		} catch (Exception e) {
		}

		SharedPreferences prefs = getSharedPreferences(
				getString(R.string.storage_point), MODE_PRIVATE);

		// With the defaults (mode 0, yearIndex 0, subject 'Not Avialable'), no subject or year
		// matches in loadQuestion. year then stays empty and an empty question box is shown in
		// exam mode.
		mode = prefs.getInt("MaMode", 0);
		yearIndex = prefs.getInt("MaStuff", 0);
		savedSubject = prefs.getString("MaSubject", "Not Avialable");

		// Only English gets the marking note and the reminder dialog. The note is appended to the
		// answers, so it is visible in answer mode only.
		if (savedSubject.trim().equals("ENGLISH")) {
			note = "<br><font color=black><b style='color:red'>NOTE:</b> Marks will be awarded for:<br>- CONTENT: Relevance of the ideas to the topic<br>- ORGANIZATION: formal features, good paragraphing<br>- EXPRESSION: Effective control of vocabulary and sentence structure<br>- MECHANICAL ACCURACY: Correct grammar, punctuations, spelling etc.<br></font>";
			showNoteDialog();
		}

		// Renders page 1, since questionNumber starts at 1 in a new instance.
		loadQuestion();
		// Uses the same mode 3 test that loadQuestion uses to add the answers.
		if (mode == 3) {
			modeLabel = " (Answer Mode)";
		} else {
			modeLabel = " (Exam Mode)";
		}
		TextView theTitle = (TextView) this
				.findViewById(android.R.attr.label);
		// Joins the preference subject, the year set by loadQuestion and modeLabel, as in 'PHYSICS
		// - 2015  (Exam Mode)'.
		theTitle.setText(savedSubject + " - " + year + " " + modeLabel);

	}

	/**
	 * onDestroy, onPause and onStop only call through to the platform. No page or timer state is
	 * saved, and savedInstanceState is not read, so a recreated activity starts again at page 1
	 * with a fresh startTime.
	 */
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

	/**
	 * r1 to r4 all respond the same way: the option buttons do not apply to theory questions, so
	 * each one clears the radios and shows the error dialog.
	 */
	public void r1(View view) {
		showOptionsError();
	}

	public void r2(View view) {
		showOptionsError();
	}

	public void r3(View view) {
		showOptionsError();
	}

	/**
	 * Same handling as r1 to r3 for the fourth option button.
	 */
	public void r4(View view) {
		showOptionsError();
	}
}
