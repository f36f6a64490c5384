/*
 * Robolectric tests that run the objective exam end to end after starting the trial. They cover
 * setup validation and the saved choices, NEW_Q's question pages and answer recording, the exam
 * menu, NEW_A's score and review, the English passage screen, and the trial's three-minute cutoff.
 * Buttons are found by their label anywhere in the window, pages are read as the HTML last loaded
 * into the readmessage_webkit WebView, and dialogs are answered through the latest alert. Answers
 * are checked in the MyTOTAL string that NEW_Q stores in the storage_point preferences, and
 * NewTheoryTest reuses find, page and title.
 */
package ng.greenspek.waecbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The objective exam as a user runs it: SETPREFER_WAEC, NEW_Q, NEW_MENU, NEW_A, NEW_ENGLISH. */
@RunWith(RobolectricTestRunner.class)
public class ObjectiveExamTest {

    // Spinner positions: subjects, years (1 = 2009), modes, exam types.
    static final int MATHS = 1, ENGLISH = 2, ORAL = 3, BIOLOGY = 5, LITERATURE = 10;
    /**
     * Positions in the mode and exam type spinners; 0 in any spinner means no choice, which setup
     * refuses with a toast.
     */
    static final int EXAM = 1, ANSWER = 2, OBJECTIVE = 1, THEORY = 2;

    /** Sets the setup screen's choices, taps its start button and returns the intent it starts. */
    static Intent choose(SETPREFER_WAEC setup, int subject, int year, int mode, int type, String pass) {
        ((Spinner) setup.findViewById(R.id.da_subjects)).setSelection(subject);
        ((Spinner) setup.findViewById(R.id.da_category_a)).setSelection(year);
        ((Spinner) setup.findViewById(R.id.da_category_b)).setSelection(mode);
        ((Spinner) setup.findViewById(R.id.da_category_c)).setSelection(type);
        ((EditText) setup.findViewById(R.id.da_category_view)).setText(pass);
        // Start is tapped by its label. If setup refuses the choices, no intent is started and
        // this returns null.
        click(setup, "Start");
        return shadowOf(setup).getNextStartedActivity();
    }

    /** NEW_Q as the setup screen (reached through the trial) starts it. */
    static NEW_Q exam(SETPREFER_WAEC setup, int subject, int year, int mode, String pass) {
        // open checks that the started screen is NEW_Q before building it from that intent.
        return open(NEW_Q.class, choose(setup, subject, year, mode, OBJECTIVE, pass));
    }

    static View find(View view, String text) {
        // A depth-first search that returns the first TextView whose text equals the label.
        // Buttons extend TextView, so they match too, and contentEquals compares characters, so
        // styled text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when no view carries that text.
        return null;
    }

    /** Taps the button labelled text (the layouts join their buttons through android:onClick). */
    static void click(Activity activity, String text) {
        // performClick returns true only when a click listener ran. The label is the failure
        // message, so a button that does nothing fails by name.
        assertTrue(text, find(activity.getWindow().getDecorView(), text).performClick());
        ShadowLooper.idleMainLooper();
    }

    static String page(Activity activity) {
        // The screens load their HTML with loadDataWithBaseURL, so the page is that call's data.
        return shadowOf((WebView) activity.findViewById(R.id.readmessage_webkit)).getLastLoadDataWithBaseURL().data;
    }

    static String title(Activity activity) {
        // Titles are held in a TextView with the id android.R.attr.label.
        return ((TextView) activity.findViewById(android.R.attr.label)).getText().toString();
    }

