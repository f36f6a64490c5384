package ng.greenspek.waecbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Tell a friend by e-mail or SMS through the invite server's stand-in on 127.0.0.1:80. */
@RunWith(RobolectricTestRunner.class)
public class TafTest {

    /**
     * Folder read for the invites the server has kept, with file names starting "email-" or
     * "sms-".
     */
    static final File OUTBOX = new File(System.getenv().getOrDefault("TMPDIR", "/tmp"), "waec-outbox");

    TAF taf;
    PausedExecutorService background = new PausedExecutorService();

    @Before
    public void open() {
        // Set before the activity is built, so every invite task waits in background until a test
        // runs it.
        ShadowPausedAsyncTask.overrideExecutor(background);
        taf = Robolectric.buildActivity(TAF.class, new Intent(RuntimeEnvironment.getApplication(), TAF.class))
                .setup().get();
    }

    /** Fills the fields, taps the button and lets the invite task finish; returns what it started. */
    Intent send(String button, String mine, String friend, String email) {
        ((EditText) taf.findViewById(R.id.your_number)).setText(mine);
        ((EditText) taf.findViewById(R.id.friends_number)).setText(friend);
        ((EditText) taf.findViewById(R.id.email_address)).setText(email);
        // The buttons are siblings of the e-mail field and are matched by their label text.
        ViewGroup form = (ViewGroup) taf.findViewById(R.id.email_address).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof Button && button.equals(((Button) form.getChildAt(i)).getText().toString())) {
                form.getChildAt(i).performClick();
            }
        }
        // Background work runs first, then the main looper, so the task's result handling has run
        // before the started intent is read.
        background.runAll();
        ShadowLooper.idleMainLooper();
        // Null when the form rejected the input and started nothing.
        return shadowOf(taf).getNextStartedActivity();
    }

    static String shown(Intent alert) {
        assertEquals(ALERTME.class.getName(), alert.getComponent().getClassName());
        ALERTME screen = Robolectric.buildActivity(ALERTME.class, alert).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Reads the message from the ScrollView ALERTME puts up, trimmed of surrounding
        // whitespace.
        return ((TextView) scroll.getChildAt(0)).getText().toString().trim();
    }

    static String kept(String kind, String text) throws Exception {
        // listFiles gives null when the folder does not exist, which is treated as no files.
        File[] files = OUTBOX.listFiles((dir, name) -> name.startsWith(kind + "-"));
        for (File f : files == null ? new File[0] : files) {
            String body = new String(Files.readAllBytes(f.toPath())).trim();
            // Returns the first matching body, or null when no kept invite contains the text.
            if (body.contains(text)) return body;
        }
        return null;
    }

    @Test
    public void emailInviteGoesToTheInviteServerAndItsAnswerIsShown() throws Exception {
        // The timestamp makes the address unique to this run, so files left by earlier runs cannot
        // match, and the capital letters check that the address is lower-cased.
        String address = "Friend" + System.currentTimeMillis() + "@Mail.example";
        Intent alert = send("Send Email Invite", "", "", address);
        String lower = address.toLowerCase();
        // The kept e-mail record is "ADDY=" followed by the lower-cased address.
        assertEquals("ADDY=" + lower, kept("email", lower));
        assertEquals("Invite to " + lower + " kept for sending.", shown(alert));
        assertFalse(taf.sendDialog.isShowing());
    }

    @Test
    public void eachBadFieldToastsItsMessageAndSendsNothing() {
        String good = "2348031234567";
        // Each row is button, your number, friend's number, e-mail and the toast expected; only
        // one field in each row is bad.
        String[][] cases = {
            {"Send Email Invite", "", "", "a@b.c", "Invalid Email Address."},
            {"Send Email Invite", "", "", "friend12345678901234567890123@mail.example", "Invalid Email Address."},
            {"Send Email Invite", "", "", "friend.mail.example", "Invalid Email Address."},
            {"Send SMS Invite", "234803123456", good, "", "Your Number is Invalid!"},
            {"Send SMS Invite", "23480312345x7", good, "", "Your Number is Invalid!"},
            {"Send SMS Invite", "2349031234567", good, "", "Your Number should begin with 234"},
            {"Send SMS Invite", good, "234703123456", "", "Recievers Number is Invalid!"},
            {"Send SMS Invite", good, "2347231234567", "", "Recievers Number should begin with 234"},
        };
        for (String[] c : cases) {
            // Counting toasts before and after proves that each case shows exactly one toast.
            int before = ShadowToast.shownToastCount();
            assertNull(c[3] + c[1], send(c[0], c[1], c[2], c[3]));
            assertEquals(c[3] + c[1], before + 1, ShadowToast.shownToastCount());
            assertEquals(c[3] + c[1], c[4], ShadowToast.getTextOfLatestToast());
        }
        // No case got far enough to create the sending dialog.
        assertNull(taf.sendDialog);

        ConnectivityManager cm = (ConnectivityManager) taf.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network both kinds of invite are refused with the same toast even though
        // their fields are valid.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(send("Send Email Invite", "", "", "friend@mail.example"));
        assertEquals("No internet connection found.", ShadowToast.getTextOfLatestToast());
        assertNull(send("Send SMS Invite", good, good, ""));
        assertEquals("No internet connection found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeSmsInvitesAreSentAndTheFourthIsRefused() throws Exception {
        // A failed connection is shown without its marker and is not counted.
        taf.showSendingDialog();
        // Nothing listens on port 1 of localhost, so the connection fails and the task's failure
        // message reaches ALERTME.
        new SendInviteTask(taf).execute("http://127.0.0.1:1/SPDROID.php?PN=1&FN=2");
        background.runAll();
        ShadowLooper.idleMainLooper();
        assertEquals("Unable to Connect... Check your internet Connection.", shown(shadowOf(taf).getNextStartedActivity()));

        // 10000000 + (ms % 90000000) always has 8 digits, so "23470" + tail is 13 digits and
        // differs between runs.
        String tail = String.valueOf(10000000L + System.currentTimeMillis() % 90000000L);
        String mine = "23470" + tail;
        // A different receiver for each of the three allowed invites.
        String[] prefixes = {"23480", "23481", "23471"};
        for (int i = 1; i <= 3; i++) {
            String friend = prefixes[i - 1] + tail;
            String answer = shown(send("Send SMS Invite", mine, friend, ""));
            assertEquals("SMS invite from " + mine + " to " + friend + " kept for sending.", answer);
            assertEquals("PN=" + mine + " FN=" + friend, kept("sms", "PN=" + mine + " FN=" + friend));
            // The default of 10 makes the check fail if SMSCount was never written.
            assertEquals(i, taf.getSharedPreferences("MyAppPrefX", Context.MODE_PRIVATE).getInt("SMSCount", 10));
        }
        // The fourth SMS is refused with a toast before anything is started.
        assertNull(send("Send SMS Invite", mine, "2348031234567", ""));
        assertEquals("You have sent all 3 SMS Invites. Try Sending Emails.", ShadowToast.getTextOfLatestToast());
        assertFalse(taf.sendDialog.isShowing());
    }
}
