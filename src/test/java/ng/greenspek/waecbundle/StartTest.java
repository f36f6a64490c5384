/*
 * Follows a user's first steps through the app. It resolves the launcher intent to HOME, taps its
 * button to reach ADVERT, waits out the advert's delay and opens the Dashboard it moves on to. The
 * intent started by each screen is used to build the next, so the hops run in order. show() prints
 * the visible text of HOME and the Dashboard to standard output for a reader, and the test asserts
 * nothing about that output.
 */
package ng.greenspek.waecbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: the launcher HOME, its button, the advert, then the Dashboard. Prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Walks the view tree depth-first, adding one bracketed line for each visible TextView in the
     * order the views sit in the tree.
     */
    static void print(String name, View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append("  [").append(((TextView) view).getText()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(name, group.getChildAt(i), out);
        }
    }

    static void show(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName() + " shows:\n");
        // Starts from the decor view, so window-level views are printed as well as the content.
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    @Test
    public void launcherOpensAdvertThenDashboard() throws Exception {
        // Limiting the launcher intent to the app's package means only its own launcher activity
        // can match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("ng.greenspek.waecbundle");
        assertEquals(HOME.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name);

        HOME home = Robolectric.buildActivity(HOME.class).setup().get();
        show(home);
        home.findViewById(R.id.home_button).performClick();
        Intent toAdvert = shadowOf(home).getNextStartedActivity();
        assertEquals(ADVERT.class.getName(), toAdvert.getComponent().getClassName());

        ADVERT advert = Robolectric.buildActivity(ADVERT.class, toAdvert).setup().get();
        assertTrue(((ViewGroup) advert.findViewById(android.R.id.content)).getChildAt(0) instanceof AdvertView);

        // Sleeps in real time past ADVERT.delaySeconds with 1.5 s to spare, then drains the main
        // looper so whatever the advert queued for the move to the Dashboard runs before the
        // check.
        Thread.sleep(ADVERT.delaySeconds * 1000L + 1500);
        ShadowLooper.idleMainLooper();
        Intent toDashboard = shadowOf(advert).getNextStartedActivity();
        assertEquals(AndroidDashboardDesignActivity.class.getName(), toDashboard.getComponent().getClassName());
        // The advert finishes itself after starting the Dashboard, so Back does not return to it.
        assertTrue(advert.isFinishing());

        AndroidDashboardDesignActivity dashboard =
                Robolectric.buildActivity(AndroidDashboardDesignActivity.class, toDashboard).setup().get();
        show(dashboard);
        // The dashboard grid is found as the parent of one of its buttons and must hold six
        // buttons.
        DashboardLayout grid = (DashboardLayout) dashboard.findViewById(R.id.btn_bookchapters).getParent();
        assertEquals(6, grid.getChildCount());
    }
}