    static String dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Presses a dialog button by its AlertDialog constant and lets the handler run.
     */
    static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps option A..D inside the question page; true when the client kept the WebView from loading it. */
    static boolean tap(NEW_Q exam, char option) {
        // Calls the page's WebViewClient directly, as a link tap would. The link always ends in
        // 1.html, yet the answer is stored for the question shown, as the question 11 check
        // proves. A true result means the client took the link itself.
        WebView webView = (WebView) exam.findViewById(R.id.readmessage_webkit);
        return shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "file:///android_asset/" + option + "1.html");
    }

    static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(activity.getString(R.string.storage_point), Context.MODE_PRIVATE);
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that the intent names the expected screen before building it, so a wrong start
        // fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Book keys are ((n * 7 + year) % 4) + 1: MATHS 2009 question 1 is A, question 2 is D.

    @Test
    public void setupSavesTheChoiceAndOpensTheObjectiveExam() {
        SETPREFER_WAEC setup = Trial.setup();
        Intent started = choose(setup, MATHS, 1, EXAM, OBJECTIVE, "");
        assertEquals(NEW_Q.class.getName(), started.getComponent().getClassName());
        assertEquals("MATHS", started.getStringExtra("mysubject"));
        SharedPreferences prefs = prefs(setup);
        // MaStuff and MaMode store the spinner positions plus one: year 1 saves 2, and exam mode 1
        // saves 2.
        assertEquals(2, prefs.getInt("MaStuff", 0));
        assertEquals(2, prefs.getInt("MaMode", 0));
        // An empty password is saved as an empty string.
        assertEquals("", prefs.getString("ExamPass", null));
        assertEquals("MATHS", prefs.getString("MaSubject", null));
    }

    @Test
    public void setupChecksEachChoice() {
        SETPREFER_WAEC setup = Trial.setup();
        String[] missing = {"Kindly select a Subject.", "Kindly select a Year.", "Kindly select a Mode.",
                "Kindly select Exam Type."};
        // Each row fills one more spinner, so each run stops at the next unset choice and its
        // toast.
        int[][] choices = {{0, 0, 0, 0}, {MATHS, 0, 0, 0}, {MATHS, 1, 0, 0}, {MATHS, 1, EXAM, 0}};
        for (int i = 0; i < missing.length; i++) {
            int[] c = choices[i];
            // Refused choices start nothing.
            assertEquals(null, choose(setup, c[0], c[1], c[2], c[3], ""));
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
        }
        // Literature: only 2013 - 2017 (positions 5 - 9).
        for (int year : new int[] {4, 10}) {
            // Positions 4 and 10, which are 2012 and 2018, fall outside the literature years and
            // are refused with a dialog.
            assertEquals(null, choose(setup, LITERATURE, year, EXAM, OBJECTIVE, ""));
            assertEquals("Only 2013 - 2017 Available for Literature in English.", dialog());
            press(AlertDialog.BUTTON_POSITIVE);
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }
        assertEquals("LITERATURE", choose(setup, LITERATURE, 5, EXAM, OBJECTIVE, "").getStringExtra("mysubject"));
        // Position 5 saves 6, following the plus-one rule.
        assertEquals(6, prefs(setup).getInt("MaStuff", 0));
        // Oral English: no theory, and 2011 onwards.
        assertEquals(null, choose(setup, ORAL, 3, EXAM, THEORY, ""));
        assertEquals("No Theory in Oral English.", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        // Year position 2, which is 2010, is refused, and position 3, 2011, is accepted with the
        // extra ORAL_ENGLISH.
        assertEquals(null, choose(setup, ORAL, 2, EXAM, OBJECTIVE, ""));
        assertEquals("Only 2011 - 2018 Available for Oral English.", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("ORAL_ENGLISH", choose(setup, ORAL, 3, EXAM, OBJECTIVE, "").getStringExtra("mysubject"));
        // A password is announced and saved; Theory opens NEW_THEORY; Answer Mode is saved as 3.
        Intent theory = choose(setup, BIOLOGY, 10, ANSWER, THEORY, " Secret ");
        assertTrue(ShadowToast.showedToast("Exam Password Set: Secret"));
        assertEquals(NEW_THEORY.class.getName(), theory.getComponent().getClassName());
        assertEquals("BIOLOGY", theory.getStringExtra("mysubject"));
        assertEquals("Secret", prefs(setup).getString("ExamPass", null));
        // Year 10 saves 11, and answer mode at position 2 saves 3.
        assertEquals(11, prefs(setup).getInt("MaStuff", 0));
        assertEquals(3, prefs(setup).getInt("MaMode", 0));
    }

    @Test
    public void examShowsTheBookAndKeepsTheAnswers() {
        SETPREFER_WAEC setup = Trial.setup();
        NEW_Q exam = exam(setup, MATHS, 1, EXAM, "");
        // Objective titles put one space before the mode, unlike the theory screens.
        assertEquals("MATHS - 2009 (Exam Mode)", title(exam));
        String first = page(exam);
        assertTrue(first, first.contains("QUESTION 1</b><br> MATHS 2009 question 1"));
        // Options are links inside the page, such as A1.html, each labelled A to D.
        assertTrue(first.contains("<a href='A1.html'") && first.contains("<b>D: </b> opt D"));
        click(exam, "Next");
        assertTrue(page(exam).contains("QUESTION 2</b><br> MATHS 2009 question 2"));
        // radio1 answers A for the question shown, question 2, which is wrong. The record reads
        // -2NO1, while its neighbours stay -1NO0 and -3NO0 because they are unanswered.
        exam.findViewById(R.id.radio1).performClick();
        // The chosen option is highlighted in #7BDF9C.
        assertTrue(page(exam).contains("#7BDF9C;border-radius: 8px;'><b>A: </b> opt A"));
        assertTrue(prefs(exam).getString("MyTOTAL", "").contains("-1NO0-2NO1-3NO0"));
        click(exam, "Prev");
        assertTrue(page(exam).contains("QUESTION 1</b>"));
        exam.onBackPressed();
        // Back asks first, and Yes finishes the exam screen.
        assertEquals("Are you sure? You will return back to the Main Menu.", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(exam.isFinishing());
    }

    @Test
    public void questionsWrapAtBothEnds() {
        SETPREFER_WAEC setup = Trial.setup();
        NEW_Q exam = exam(setup, MATHS, 1, EXAM, "");
        click(exam, "Prev");
        // Prev on question 1 wraps to 50, and Next on 50 wraps back to 1, each showing the end
        // dialog.
        assertEquals("End of the Road. Only 1 - 50 Questions!", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(page(exam).contains("QUESTION 50</b><br> MATHS 2009 question 50"));
        click(exam, "Next");
        assertEquals("End of the Road. Only 1 - 50 Questions!", dialog());
        assertTrue(page(exam).contains("QUESTION 1</b><br> MATHS 2009 question 1"));

        // English from 2014 has 80 questions, and the record holds the last of them.
        NEW_Q english = exam(setup, ENGLISH, 6, EXAM, "");
        click(english, "Prev");
        assertEquals("End of the Road. Only 1 - 80 Questions!", dialog());
        assertTrue(page(english).contains("QUESTION 80</b><br> ENGLISH 2014 question 80"));
        english.findViewById(R.id.radio2).performClick();
        // Answering question 80 with B gives -80NO2, and the record runs one entry further, to
        // -81NO0.
        assertTrue(prefs(english).getString("MyTOTAL", "").endsWith("-80NO2-81NO0"));
    }

    @Test
    public void radioAndPageTapsRecordAndMarkTheAnswer() {
        SETPREFER_WAEC setup = Trial.setup();
        NEW_Q exam = exam(setup, MATHS, 1, EXAM, "");
        // In-page tap on the right option (A): recorded YS, marked, and the WebView does not go on to A1.html.
        assertTrue(tap(exam, 'A'));
        assertTrue(page(exam).contains("#7BDF9C;border-radius: 8px;'><b>A: </b>"));
        // A is right for question 1, so the entry reads YS with option 1.
        assertTrue(prefs(exam).getString("MyTOTAL", "").startsWith("-1YS1-2NO0"));
        // Changing to a wrong option by radio turns it to NO; back to the right one by tap turns it to YS.
        exam.findViewById(R.id.radio3).performClick();
        // radio3 picks C, so the entry turns to NO3 and the highlight moves from A to C.
        assertTrue(prefs(exam).getString("MyTOTAL", "").startsWith("-1NO3-2NO0"));
        assertTrue(page(exam).contains("#7BDF9C;border-radius: 8px;'><b>C: </b>"));
        assertFalse(page(exam).contains("#7BDF9C;border-radius: 8px;'><b>A: </b>"));
        assertTrue(tap(exam, 'A'));
        assertTrue(prefs(exam).getString("MyTOTAL", "").startsWith("-1YS1-2NO0"));
        // Question 11 is kept apart from question 1.
        for (int i = 1; i < 11; i++) click(exam, "Next");
        // Ten Next taps from question 1 reach question 11, and its B answer lands in entry 11
        // only.
        assertTrue(tap(exam, 'B'));
        String record = prefs(exam).getString("MyTOTAL", "");
        assertTrue(record, record.startsWith("-1YS1-2NO0") && record.contains("-10NO0-11NO2-12NO0"));
        // A link that is not an option returns false, so the WebView loads it.
        assertFalse(tap(exam, 'X'));

        // Answer Mode shows the key and the explanation and refuses answers from either place.
        NEW_Q review = exam(setup, MATHS, 1, ANSWER, "");
        assertEquals("MATHS - 2009 (Answer Mode)", title(review));
        String shown = page(review);
        assertTrue(shown, shown.contains("#FFC59D;border-radius: 8px;'><b>A: </b>")
                && shown.contains("<u> A </u>") && shown.contains("Note: the answer is A."));
        String before = prefs(review).getString("MyTOTAL", "");
        review.findViewById(R.id.radio1).performClick();
        assertEquals("These options ONLY work in Exam Mode.", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(tap(review, 'B'));
        assertEquals("These options ONLY work in Exam Mode.", dialog());
        // The in-page tap is still taken by the client but refused, and MyTOTAL is unchanged.
        assertEquals(before, prefs(review).getString("MyTOTAL", ""));
    }

    @Test
    public void menuShowsTimeReportsHelpsAndSubmits() {
        SETPREFER_WAEC setup = Trial.setup();
        NEW_Q exam = exam(setup, MATHS, 1, EXAM, "");
        click(exam, "Exam Menu");
        NEW_MENU menu = open(NEW_MENU.class, next(exam));
        // The objective exam allows 90 minutes.
        assertEquals("You have 90 minutes left",
                ((TextView) menu.findViewById(android.R.attr.sharedUserId)).getText().toString());
        click(menu, "Report Question");
        // The report names subject, year and question number, and Yes opens the browser with them
        // in the query.
        assertEquals("Report to us an issue with this question or answer (MATHS, 2009, Question:1). Do you want to Proceed?",
                dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        Intent browser = next(menu);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.exam-app.example/store/BOOKS/W_APP_REPORT.php?sb=MATHS&yr=2009&qn=1",
                browser.getDataString());
        click(menu, "English Passage");
        // MATHS has no passages, so the button only shows a dialog.
        assertEquals("Only works for English Passages.", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(null, next(menu));
        click(menu, "Help");
        assertEquals(HELP_ME.class.getName(), next(menu).getComponent().getClassName());
        click(menu, "Submit Exam");
        // Submit carries the subject to the results screen as mysubject.
        assertEquals("MATHS", next(menu).getStringExtra("mysubject"));
        click(menu, "Back to Exam");
        // Back to Exam finishes only the menu.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void resultsScoreAndReviewEachQuestion() {
        SETPREFER_WAEC setup = Trial.setup();
        NEW_Q exam = exam(setup, MATHS, 1, EXAM, "");
        exam.findViewById(R.id.radio1).performClick(); // question 1: A, right
        click(exam, "Next");
        exam.findViewById(R.id.radio1).performClick(); // question 2: A, wrong (D)
        click(exam, "Exam Menu");
        NEW_MENU menu = open(NEW_MENU.class, next(exam));
        click(menu, "Submit Exam");
        NEW_A result = open(NEW_A.class, next(menu));
        // The results open on a summary page.
        assertEquals("MATHS - 2009 (Your Result)", title(result));
        String score = page(result);
        // 1 right out of 50 is 2%, and 49 wrong, including the 48 unanswered, is 98%.
        assertTrue(score, score.contains("You got 1 question(s) RIGHT") && score.contains(">2%<")
                && score.contains("You got 49 question(s) WRONG") && score.contains(">98%<"));
        click(result, "Report");
        // Reporting is refused on the summary page.
        assertEquals("You CANNOT report Your Result! Only Questions are allowed.", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        click(result, "Next");
        // Next walks through the questions: question 1 shows the key A and the choice A, marked
        // Right.
        assertTrue(page(result).contains("<u> A </u></b><br>You selected: <b style='color:#238D46'><u> A </u></b> - <i style='color:green'>(Right)"));
        click(result, "Next");
        String wrong = page(result);
        // On a wrong answer, the chosen A is highlighted in #7BDF9C and the key D in #FFC59D.
        assertTrue(wrong, wrong.contains("#7BDF9C;border-radius: 8px;'><b>A: </b>")
                && wrong.contains("#FFC59D;border-radius: 8px;'><b>D: </b>")
                && wrong.contains("<u> D </u></b><br>You selected: <b style='color:#238D46'><u> A </u></b> - <i style='color:red'>(Wrong)"));
        click(result, "Report");
        press(AlertDialog.BUTTON_POSITIVE);
        // From question 2, the report carries qn=2.
        assertEquals("https://www.exam-app.example/store/BOOKS/W_APP_REPORT.php?sb=MATHS&yr=2009&qn=2",
                next(result).getDataString());
        click(result, "Next");
        // An unanswered question shows NONE and counts as wrong.
        assertTrue(page(result).contains("You selected: <b style='color:#238D46'><u> NONE </u></b> - <i style='color:red'>(Wrong)"));
        click(result, "Prev");
        click(result, "Prev");
        click(result, "Prev");
        // Three Prev taps from question 3 return to the summary page.
        assertTrue(page(result).contains("Your Result"));
    }

    @Test
    public void scoreCountsRightAnswersOnlyAndScalesByPaperSize() {
        // Biology 2009 has 60 questions keyed A, D, C, B, ...: A on 1 - 26 is right 7 times, 11.67% rounded to 12%;
        // 53 wrong (unanswered too) 88.33% to 88%.
        SETPREFER_WAEC setup = Trial.setup();
        NEW_Q exam = exam(setup, BIOLOGY, 1, EXAM, "");
        // Each pass answers A by link and then moves on, so questions 1 to 26 get A and questions
        // 27 to 60 stay unanswered.
        for (int question = 1; question <= 26; question++) {
            tap(exam, 'A');
            click(exam, "Next");
        }
        click(exam, "Exam Menu");
        NEW_MENU menu = open(NEW_MENU.class, next(exam));
        click(menu, "Submit Exam");
        String score = page(open(NEW_A.class, next(menu)));
        assertTrue(score, score.contains("You got 7 question(s) RIGHT") && score.contains(">12%<")
                && score.contains("You got 53 question(s) WRONG") && score.contains(">88%<"));
    }

    @Test
    public void passwordGuardsExtraTimeAndSubmission() {
        SETPREFER_WAEC setup = Trial.setup();
        NEW_Q exam = exam(setup, MATHS, 1, EXAM, "Secret");
        // Moving stime back 91 minutes puts the exam one minute past its 90-minute limit, so the
        // next answer asks for more time.
        exam.stime -= 91 * 60000L; // the exam began 91 minutes ago
        exam.findViewById(R.id.radio1).performClick();
        assertEquals("Your time is up. Do you need more time?", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        // With an exam password set, Yes is refused, and OK sends the user to the menu to submit.
        assertEquals("No extra time is Passworded Exam. Kindly Submit.", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        NEW_MENU menu = open(NEW_MENU.class, next(exam));
        assertEquals("You have Exceeded your time",
                ((TextView) menu.findViewById(android.R.attr.sharedUserId)).getText().toString());
        click(menu, "Submit Exam");
        // First an empty password field is refused, then a wrong password; SECRET with spaces
        // passes, as case and spaces are ignored.
        assertEquals("You need the Exam Password to Proceed.", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        ((EditText) menu.findViewById(R.id.da_category_viewx)).setText("wrong");
        click(menu, "Submit Exam");
        assertEquals(null, next(menu));
        ((EditText) menu.findViewById(R.id.da_category_viewx)).setText(" SECRET ");
        click(menu, "Submit Exam");
        assertEquals(NEW_A.class.getName(), next(menu).getComponent().getClassName());
        assertEquals("Valid Exam Password", ShadowToast.getTextOfLatestToast());

        // Without a password, Yes gives more time, and answers go on to the question shown; No goes to the menu.
        NEW_Q open = exam(setup, MATHS, 1, EXAM, "");
        click(open, "Next");
        open.stime -= 91 * 60000L;
        open.findViewById(R.id.radio1).performClick();
        // Yes adds 45 minutes and stays on the exam. The later B tap is stored for question 2,
        // where it is wrong against the key D.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("45 minutes added!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(open));
        assertTrue(tap(open, 'B'));
        assertTrue(prefs(open).getString("MyTOTAL", "").startsWith("-1NO0-2NO2"));
        // A second 91-minute shift exceeds the time again, and No goes to the menu.
        open.stime -= 91 * 60000L;
        open.findViewById(R.id.radio2).performClick();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(NEW_MENU.class.getName(), next(open).getComponent().getClassName());

        // Answer Mode cannot be submitted.
        NEW_Q review = exam(setup, MATHS, 1, ANSWER, "");
        click(review, "Exam Menu");
        NEW_MENU reviewMenu = open(NEW_MENU.class, next(review));
        // Answer mode shows no clock and refuses submission.
        assertEquals("Answer Mode. Not timed.",
                ((TextView) reviewMenu.findViewById(android.R.attr.sharedUserId)).getText().toString());
        click(reviewMenu, "Submit Exam");
        assertEquals("You CANNOT submit in Answer Mode.", dialog());
        assertEquals(null, next(reviewMenu));
    }

    @Test
    public void englishPassagesOfTheYear() {
        SETPREFER_WAEC setup = Trial.setup();
        NEW_Q exam = exam(setup, ENGLISH, 1, EXAM, "");
        click(exam, "Exam Menu");
        NEW_MENU menu = open(NEW_MENU.class, next(exam));
        click(menu, "English Passage");
        // English Passage finishes the menu and opens NEW_ENGLISH.
        assertTrue(menu.isFinishing());
        NEW_ENGLISH english = open(NEW_ENGLISH.class, next(menu));
        assertEquals("ENGLISH Passage(s) - 2009", title(english));
        assertTrue(page(english).contains("ENGLISH 2009 comprehension passage A"));
        // 2009 has passages A and B; Next past B shows the end dialog and returns to A.
        click(english, "Next");
        assertTrue(page(english).contains("ENGLISH 2009 comprehension passage B"));
        click(english, "Next");
        assertEquals("End of the Road. Those are ALL the available Passages for 2009", dialog());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(page(english).contains("ENGLISH 2009 comprehension passage A"));
        english.findViewById(R.id.radio1).performClick();
        // The options do nothing here except show a dialog.
        assertEquals("These options DO NOT work here.", dialog());
        View passage = english.findViewById(R.id.readmessage_webkit);
        // Long clicks on the passage are consumed, as the listener returns true.
        assertTrue(shadowOf(passage).getOnLongClickListener().onLongClick(passage));
        click(english, "Back");
        assertTrue(english.isFinishing());
    }

    @Test
    public void trialEndsTheExamAfterThreeMinutes() {
        SETPREFER_WAEC setup = Trial.setup();
        NEW_Q exam = exam(setup, MATHS, 1, EXAM, "");
        // Two minutes in, Next still works. After one more minute, Exam Menu starts only OPEN and
        // finishes the exam.
        Trial.age(exam, 2);
        click(exam, "Next");
        assertEquals(null, next(exam));
        assertFalse(exam.isFinishing());
        Trial.age(exam, 1);
        click(exam, "Exam Menu");
        assertEquals(OPEN.class.getName(), next(exam).getComponent().getClassName());
        assertEquals(null, next(exam)); // no menu on top of OPEN
        assertTrue(exam.isFinishing());

        // A clock set before the trial's start is refused too.
        Trial.age(exam, -3);
        NEW_Q early = exam(setup, MATHS, 1, EXAM, "");
        // Opening this exam starts nothing else. Once the clock is moved ten minutes further back,
        // before the trial's start, Next starts OPEN.
        assertEquals(null, next(early));
        Trial.age(early, -10);
        click(early, "Next");
        assertEquals(OPEN.class.getName(), next(early).getComponent().getClassName());
        assertTrue(early.isFinishing());

        // The results screen keeps the same watch.
        Trial.age(early, 10);
        NEW_Q third = exam(setup, MATHS, 1, EXAM, "");
        click(third, "Exam Menu");
        NEW_MENU menu = open(NEW_MENU.class, next(third));
        click(menu, "Submit Exam");
        Intent toResult = next(menu);
        // Ageing three minutes after Submit, but before NEW_A is built, shows that the results
        // screen checks the trial when it starts, handing over to OPEN and finishing.
        Trial.age(menu, 3);
        NEW_A result = open(NEW_A.class, toResult);
        assertEquals(OPEN.class.getName(), next(result).getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
