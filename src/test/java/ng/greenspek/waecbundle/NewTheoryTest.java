/*
 * Robolectric tests of the theory exam as a user runs it after starting the trial.
 * SETPREFER_WAEC's Start opens NEW_THEORY, its Menu opens NEW_THEORY_MENU, and that screen's
 * Submit opens NEW_THEORY_ANS. Each screen is built from the intent its predecessor started, and
 * the next started intent is popped to check where a tap led. Pages are read as the HTML last
 * loaded into the question WebView through ObjectiveExamTest's helpers, and dialogs are confirmed
 * through the latest alert. The last test ages the trial to check that the question and answer
 * screens hand over to OPEN once three minutes have passed.
 */
package ng.greenspek.waecbundle;

import static ng.greenspek.waecbundle.ObjectiveExamTest.page;
import static ng.greenspek.waecbundle.ObjectiveExamTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The theory exam and its trial expiry: NEW_THEORY, NEW_THEORY_MENU, NEW_THEORY_ANS, reached through the trial. */
@RunWith(RobolectricTestRunner.class)
public class NewTheoryTest {

    /**
     * Spinner positions, as in ObjectiveExamTest: 0 means no choice, and years count from 1 for
     * 2009, so 4 is 2012 and 10 is 2018. The mode spinner has exam at 1 and answer at 2.
     */
    static final int MATHS = 1, ENGLISH = 2, GOVERNMENT = 9, LITERATURE = 10, EXAM = 1, ANSWER = 2;

