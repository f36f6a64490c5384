/*
 * WebView client for CHECK: on any load error it loads the bundled CHECK.html page into the
 * activity's WebView and records nothing else.
 */
package ng.greenspek.waecbundle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CheckWebViewClient extends WebViewClient
{
    final CHECK owner;

    CheckWebViewClient(CHECK activity)
    {
        super();
        owner = activity;
    }

    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        owner.webView.loadUrl("file:///android_asset/CHECK.html");
    }
}
