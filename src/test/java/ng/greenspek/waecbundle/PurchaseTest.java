/*
 * Drives the purchase and unlock screens under Robolectric: a trial is begun with Trial.start,
 * then the dashboard, OPEN, OPENX, BACKUP and TRIALUP are built and driven through their views,
 * web clients and shadows. Shared helpers build activities and read what they start or show, so
 * the tests assert on intents, toasts, dialogs, notifications and the storage_point preferences.
 * OPENX's licence check runs as an AsyncTask held on a PausedExecutorService, so a test must
 * submit, run the executor and then idle the main looper before it can read the ALERTME intent.
 */
package ng.greenspek.waecbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Buying and unlocking: OPEN, OPENX and its CodeCheckTask, BACKUP, ALERTME, TRIALUP. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Opens the preferences file named by the storage_point string resource, which the activities
     * under test write, so assertions see their SECCODE, APPCODE and TRIAL entries.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.storage_point), Context.MODE_PRIVATE);
    }

    /** Taps a Dashboard button and returns the intent it starts. */
    static Intent tap(int button) {
        // A fresh dashboard is built on every call, so its buttons route by the trial state stored
        // at that moment; the result is null if the tap started nothing.
        AndroidDashboardDesignActivity dashboard =
                Robolectric.buildActivity(AndroidDashboardDesignActivity.class).setup().get();
        dashboard.findViewById(button).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Taps the daabout layout's start button (the one beside rate_button, onClick startGame). */
    static void tapStart(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.rate_button).getParent()).getChildAt(1).performClick();
    }

    /**
     * Gives the class name of the next activity started, or null when none was, so a refused
     * action can be shown to have opened nothing.
     */
    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a later call sees the one after
        // it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** OPEN, started as the exam screens start it when the trial's time is up. */
    static OPEN open() {
        // Setup runs create, start and resume, so OPEN's trial-ending work has already happened
        // when a test looks at prefs, toasts or notifications.
        return Robolectric.buildActivity(OPEN.class,
                new Intent(RuntimeEnvironment.getApplication(), OPEN.class)).setup().get();
    }

    /**
     * Starts a trial, opens OPEN, and checks the ended trial, the notification leading to HOME,
     * the instructions page keyed by SECCODE, progress, sharing, the refused start, the offline
     * fallback, and that both exam buttons then lead to OPEN.
     */
    @Test
    public void openEndsTheTrialAndRefusesUntilPaid() {
        Trial.start(R.id.btn_bookchapters);
        OPEN open = open();
        SharedPreferences prefs = prefs(open);
        assertEquals("OFF", prefs.getString("TRIAL", null));
        assertTrue(ShadowToast.showedToast("Trial Ended..."));
        // Looks up the notification OPEN posts under id 2013; its content intent must open HOME.
        Notification note = shadowOf((NotificationManager) open.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(2013);
        assertEquals(HOME.class.getName(),
                shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());

        WebView web = open.findViewById(R.id.ma_about);
        // The page address must carry the stored SECCODE and a numeric fish parameter whose value
        // varies, so only its digits are matched; the loaded address is the failure message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().matches(
                "https://bookstore\\.example/store/BOOKS/INSTRUCTIONS\\.php\\?APP="
                        + prefs.getString("SECCODE", "") + "&fish=\\d+&BKC=WAECBUNDLE"));
        assertEquals("123_reader", web.getSettings().getUserAgentString());

        // Progress under 100 shows the dialog with the percentage in its message; 100 dismisses
        // it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertTrue(open.PD.isShowing());
        assertEquals("Processing - (40%)", shadowOf(open.PD).getMessage().toString());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(open.PD.isShowing());

        // The rate button starts a chooser; the share text is in the intent wrapped as its
        // EXTRA_INTENT.
        open.findViewById(R.id.rate_button).performClick();
        Intent share = shadowOf(open).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(open.getString(R.string.shareit), share.getStringExtra(Intent.EXTRA_TEXT));

        // While unpaid, start shows a toast and starts nothing, and APPCODE still equals SECCODE.
        tapStart(open);
        assertEquals("The app has to be PAID for First!", ShadowToast.getTextOfLatestToast());
        assertNull(started(open));
        assertEquals(prefs.getString("SECCODE", ""), prefs.getString("APPCODE", ""));

        // Error code -2 for the loaded address makes the client swap in the bundled OPENME page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
        assertEquals("file:///android_asset/OPENME.html", shadowOf(web).getLastLoadedUrl());
        open.onBackPressed();
        assertTrue(open.isFinishing());

        // After the trial both exam buttons lead to OPEN, neither to CHECK nor CHECK_B.
        assertEquals(OPEN.class.getName(), tap(R.id.btn_bookchapters).getComponent().getClassName());
        assertEquals(OPEN.class.getName(), tap(R.id.btn_bookmark).getComponent().getClassName());
    }

    /** The text a message screen (ALERTME, TRIALUP) shows: its ScrollView's TextView. */
    static String message(Activity shown) {
        // Assumes the content root's first child is a ScrollView holding the TextView first;
        // another layout would throw ClassCastException here.
        ScrollView scroll = (ScrollView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    /** Types into OPENX's three fields and taps submit. */
    static void submit(OPENX openx, String code, String pin1, String pin2) {
        ((TextView) openx.findViewById(R.id.url_phone)).setText(code);
        ((TextView) openx.findViewById(R.id.url_airtime)).setText(pin1);
        ((TextView) openx.findViewById(R.id.url_airtimea)).setText(pin2);
        // The submit tap either queues a CodeCheckTask or shows a refusal dialog, so callers
        // follow with answer or refused.
        openx.findViewById(R.id.my_submit_button).performClick();
    }

    /** Runs the CodeCheckTask queued on the background executor, then its onPostExecute; returns what ALERTME shows. */
    static String answer(OPENX openx, PausedExecutorService background) {
        // The dialog must already be up, because the task has been queued but not yet run on the
        // paused executor.
        assertTrue(openx.pd.isShowing());
        // runAll executes doInBackground; onPostExecute is posted to the main looper, so idling it
        // is what hides the dialog and starts ALERTME.
        background.runAll();
        ShadowLooper.idleMainLooper();
        assertFalse(openx.pd.isShowing());
        Intent alert = shadowOf(openx).getNextStartedActivity();
        assertEquals(ALERTME.class.getName(), alert.getComponent().getClassName());
        return message(Robolectric.buildActivity(ALERTME.class, alert).setup().get());
    }

    /** Submits a code that OPENX answers with a dialog; checks its title, taps OK, checks nothing happened. */
    static void refused(OPENX openx, String code, String title) {
        // The PINs are left blank; only the code decides which dialog appears.
        submit(openx, code, "", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        // Clicking OK and idling lets the dismissal run, after which the dialog must be gone and
        // nothing started.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(started(openx));
    }

    /**
     * Checks that OPENX is blocked during the trial, then that every code it sends or rejects
     * leaves APPCODE unchanged, and that an unreachable address gives the task's own connection
     * message.
     */
    @Test
    public void openxSendsCodesToTheLicenceServerWhichRefuses() throws Exception {
        Trial.start(R.id.btn_bookchapters);
        AndroidDashboardDesignActivity dashboard =
                Robolectric.buildActivity(AndroidDashboardDesignActivity.class).setup().get();
        // During the trial this button only shows a dialog; building OPEN next ends the trial, so
        // the second tap leads to OPENX.
        dashboard.findViewById(R.id.btn_airtime).performClick();
        assertEquals("Trial Still On", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        open();
        Intent toOpenx = tap(R.id.btn_airtime);
        assertEquals(OPENX.class.getName(), toOpenx.getComponent().getClassName());

        // The executor is overridden before OPENX is built so the CodeCheckTask it queues waits
        // for runAll instead of running at once.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        OPENX openx = Robolectric.buildActivity(OPENX.class, toOpenx).setup().get();
        String appCode = prefs(openx).getString("APPCODE", "");
        // OPENX's APPCODE label is found under the id android.R.attr.exported.
        assertEquals(" APPCODE: " + appCode, ((TextView) openx.findViewById(android.R.attr.exported)).getText());

        // An 11-digit code with two 13-digit PINs passes the local checks and reaches the server,
        // whose reply comes back through ALERTME.
        submit(openx, "08012345678", "1234567890123", "9876543210987");
        assertEquals("Invalid or Already Used Code\n", answer(openx, background));
        refused(openx, "12345678X", "Locked!");   // 9 characters, never a code OPENX's own check makes
        refused(openx, "12345", "Error!");
        submit(openx, "ABCD-1234-XYZ", "", "");
        assertEquals("Invalid or Already Used Code\n", answer(openx, background));
        // APPCODE is unchanged after all four submissions, so nothing was unlocked.
        assertEquals(appCode, prefs(openx).getString("APPCODE", ""));

        // The code's own failure text, when nothing answers at the address.
        int port;
        // Binding port 0 takes a free port; closing the socket leaves nothing listening, so the
        // task's connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Shown by hand because answer expects the dialog up, as a submit would leave it.
        openx.pd.show();
        new CodeCheckTask(openx).execute("http://127.0.0.1:" + port + "/VOUCHER_JAMB.php?APP=1&VCHR=X");
        assertEquals("Unable to Connect... Check your internet Connection.\n", answer(openx, background));
    }

    /**
     * Checks BACKUP's login page keyed by SECCODE, its refusal with toast and vibration while
     * unrecovered, and its offline fallback.
     */
    @Test
    public void backupLoadsLoginAndRefusesUntilRecovered() {
        BACKUP backup = Robolectric.buildActivity(BACKUP.class,
                new Intent(RuntimeEnvironment.getApplication(), BACKUP.class)).setup().get();
        WebView web = backup.findViewById(R.id.ma_about);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().matches(
                "https://appstore\\.example/store/ACCOUNTS/LOGIN\\.php\\?A="
                        + prefs(backup).getString("SECCODE", "") + "&fish=\\d+&B=WAECBUNDLE"));
        assertEquals("123_client", web.getSettings().getUserAgentString());

        // The refusal keeps BACKUP open and writes no APPCODE, so the default is returned.
        tapStart(backup);
        assertEquals("The app has to be Recovered from your ACCOUNT First!", ShadowToast.getTextOfLatestToast());
        assertEquals(500, shadowOf((Vibrator) backup.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertFalse(backup.isFinishing());
        assertEquals("Not Available", prefs(backup).getString("APPCODE", "Not Available"));

        // A load error swaps in the bundled ERROR page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
        assertEquals("file:///android_asset/ERROR.html", shadowOf(web).getLastLoadedUrl());
        backup.onBackPressed();
        assertTrue(backup.isFinishing());
    }

    /**
     * TRIALUP shows its message, vibrates for 500 ms and closes on back.
     */
    @Test
    public void trialupShowsItsMessage() {
        TRIALUP trialup = Robolectric.buildActivity(TRIALUP.class,
                new Intent(RuntimeEnvironment.getApplication(), TRIALUP.class)).setup().get();
        assertTrue(message(trialup).startsWith(
                "Trial period is Over. Your Exam has been saved. Kindly pay for the app to continue."));
        assertEquals(500, shadowOf((Vibrator) trialup.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        trialup.onBackPressed();
        assertTrue(trialup.isFinishing());
    }
}
