/*
 * WebView client for TESTIMONY: a failed load sets finishOnBack to 1 on the activity and shows the
 * bundled ERROR.html page instead.
 */
package ng.greenspek.waecbundle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TestimonyWebClient extends WebViewClient
{
    final TESTIMONY owner;

    TestimonyWebClient(TESTIMONY activity)
    {
        super();
        owner = activity;
    }

    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        owner.finishOnBack = 1;
        owner.webView.loadUrl("file:///android_asset/ERROR.html");
    }
}
