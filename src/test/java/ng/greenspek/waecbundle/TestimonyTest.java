/*
 * Opens the testimonials screen and checks the WebView URL built from the stored security code and
 * the book code, and the custom user agent. It checks the share chooser, and that Back steps back
 * inside the WebView while it can go back. After a load error it checks the ERROR page and that
 * Back then closes the screen. A second instance checks that the start button finishes the screen.
 */
package ng.greenspek.waecbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The testimonials page, opened by an Intent. */
@RunWith(RobolectricTestRunner.class)
public class TestimonyTest {

    @Test
    public void loadsTestimoniesSharesGoesBackAndFallsBackToErrorPage() {
        Context app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, TESTIMONY.class);
        TESTIMONY page = Robolectric.buildActivity(TESTIMONY.class, open).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.ma_about));

        // The security code is read after the page has opened and must be 13 characters long.
        String sec = app.getSharedPreferences(app.getString(R.string.storage_point), Context.MODE_PRIVATE)
                .getString("SECCODE", "");
        assertEquals(13, sec.length());
        String url = web.getLastLoadedUrl();
        // The URL carries the security code as A, a "fish" value, and the book code as the final B
        // parameter.
        assertTrue(url, url.startsWith("https://examstore.example/store/BOOKS/TESTIMONY.php?A=" + sec + "&fish="));
        assertTrue(url, url.endsWith("&B=" + app.getString(R.string.bookcode)));
        assertEquals("123_webuser", page.webView.getSettings().getUserAgentString());

        page.findViewById(R.id.rate_button).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.shareit), share.getStringExtra(Intent.EXTRA_TEXT));

        // A page followed inside the WebView: Back steps back in it and the screen stays.
        web.setCanGoBack(true);
        // While the WebView reports it can go back, Back goes back inside it instead of finishing.
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());

        // A load error shows ERROR.html; Back then closes the screen.
        WebViewClient client = web.getWebViewClient();
        // The client's error callback is called directly, as the WebView would call it when a load
        // fails.
        client.onReceivedError(page.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        assertEquals("file:///android_asset/ERROR.html", web.getLastLoadedUrl());
        page.onBackPressed();
        // Still one go-back: once the error page is shown, Back finishes the screen even though
        // the WebView still reports it can go back.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(page.isFinishing());

        // The start button closes it.
        TESTIMONY again = Robolectric.buildActivity(TESTIMONY.class, open).setup().get();
        ((ViewGroup) again.findViewById(R.id.rate_button).getParent()).getChildAt(1).performClick();
        // The start button is the second child of the rate button's parent.
        assertTrue(again.isFinishing());
    }
}
