/*
 * Robolectric tests that drive the dashboard as a user would: the info screens with their rate and
 * share buttons, the trial dialog, checkAccess and the purchase button through each trial state,
 * and the four-day reminder alarm with its two receivers. Each test builds fresh activities and
 * reads the storage_point preferences directly to see what the trial wrote. The helpers click a
 * view, idle the main looper so posted work runs, and then pop the next started intent from the
 * activity's shadow. Because of that, every check of a started screen consumes its intent.
 */
package ng.greenspek.waecbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The Dashboard: its info screens, the trial and checkAccess, the reminder alarm and its receivers. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * This is the same preferences file the app opens by the storage_point name, so the asserts
     * see exactly what the trial and the receivers wrote.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.storage_point), Context.MODE_PRIVATE);

    /**
     * setup runs create, start and resume and makes the activity visible, so each call repeats the
     * dashboard's start-up work, such as arming the reminder alarm.
     */
    static AndroidDashboardDesignActivity dashboard() {
        return Robolectric.buildActivity(AndroidDashboardDesignActivity.class).setup().get();
    }

    /** Taps a button and returns the class name of the screen it starts, or null. */
    static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets posted work, such as a dialog's click handling, finish before the started
        // intent is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start or null. Null here means the tap started no screen, for example because a dialog
        // was shown instead.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Checks an info screen's title and asset page, presses rate/share then close, and returns what rate/share started. */
    static Intent info(Activity screen, String title, String asset) {
        // The title is read from the view that ObjectiveExamTest.title looks up, and the page is
        // read as the last URL loaded into the ma_about WebView.
        assertEquals(title, ObjectiveExamTest.title(screen));
        assertEquals("file:///android_asset/" + asset,
                shadowOf((WebView) screen.findViewById(R.id.ma_about)).getLastLoadedUrl());
        View rate = screen.findViewById(R.id.rate_button);
        rate.performClick();
        // This is read before close is pressed, so the intent popped is the one rate or share
        // started. Close is taken to be the second child of the rate button's parent layout.
        Intent started = shadowOf(screen).getNextStartedActivity();
        ((ViewGroup) rate.getParent()).getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
        return started;
    }

    /** Builds the screen that an Activity started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started intent gives the new screen the same extras it would get in
        // the app.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void assertShares(Intent chooser) {
        // A share is a chooser that wraps an ACTION_SEND text intent, reached through
        // EXTRA_INTENT, whose text carries the app's info line.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("More info on this app"));
    }

    @Test
    public void infoScreensShowTheirPagesShareAndClose() {
        AndroidDashboardDesignActivity dashboard = dashboard();
        dashboard.findViewById(R.id.btn_aboutus).performClick();
        // ABOUT's rate button opens the store's market page, while the other three info screens
        // share instead.
        Intent market = info(next(dashboard, ABOUT.class), " About the App / Help", "a.html");
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.bundle", market.getDataString());
        dashboard.findViewById(R.id.btn_advertising).performClick();
        assertShares(info(next(dashboard, ADVERTISING.class), " About our Services", "x.html"));
        dashboard.findViewById(R.id.btn_developer).performClick();
        assertShares(info(next(dashboard, DEVELOPER.class), " The Developer", "d.html"));
        // HELP_ME, from the exam menu's help button.
        NEW_MENU menu = Robolectric.buildActivity(NEW_MENU.class).setup().get();
        // The help button is found by its label text anywhere in the menu's window.
        ObjectiveExamTest.find(menu.getWindow().getDecorView(), "Help").performClick();
        assertShares(info(next(menu, HELP_ME.class), " App Help", "h.html"));

        // Without a market app, ABOUT falls back to the web store page.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes Robolectric refuse to start intents that nothing resolves. A
        // made-up browser with an http VIEW filter therefore lets only the web store link through,
        // and the market link fails.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        // Implicit activity intents only match filters that list CATEGORY_DEFAULT, so without this
        // category the browser would not resolve either.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // A new ABOUT is built so that its rate button runs under the changed package manager.
        ABOUT about = Robolectric.buildActivity(ABOUT.class).setup().get();
        about.findViewById(R.id.rate_button).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.bundle",
                shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void trialDialogYesStartsTheTrial() {
        AndroidDashboardDesignActivity dashboard = dashboard();
        // With no trial keys, the bookmark button opens the confirm dialog and starts nothing yet.
        assertNull(tap(dashboard, R.id.btn_bookmark));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You are about to take a 3 minute TRIAL DEMO of this app before Purchase. Are you ready?",
                shadowOf(dialog).getMessage().toString());
        // Taken before Yes so that CLOCKER can be checked as a time written during the click.
        long before = System.currentTimeMillis();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SETPREFER_WAEC.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3 minute Trial started...", ShadowToast.getTextOfLatestToast());
        // Yes writes four keys: a 13-character APPCODE starting with 60, the same value as
        // SECCODE, the start time as CLOCKER, and TRIAL set to ON.
        String code = prefs.getString("APPCODE", null);
        assertEquals(13, code.length());
        assertTrue(code.startsWith("60"));
        assertEquals(code, prefs.getString("SECCODE", null));
        assertTrue(prefs.getLong("CLOCKER", 0) >= before);
        assertEquals("ON", prefs.getString("TRIAL", null));
    }

    @Test
    public void checkAccessAndPurchaseFollowTheTrialState() {
        // Before any trial: both exam buttons ask first, No writes nothing; the purchase button toasts.
        AndroidDashboardDesignActivity dashboard = dashboard();
        for (int button : new int[] {R.id.btn_bookchapters, R.id.btn_bookmark}) {
            // Reset so the latest dialog can only be the one this tap opened.
            ShadowAlertDialog.reset();
            assertNull(tap(dashboard, button));
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString().contains("3 minute TRIAL DEMO"));
            // No dismisses the dialog without starting anything.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(dashboard).getNextStartedActivity());
        }
        // Neither No writes a key, so the preferences file stays empty.
        assertTrue(prefs.getAll().isEmpty());
        // With no APPCODE, the purchase button shows a toast and starts nothing.
        assertNull(tap(dashboard, R.id.btn_airtime));
        assertEquals("Kindly Complete the TRIAL before Purchase.", ShadowToast.getTextOfLatestToast());

        // TRIAL ON: both exam buttons open the exam setup at once; purchase shows "Trial Still On", Got It goes on.
        Trial.start(R.id.btn_bookchapters);
        dashboard = dashboard();
        // Reset so the null check below proves that neither exam button showed the confirm dialog.
        ShadowAlertDialog.reset();
        // With TRIAL ON, checkAccess skips the dialog and either button goes straight to the exam
        // setup.
        assertEquals(SETPREFER_WAEC.class.getName(), tap(dashboard, R.id.btn_bookchapters));
        assertEquals(SETPREFER_WAEC.class.getName(), tap(dashboard, R.id.btn_bookmark));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(tap(dashboard, R.id.btn_airtime));
        AlertDialog still = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Trial Still On", shadowOf(still).getTitle().toString());
        // Got It on the Trial Still On dialog carries on to the same exam setup.
        still.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SETPREFER_WAEC.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // OPEN ends the trial (TRIAL OFF): the exam buttons go to OPEN, purchase to OPENX.
        Robolectric.buildActivity(OPEN.class).setup();
        assertEquals("OFF", prefs.getString("TRIAL", null));
        // The dashboard is not rebuilt, so these taps show that the trial state is read at click
        // time. With TRIAL OFF and an APPCODE present, the exam buttons go to OPEN and purchase
        // goes to OPENX.
        assertEquals(OPEN.class.getName(), tap(dashboard, R.id.btn_bookchapters));
        assertEquals(OPEN.class.getName(), tap(dashboard, R.id.btn_bookmark));
        assertEquals(OPENX.class.getName(), tap(dashboard, R.id.btn_airtime));
    }

    @Test
    public void dashboardArmsTheReminderOnceAndItsBroadcastRestartsTheTrial() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first start arms the alarm; the second dashboard must find it and add nothing,
        // leaving one scheduled alarm.
        dashboard();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        AndroidDashboardDesignActivity dashboard = dashboard();
        assertEquals(List.of(alarm), shadowOf(alarms).getScheduledAlarms()); // the second start re-arms nothing
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm wakes the device and repeats every four days, from a first trigger at 14:18
        // local time.
        assertEquals(AlarmManager.INTERVAL_DAY * 4, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(14, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(18, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent targets MyBroadcastReceiver.
        assertEquals(MyBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Within two minutes of boot the broadcast does nothing.
        shadowOf(alarms).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        // Neither TRIAL nor notification 2013 appears, so the receiver returned early.
        assertNull(prefs.getString("TRIAL", null));
        assertNull(shadowOf(notifications).getNotification(2013));

        // Two minutes later the same alarm is fired again, and this time the receiver acts.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // The receiver sets TRIAL to ON and posts notification 2013, whose tap intent opens HOME.
        assertEquals("ON", prefs.getString("TRIAL", null));
        Notification posted = shadowOf(notifications).getNotification(2013);
        assertNotNull(posted);
        Intent toHome = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HOME.class.getName(), toHome.getComponent().getClassName());
        // Opening HOME from that intent cancels notification 2013.
        Robolectric.buildActivity(HOME.class, toHome).setup();
        assertNull(shadowOf(notifications).getNotification(2013));
        // TRIAL ON comes before the missing APPCODE in checkAccess: the exam button opens the setup.
        assertEquals(SETPREFER_WAEC.class.getName(), tap(dashboard, R.id.btn_bookchapters));
    }

    @Test
    public void bootArmsTheSameReminder() {
        // setPackage limits the query to this app's own receivers, and exactly one of them,
        // MyBroadcastReceiver2, takes BOOT_COMPLETED.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(1, receivers.size());
        assertEquals(MyBroadcastReceiver2.class.getName(), receivers.get(0).activityInfo.name);
        app.sendBroadcast(boot);
        // Idling delivers the broadcast, so the receiver arms its alarm before the alarm is read.
        ShadowLooper.idleMainLooper();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // The alarm has the same type, interval and target as the one the dashboard arms.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY * 4, alarm.getIntervalMs());
        assertEquals(MyBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // A dashboard started after boot finds the boot-armed alarm and leaves the schedule at
        // that one alarm.
        dashboard();
        assertEquals(List.of(alarm), shadowOf(alarms).getScheduledAlarms());
    }
}
