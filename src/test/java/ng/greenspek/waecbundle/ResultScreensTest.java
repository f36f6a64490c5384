/*
 * Checks the result screens against an answer record written straight into the "eventsh" table, so
 * each test calls save() before open() because a screen reads the record while it is being built.
 * save() encodes right, unanswered and wrong questions the way the answer screen stores them, and
 * text() pulls out the first TextView a screen puts up. The submit screens must show the score,
 * the list of right questions and the answers, then an exam tip dialog whose positive button only
 * closes it. The not-answered screens must list every "NO0" question, or a fixed message when
 * there are none. It also covers MATH_SUBMIT's dialog and WebView, the math answer page's share
 * chooser, TIMEUP's message and COLOURS' alternating row backgrounds.
 */
package ng.greenspek.waecbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The result screens, opened by Intent over the record QuestionView saves; TIMEUP; COLOURS. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /**
     * Submit screens that show the score as text for a 50-question record. MATH_SUBMIT shows it in
     * a dialog and ENG_SUBMIT is checked against a 100-question record, so both are tested apart.
     */
    static final List<Class<? extends Activity>> SUBMIT = Arrays.asList(BIO_SUBMIT.class, CHEM_SUBMIT.class,
            CRK_SUBMIT.class, ECO_SUBMIT.class, GOV_SUBMIT.class, PHY_SUBMIT.class);
    /**
     * Unlike SUBMIT this includes MATH, because its not-answered screen shows plain text; ENG is
     * left out because it needs a 100-question record.
     */
    static final List<Class<? extends Activity>> NOTANSWERED = Arrays.asList(BIO_NOTANSWERED.class,
            CHEM_NOTANSWERED.class, CRK_NOTANSWERED.class, ECO_NOTANSWERED.class, GOV_NOTANSWERED.class,
            MATH_NOTANSWERED.class, PHY_NOTANSWERED.class);
    /**
     * Shown between the heading and the final newline when the record has no "NO0" entry.
     */
    static final String NONE_LEFT = "Great, you have answered all questions. Go back and select SUBMIT EXAM to get your score.\n";

    /**
     * Saves "<code>#<type>%<answerState>" as QuestionView does: "-<n>YS<choice>" right, "-<n>NO0" unanswered,
     * "-<n>NO<choice>" wrong (the rest, if answered), then the end marker "-<count+1>NO".
     */
    static void save(int count, List<Integer> right, List<Integer> unanswered, boolean restAnswered) {
        // The fixed "2#3%" prefix comes before the per-question states.
        StringBuilder state = new StringBuilder("2#3%");
        for (int n = 1; n <= count; n++) {
            // The check on right comes first, so a number in both lists is saved as right. For
            // example save(3, [1], [2], true) gives "2#3%-1YS2-2NO0-3NO1-4NO".
            boolean blank = unanswered.contains(n) || !restAnswered;
            state.append('-').append(n).append(right.contains(n) ? "YS2" : blank ? "NO0" : "NO1");
        }
        // The extra entry after the last question, numbered count + 1, marks the end.
        state.append('-').append(count + 1).append("NO");
        SQLiteDatabase db = new EventDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Every earlier row is cleared, so a screen reading the table finds only this record.
        db.delete("eventsh", null, null);
        ContentValues values = new ContentValues();
        values.put("time", 1234567L);
        values.put("title", state.toString());
        db.insertOrThrow("eventsh", null, values);
        db.close();
    }

    static Activity open(Class<? extends Activity> screen) {
        // setup() drives create, start and resume, so the screen's text and dialogs exist by the
        // time it returns.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static String text(Activity a) {
        // Assumes the layout root is a ViewGroup whose first child is the TextView holding the
        // result.
        return ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @SafeVarargs
    static <T> List<T> list(T... items) {
        return Arrays.asList(items);
    }

    @Test
    public void screensScoreAndListTheSavedRecord() {
        // Three right out of 50 should read 3/50 or 6%; questions 2, 10 and 49 are unanswered and
        // the rest are wrong.
        save(50, list(1, 11, 50), list(2, 10, 49), true);
        for (Class<? extends Activity> screen : SUBMIT) {
            Activity a = open(screen);
            String shown = text(a);
            assertTrue(screen.getSimpleName() + ": " + shown, shown.startsWith(
                    "You scored 3/50 or 6%\n\nYou got the following Questions right:\n1, 11, 50, \n\n- Answers -\n1"));
            // Each text submit screen also opens a tip dialog on top of the score.
            AlertDialog tip = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(tip).getMessage().toString().startsWith("- EXAM TIP -"));
            tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // Clicking Yes must not start another screen.
            assertNull(screen.getSimpleName(), shadowOf(a).getNextStartedActivity());   // the tip only closes
        }
        for (Class<? extends Activity> screen : NOTANSWERED) {
            assertEquals(screen.getSimpleName(), "You have not answered the following questions:\n2, 10, 49, \n", text(open(screen)));
        }
        Activity math = open(MATH_SUBMIT.class);
        // MATH_SUBMIT puts the score and the right list in the dialog message, followed directly
        // by the tip.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("You scored 3/50 or 6%\n\nYou got the following Questions right:\n1, 11, 50, \n\n- EXAM TIP -"));
        // Its content is a WebView loaded with the MATHS_13 asset.
        assertEquals("file:///android_asset/MATHS_13.html",
                shadowOf((WebView) ((ViewGroup) ((ViewGroup) math.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getLastLoadedUrl());

        // A 100-question record for English: 2 right gives 2/100 or 2%.
        save(100, list(1, 99), list(2, 100), true);
        // English answers are listed as number, letter and semicolon.
        assertTrue(text(open(ENG_SUBMIT.class)).startsWith("You scored 2/100 or 2%\n\nYou got the following Questions right:\n1, 99, \n\n- Answers -\n1D;  2C;"));
        assertEquals("You have not answered the following questions:\n2, 100, \n", text(open(ENG_NOTANSWERED.class)));
    }

    @Test
    public void recordWithNothingAnsweredOrNothingLeft() {
        for (int count : new int[] {50, 100}) {
            String listed = "";
            // Builds the expected list "1, 2, ..., count, " with its trailing comma.
            for (int n = 1; n <= count; n++) listed += n + ", ";
            List<Class<? extends Activity>> submit = count == 50 ? SUBMIT : list(ENG_SUBMIT.class);
            List<Class<? extends Activity>> notAnswered = count == 50 ? NOTANSWERED : list(ENG_NOTANSWERED.class);
            // With restAnswered false every question is saved as "NO0", so the score line becomes
            // the 0% "Terrible" form and every question is listed.
            save(count, list(), list(), false);                 // none answered
            for (Class<? extends Activity> screen : submit) {
                assertTrue(screen.getSimpleName(), text(open(screen)).startsWith("You scored 0%\nThat is Terrible!\n\n\n- Answers -\n1"));
            }
            for (Class<? extends Activity> screen : notAnswered) {
                assertEquals(screen.getSimpleName(), "You have not answered the following questions:\n" + listed + "\n", text(open(screen)));
            }
            // With every question saved as "NO1" nothing is unanswered, so the not-answered
            // screens show NONE_LEFT.
            save(count, list(), list(), true);                  // all answered, none right
            for (Class<? extends Activity> screen : notAnswered) {
                assertEquals(screen.getSimpleName(), "You have not answered the following questions:\n" + NONE_LEFT + "\n", text(open(screen)));
            }
        }
    }

    @Test
    public void mathAnswerPageShowsAndShares() {
        Activity web = open(MATH_SUBMIT_WEB.class);
        // The math answer page loads a different asset (MATHS_11) from the one MATH_SUBMIT loads.
        assertEquals("file:///android_asset/MATHS_11.html", shadowOf((WebView) web.findViewById(R.id.ma_answer)).getLastLoadedUrl());
        // The rate button starts a chooser that wraps an ACTION_SEND whose text starts with the
        // download pitch.
        web.findViewById(R.id.rate_button).performClick();
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("DOWNLOAD phone apps"));
    }

    @Test
    public void timeUpShowsItsMessage() {
        assertEquals("Your time is up. You can either Submit or Continue your exam.\n", text(open(TIMEUP.class)));
    }

    @Test
    public void coloursRowsAlternate() {
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        // Three rows are enough to check the pattern: even positions are white and odd positions
        // grey.
        COLOURS rows = new COLOURS(RuntimeEnvironment.getApplication(), new String[] {"one", "two", "three"});
        String[] colours = {"#ffffff", "#CCCCCC", "#ffffff"};
        for (int i = 0; i < 3; i++) {
            View row = rows.getView(i, null, parent);
            assertEquals(rows.getItem(i), ((TextView) row.findViewById(R.id.label)).getText().toString());
            assertEquals(android.graphics.Color.parseColor(colours[i]), ((ColorDrawable) row.getBackground()).getColor());
        }
    }
}