    static void tap(Activity activity, String text) {
        ObjectiveExamTest.find(activity.getWindow().getDecorView(), text).performClick();
        // Idles so that dialog clicks and posted work settle before the test reads state.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Shared by every theory() call in one test, so the trial is started only once per test.
     */
    SETPREFER_WAEC setup;

    /** SETPREFER_WAEC as the trial opens it (once per test): subject, year (1 = 2009), mode, Theory, password, Start. */
    NEW_THEORY theory(int subject, int year, int mode, String password) {
        if (setup == null) setup = Trial.setup();
        ((Spinner) setup.findViewById(R.id.da_subjects)).setSelection(subject);
        ((Spinner) setup.findViewById(R.id.da_category_a)).setSelection(year);
        ((Spinner) setup.findViewById(R.id.da_category_b)).setSelection(mode);
        ((Spinner) setup.findViewById(R.id.da_category_c)).setSelection(2);
        ((EditText) setup.findViewById(R.id.da_category_view)).setText(password);
        // Exam type 2 picks Theory, and Start then starts NEW_THEORY. That screen is built from
        // the started intent, so it sees the chosen subject.
        tap(setup, "Start");
        return Robolectric.buildActivity(NEW_THEORY.class, started(setup, NEW_THEORY.class)).setup().get();
    }

    static Intent started(Activity activity, Class<?> screen) {
        // Pops the next started intent and checks its screen class, failing if nothing or a
        // different screen started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static NEW_THEORY_MENU menu(NEW_THEORY theory) {
        // Menu and Submit are tapped by label, and each helper builds the started screen from its
        // intent.
        tap(theory, "Menu");
        return Robolectric.buildActivity(NEW_THEORY_MENU.class, started(theory, NEW_THEORY_MENU.class)).setup().get();
    }

    static NEW_THEORY_ANS submit(NEW_THEORY_MENU menu) {
        tap(menu, "Submit Exam");
        return Robolectric.buildActivity(NEW_THEORY_ANS.class, started(menu, NEW_THEORY_ANS.class)).setup().get();
    }

    static AlertDialog dialog() {
        // The latest dialog may already be dismissed, so callers check isShowing where that
        // matters.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static void yes() {
        // Presses the positive button and lets its handler run.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void assertBrowser(Activity activity, String query) {
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // A report opens the browser on the report page, with the query naming subject, year and
        // question page.
        assertEquals("https://www.exam-app.example/store/BOOKS/W_APP_REPORT.php?" + query, browser.getDataString());
    }

    @Test
    public void theoryShowsQuestionPagesAndAsksBeforeBack() {
        // MATHS 2009 in exam mode, with no password.
        NEW_THEORY theory = theory(MATHS, 1, EXAM, "");
        assertEquals("MATHS - 2009  (Exam Mode)", title(theory));
        assertTrue(page(theory).contains("MATHS 2009 page 1 - theory question"));
        // Exam mode shows only the questions, with no answers.
        assertFalse(page(theory).contains("answer"));
        tap(theory, "Next");
        assertTrue(page(theory).contains("MATHS 2009 page 2 - theory question"));
        tap(theory, "Prev");
        assertTrue(page(theory).contains("MATHS 2009 page 1 - theory question"));

        RadioButton option = theory.findViewById(R.id.radio2);
        // The radio options do not work here: a click shows a dialog and the option stays
        // unchecked.
        option.performClick();
        assertEquals("These options DO NOT work here.", message());
        assertFalse(option.isChecked());

        // Back asks first, and only Yes finishes the screen.
        theory.onBackPressed();
        assertEquals("Are you sure? You will return back to the Main Menu.", message());
        assertFalse(theory.isFinishing());
        yes();
        assertTrue(theory.isFinishing());
    }

    @Test
    public void menuTellsTimeReportsHelpsAndSubmits() {
        NEW_THEORY theory = theory(MATHS, 1, EXAM, "");
        tap(theory, "Next");
        NEW_THEORY_MENU menu = menu(theory);
        // The theory exam allows 120 minutes, against 90 for the objective paper in
        // ObjectiveExamTest.
        assertEquals("You have 120 minutes left",
                ((TextView) menu.findViewById(android.R.attr.sharedUserId)).getText().toString());

        tap(menu, "Report Question");
        // After one Next the report names page 2, and the query carries it as qn.
        assertTrue(message().contains("(MATHS, 2009, Question Page:2)"));
        yes();
        assertBrowser(menu, "sb=MATHS&yr=2009&qn=2");

        tap(menu, "Help");
        started(menu, HELP_ME.class);

        NEW_THEORY_ANS answers = submit(menu);
        // Submit shows the answers, starting again at page 1.
        assertTrue(page(answers).contains("MATHS 2009 page 1 - answer"));

        tap(menu, "Back to Exam");
        // Back to Exam finishes only the menu, returning to the questions.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void answersShowQuestionAndAnswerReportAndAskBeforeBack() {
        // GOVERNMENT at year position 4, which is 2012.
        NEW_THEORY_ANS answers = submit(menu(theory(GOVERNMENT, 4, EXAM, "")));
        assertEquals("GOVERNMENT - 2012  (Exam Mode)", title(answers));
        tap(answers, "Next");
        assertTrue(page(answers).contains("GOVERNMENT 2012 page 2 - theory question"));
        // The answers screen shows each page's question together with its answer.
        assertTrue(page(answers).contains("GOVERNMENT 2012 page 2 - answer"));

        tap(answers, "Report");
        assertTrue(message().contains("(GOVERNMENT, 2012, Question Page:2)"));
        yes();
        assertBrowser(answers, "sb=GOVERNMENT&yr=2012&qn=2");

        answers.onBackPressed();
        // Back here asks about returning to the questions rather than to the main menu.
        assertEquals("Go back to the Questions?", message());
        yes();
        assertTrue(answers.isFinishing());
    }

    @Test
    public void subjectYearAndPageChooseTheFile() {
        // ENGLISH at year position 10, which is 2018, opens with a Please Note dialog.
        NEW_THEORY english = theory(ENGLISH, 10, EXAM, "");
        assertEquals("Please Note!", shadowOf(dialog()).getTitle().toString());
        assertTrue(page(english).contains("ENGLISH 2018 page 1 - theory"));
        // Pages 1 to 5 come from the year's own files, and pages 6 and 7 are shared by all years.
        String[] pages = {"2018 page 2", "2018 page 3", "2018 page 4", "2018 page 5",
            "page 6 (shared by every year)", "page 7 (shared by every year)"};
        for (String expected : pages) {
            tap(english, "Next");
            assertTrue(expected, page(english).contains("ENGLISH " + expected + " - theory"));
        }

        NEW_THEORY_ANS answers = submit(menu(english));
        // Five Next taps from page 1 reach the shared page 6, whose answer includes the marking
        // notes.
        for (int i = 0; i < 5; i++) tap(answers, "Next");
        assertTrue(page(answers).contains("ENGLISH page 6 (shared by every year) - answer"));
        assertTrue(page(answers).contains("MECHANICAL ACCURACY"));

        // LITERATURE keeps a whole year on a single page.
        NEW_THEORY literature = theory(LITERATURE, 9, EXAM, "");
        assertEquals("LITERATURE - 2017  (Exam Mode)", title(literature));
        assertTrue(page(literature).contains("LITERATURE 2017 (whole year) - theory"));
        assertTrue(page(submit(menu(literature))).contains("LITERATURE 2017 (whole year) - answer"));
    }

    @Test
    public void answerModeShowsAnswersAndRefusesSubmit() {
        // Answer mode at year position 2, which is 2010, shows each answer below its question from
        // the first page on.
        NEW_THEORY theory = theory(ENGLISH, 2, ANSWER, "");
        assertEquals("ENGLISH - 2010  (Answer Mode)", title(theory));
        assertTrue(page(theory).contains("ENGLISH 2010 page 1 - theory question"));
        assertTrue(page(theory).contains("ENGLISH 2010 page 1 - answer"));
        assertTrue(page(theory).contains("MECHANICAL ACCURACY"));

        NEW_THEORY_MENU menu = menu(theory);
        // Answer mode is untimed, and Submit is refused without starting anything.
        assertEquals("Answer Mode. Not timed.",
                ((TextView) menu.findViewById(android.R.attr.sharedUserId)).getText().toString());
        tap(menu, "Submit Exam");
        assertEquals("You CANNOT submit in Answer Mode.", message());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void pagesWrapWithEndOfTheRoad() {
        NEW_THEORY theory = theory(MATHS, 2, EXAM, "");
        // Prev on page 1 shows the end dialog and leaves page 1 in place.
        tap(theory, "Prev");
        assertEquals("End of the Road. Those are ALL the questions for 2010", message());
        assertTrue(page(theory).contains("MATHS 2010 page 1 - theory"));
        // Four Next taps reach page 5, the last page for 2010.
        for (int i = 0; i < 4; i++) tap(theory, "Next");
        assertTrue(page(theory).contains("MATHS 2010 page 5 - theory"));
        yes();
        // Yes closes the first dialog, so isShowing below proves that Next from page 5 opened a
        // new one and wrapped to page 1.
        assertFalse(dialog().isShowing());
        tap(theory, "Next");
        assertTrue(dialog().isShowing());
        assertTrue(page(theory).contains("MATHS 2010 page 1 - theory"));

        // LITERATURE 2013 answers are one page, so the first Next already reaches the end and
        // stays there.
        NEW_THEORY_ANS answers = submit(menu(theory(LITERATURE, 5, EXAM, "")));
        tap(answers, "Next");
        assertEquals("End of the Road. Those are ALL the questions for 2013", message());
        assertTrue(page(answers).contains("LITERATURE 2013 (whole year) - answer"));
    }

    @Test
    public void submitNeedsTheExamPassword() {
        NEW_THEORY_MENU menu = menu(theory(MATHS, 1, EXAM, "Secret"));
        EditText password = menu.findViewById(R.id.da_category_viewx);
        // A wrong password is refused and nothing starts.
        password.setText("wrong");
        tap(menu, "Submit Exam");
        assertEquals("You need the Exam Password to Proceed.", message());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Case and surrounding spaces are ignored, and the field is cleared after a valid
        // password.
        password.setText(" SECRET ");
        submit(menu);
        assertEquals("Valid Exam Password", ShadowToast.getTextOfLatestToast());
        assertEquals("", password.getText().toString());
    }

    @Test
    public void trialEndsThreeMinutesAfterClocker() {
        NEW_THEORY theory = theory(MATHS, 1, EXAM, "");
        // Two minutes into the trial, navigation still works.
        Trial.age(theory, 2);
        tap(theory, "Next");
        assertNull(shadowOf(theory).getNextStartedActivity());
        assertFalse(theory.isFinishing());

        NEW_THEORY_ANS answers = submit(menu(theory));
        // After one more minute, three in all, the next tap starts OPEN and finishes the answers
        // screen.
        Trial.age(answers, 1);
        tap(answers, "Prev");
        started(answers, OPEN.class);
        assertTrue(answers.isFinishing());
        tap(theory, "Back");                                // OPEN only, no menu on top of it
        started(theory, OPEN.class);
        assertNull(shadowOf(theory).getNextStartedActivity());
        assertTrue(theory.isFinishing());

        // Going five minutes back from three leaves the clock two minutes before the trial's
        // start. The new exam still opens, but its first Next is refused.
        Trial.age(theory, -5);
        NEW_THEORY ahead = theory(MATHS, 1, EXAM, "");
        tap(ahead, "Next");
        started(ahead, OPEN.class);
        assertTrue(ahead.isFinishing());
    }
}
