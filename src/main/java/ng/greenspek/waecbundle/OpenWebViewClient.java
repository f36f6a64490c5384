/*
 * WebView client for OPEN: a failed load sets the activity's offlineFlag to 1 and loads the
 * bundled OPENME.html page in its place.
 */
package ng.greenspek.waecbundle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OpenWebViewClient extends WebViewClient
{
    final OPEN owner;

    OpenWebViewClient(OPEN activity)
    {
        super();
        owner = activity;
    }

    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        owner.offlineFlag = 1;
        owner.webView.loadUrl("file:///android_asset/OPENME.html");
    }
}
