/*
 * Shows a remote testimonials page in a WebView and tags the request with a per-install security
 * code, a timestamp and the book code. onCreate reads bookCode, builds the query through
 * prepareSecCode, loads the page and attaches TestimonyWebClient. Back presses walk the web
 * history before closing. The security code is generated once and kept in SharedPreferences under
 * SECCODE.
 */
package ng.greenspek.waecbundle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class TESTIMONY extends Activity implements View.OnClickListener {


    WebView webView;
    WebViewClient pageClient;

    ProgressDialog loadingDialog;



    String bookPackage =  "com.examapps.tearsofthelonely";

    TextView titleView = null;
    String   bookCode = "";

    /**
     * Set to 1 when the local error page is shown, so Back closes the screen instead of navigating
     * history.
     */
    int finishOnBack = 0;

    int unusedIndex = 0;



    String secCode = "";          // Will hold the user's secCode
    String queryString = "";          // Query string appended to the testimony URL
    String timeParam = "";

    String   generatedCode = "";
    int      unusedCounter = 0;



    /**
     * Returns true in every case, so onCreate takes the remote-page branch.
     */
    public boolean isOnline() {
        return true;
    }
    /**
     * Reads SECCODE or, when it is missing, creates it from the current time as 60 followed by the
     * millisecond count minus its first two digits; 1234567890123 gives 6034567890123. bookCode
     * must already be set, since it goes into the B parameter.
     */
    public void prepareSecCode() {

        SharedPreferences appPrefs = getSharedPreferences(getString(R.string.storage_point), MODE_PRIVATE);
        secCode = appPrefs.getString("SECCODE", "Not Available");

        if (secCode.equals("Not Available")) {


            long timeCreated = System.currentTimeMillis(); // get time in milliseconds

            long timeRandom =  timeCreated;

            String strTimeRandom =String.valueOf(timeRandom);
            int len = strTimeRandom.length();


            generatedCode = "60" + strTimeRandom.substring(2, len);

            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putString("SECCODE", generatedCode);
            editor.commit();

            secCode = generatedCode;
        }



        // The current time makes each request URL differ from the previous one.
        timeParam = "&fish=" + System.currentTimeMillis() + "&B=" + bookCode;


        // Build the query string carrying the security code.
        queryString = "?" + "A=" + secCode + timeParam;


    }

    /**
     * Builds the dialog without showing it; onCreate and onBackPressed call dismiss on it.
     */
    public void createLoadingDialog() {

        loadingDialog = new ProgressDialog(TESTIMONY.this);
        loadingDialog.setMessage("Processing...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
    }

    /**
     * Opens the system chooser to share the text of the shareit string resource.
     */
    public void shareApp() {

        Intent intent  =  new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        String shareBody =  getString(R.string.shareit);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,  "=> ");
        intent.putExtra(android.content.Intent.EXTRA_TEXT,  shareBody);
        startActivity(Intent.createChooser(intent,  "Share app via"));

    }

/**
 * In error-page mode Back closes the screen; otherwise it steps back through the WebView history
 * and closes only when none is left. loadingDialog must exist, which createLoadingDialog in
 * onCreate ensures.
 */
@Override
        public void onBackPressed() {
    loadingDialog.dismiss(); // cancel dialog

            if (finishOnBack == 1) {

                finish();

            } else if (webView.canGoBack()) {

                webView.goBack();

            } else {

                finish();

            }


}

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.rate_button:
                shareApp();
                break;




            default:
                break;
        }





    }

    /** Called when the activity is first created. */
    @SuppressLint("SetJavaScriptEnabled")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            requestWindowFeature(Window.FEATURE_NO_TITLE);

            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);


        setContentView(R.layout.daabout);

        webView = (WebView)findViewById(R.id.ma_about);
        titleView = (TextView) findViewById(android.R.attr.label);
        titleView.setText("Testimonials");

        // bookCode must be set before prepareSecCode builds the query string that includes it.
        bookCode = getString(R.string.bookcode);
        createLoadingDialog();
        prepareSecCode();

        if (isOnline() == true ) {
            webView.loadUrl("https://examstore.example/store/BOOKS/TESTIMONY.php" + queryString);

        } else {

            finishOnBack = 1; // user should finish apps if he finishes with the error page

            webView.loadUrl("file:///android_asset/ERROR.html");

        }

        // This plain client is replaced a few lines below by TestimonyWebClient; the later
        // setWebViewClient call is the one in effect.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // Requests carry this fixed user-agent string in place of the WebView default.
        webView.getSettings().setUserAgentString("123_webuser");
        pageClient = new TestimonyWebClient(this); // Create a new WebViewClient & Pass the current object
        webView.setWebViewClient(pageClient); // Attach the custom web view client to the webview.

        loadingDialog.dismiss(); // cancel dialog



    }




        @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {

        super.onStop();

    }


    public void startGame(View view) {

            finish();
    }

}
