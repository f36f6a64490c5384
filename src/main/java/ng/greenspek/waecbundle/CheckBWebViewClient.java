/*
 * WebView client for CHECK_B that answers any load error by loading the bundled CHECK.html page
 * into the activity's WebView, setting no flag.
 */
package ng.greenspek.waecbundle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CheckBWebViewClient extends WebViewClient
{
    final CHECK_B owner;

    CheckBWebViewClient(CHECK_B activity)
    {
        super();
        owner = activity;
    }

    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        owner.webView.loadUrl("file:///android_asset/CHECK.html");
    }
}
