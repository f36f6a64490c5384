package ng.greenspek.waecbundle;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The way into the exams as a user takes it: the Dashboard, an exam button, the trial dialog's Yes. */
final class Trial {

    private Trial() {
    }

    /** Taps the Dashboard button, answers Yes to the trial dialog and returns the intent it starts. */
    static Intent start(int button) {
        AndroidDashboardDesignActivity dashboard =
                Robolectric.buildActivity(AndroidDashboardDesignActivity.class).setup().get();
        dashboard.findViewById(button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** The exam setup screen, reached through a new trial. */
    static SETPREFER_WAEC setup() {
        return Robolectric.buildActivity(SETPREFER_WAEC.class, start(R.id.btn_bookchapters)).setup().get();
    }

    /** Makes the trial older by moving its start (CLOCKER) back. */
    static void age(Context context, long minutes) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.storage_point), Context.MODE_PRIVATE);
        prefs.edit().putLong("CLOCKER", prefs.getLong("CLOCKER", 0) - minutes * 60000L).commit();
    }
}
