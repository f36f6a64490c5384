/*
 * WebView client for BACKUP: when a page fails to load, it sets the activity's loadFailed flag to
 * 1 and then shows the bundled ERROR.html page instead.
 */
package ng.greenspek.waecbundle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BackupWebViewClient extends WebViewClient
{
    final BACKUP owner;

    BackupWebViewClient(BACKUP activity)
    {
        super();
        owner = activity;
    }

    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        owner.loadFailed = 1;
        owner.webView.loadUrl("file:///android_asset/ERROR.html");
    }
}
