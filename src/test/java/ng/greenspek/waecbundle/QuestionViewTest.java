/*
 * Exercises the canvas English exam: ENG_QUESTIONS is built with a QuestionView as its content's
 * first child, and taps are ACTION_DOWN events at points computed from the view's size, each
 * followed by a draw into an offscreen bitmap. A game starts after the trial is aged and a marker
 * string is committed to MyAppPrefJ; progress is then read back from the eventsh table. Tests
 * check question text, saved progress strings, and which result, passage or OPEN screen is
 * started.
 */
package ng.greenspek.waecbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The canvas English exam (ENG_QUESTIONS hosting QuestionView), entered through a trial. */
@RunWith(RobolectricTestRunner.class)
public class QuestionViewTest {

    /**
     * The application context shares its preferences and database with the activity, so writes
     * here and reads there meet.
     */
    final Context context = RuntimeEnvironment.getApplication();
    ENG_QUESTIONS exam;
    QuestionView view;
    /**
     * Width, height and one sixtieth of the height, the spacing the answer options' tap points
     * use.
     */
    int w, h, gap;

    /** Ages the trial begun on the Dashboard and writes a new game, as the canvas exam's setup would, to "MyAppPrefJ". */
    void newGame(long trialAgeMinutes) {
        Trial.age(context, trialAgeMinutes);
        // commit writes synchronously, so the activity built next reads the marker.
        context.getSharedPreferences("MyAppPrefJ", Context.MODE_PRIVATE).edit().putString("MaStuff", "NEWGAME2#2%").commit();
        open(null);
    }

    void open(Intent intent) {
        // A null intent lets Robolectric supply a default one.
        exam = Robolectric.buildActivity(ENG_QUESTIONS.class, intent).setup().get();
        view = (QuestionView) ((ViewGroup) exam.findViewById(android.R.id.content)).getChildAt(0);
        w = view.getWidth();
        h = view.getHeight();
        // A 600-pixel-high view gives a gap of 10.
        gap = h / 60;
        draw();
    }

    void draw() {
        // The test has no frame loop, so drawing by hand is what runs the view's redraw after
        // every tap.
        view.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
    }

    /** Presses at (x, y) and lets the view redraw, as it asks with invalidate(). */
    void tap(int x, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        draw();
    }

    /** Row r (0-based) of the menus drawn in tenths of the height. */
    void row(int r) {
        // With h 600, row 2 is tapped at y 120 + 30 = 150, the middle of the third tenth.
        tap(w / 2, r * h / 10 + h / 20);
    }

    void exitMenu(int r) {
        // A press 5 pixels above the bottom edge opens the exit menu; row then picks its item.
        tap(w / 2, h - 5);
        row(r);
    }

    String saved() {
        // Collects every title in eventsh in query order; the tests check only its start.
        Cursor c = new EventDbHelper(context).getReadableDatabase().query("eventsh", new String[] {"title"}, null, null, null, null, null);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) s.append(c.getString(0)).append('\n');
        c.close();
        return s.toString();
    }

    @Test
    public void answersAndExitMenuSaveAndScore() {
        Trial.start(R.id.btn_bookchapters);
        newGame(0);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Click the HELP MENU"));
        assertEquals("ENGLISH 2012 question 1", view.questionText.trim());
        // The record written for a new game marks questions 1 and 2 as NO0.
        assertEquals("2#2%-1NO0-2NO0", saved().substring(0, 14));

        // With h 600, option D is at 420 + 50 + 30 = 500 on y.
        tap(w / 2, 7 * h / 10 + 5 * gap + h / 20);          // D, the key of question 1
        tap(5 * w / 6, h - 5);                              // Next
        assertEquals("ENGLISH 2012 question 2", view.questionText.trim());
        tap(w / 2, 4 * h / 10 + 2 * gap + h / 20);          // A, the key of question 2

        exitMenu(2);                                        // Unanswered Questions
        Intent unanswered = shadowOf(exam).getNextStartedActivity();
        assertEquals(ENG_NOTANSWERED.class.getName(), unanswered.getComponent().getClassName());
        assertTrue(ResultScreensTest.text(Robolectric.buildActivity(ENG_NOTANSWERED.class, unanswered).setup().get())
                .startsWith("You have not answered the following questions:\n3, 4, 5, "));

        exitMenu(3);                                        // Submit Exam
        Intent submit = shadowOf(exam).getNextStartedActivity();
        assertEquals(ENG_SUBMIT.class.getName(), submit.getComponent().getClassName());
        assertTrue(ResultScreensTest.text(Robolectric.buildActivity(ENG_SUBMIT.class, submit).setup().get()).startsWith(
                "You scored 2/100 or 2%\n\nYou got the following Questions right:\n1, 2, \n\n- Answers -\n1D; 2A;"));

        exitMenu(4);                                        // Exit & Save: saves and closes, opening nothing
        assertNull(shadowOf(exam).getNextStartedActivity());
        assertTrue(exam.isFinishing());
        // The saved record now marks question 1 YS4 for D and question 2 YS1 for A.
        assertTrue(saved().startsWith("2#2%-1YS4-2YS1-3NO0"));
    }

    @Test
    public void helpMenuOpensPassageAndJumps() {
        Trial.start(R.id.btn_bookchapters);
        newGame(0);
        row(0);                                             // HELP MENU
        row(4);                                             // Read Passage
        Intent passage = shadowOf(exam).getNextStartedActivity();
        assertEquals("51", passage.getStringExtra("dapassage"));
        READMESSAGE reader = Robolectric.buildActivity(READMESSAGE.class, passage).setup().get();
        assertTrue(((TextView) reader.findViewById(R.id.TEXT_STATUS_ID)).getText().toString().startsWith(
                "ENGLISH READING PASSAGE eng_z21 (passage id 51)"));
        reader.addRowBtnX(null);
        Intent back = shadowOf(reader).getNextStartedActivity();
        assertEquals(ENG_QUESTIONS.class.getName(), back.getComponent().getClassName());

        // Reopening with READMESSAGE's intent resumes from the saved record, and MaStuff then
        // reads OK.
        open(back);                                         // the game goes on from the saved record
        assertEquals("OK", context.getSharedPreferences("MyAppPrefJ", Context.MODE_PRIVATE).getString("MaStuff", ""));
        assertEquals("2#2%-1NO0", view.progressData.substring(0, 9));
        row(0);
        row(1);                                             // Jump to Question
        // The keypad lies in eighths across and twentieths down; 4 then 7 reach question 47 with
        // no GO.
        tap(7 * w / 8, 3 * h / 20);                         // 4
        tap(5 * w / 8, 5 * h / 20);                         // 7
        assertEquals("ENGLISH 2012 question 47", view.questionText.trim());
        row(0);
        row(1);
        // A single 0 with GO lands on question 1.
        tap(3 * w / 8, 7 * h / 20);                         // 0
        tap(w / 2, 13 * h / 20);                            // GO: question 1, which takes an answer
        tap(w / 2, 4 * h / 10 + 2 * gap + h / 20);          // A
        assertEquals("ENGLISH 2012 question 1", view.questionText.trim());
    }

    @Test
    public void endedTrialGoesToOpen() {
        Trial.start(R.id.btn_bookchapters);
        // The exam is rebuilt for each age, and each must start OPEN and finish.
        for (long age : new long[] {3, -13}) {               // 3 minutes old; then CLOCKER 10 minutes ahead of the clock
            newGame(age);
            assertEquals(OPEN.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
            assertTrue(exam.isFinishing());
        }
    }
}
