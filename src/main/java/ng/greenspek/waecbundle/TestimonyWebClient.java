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

    public void onReceivedError(WebView webview, int i, String s, String s1)
    {
        owner.finishOnBack = 1;
        owner.webView.loadUrl("file:///android_asset/ERROR.html");
    }
}
