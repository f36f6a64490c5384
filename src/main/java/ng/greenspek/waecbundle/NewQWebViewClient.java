/*
 * Intercepts NEW_Q WebView navigation so that links to the option pages A1, B1, C1 and D1 record
 * an answer instead of loading. Each option branch clears needsRefresh. In mode 3 it shows the
 * exam-mode error; otherwise it sets checked_option (1 to 4), calls recordAnswer, rebuilds that
 * option's HTML, toggles the matching radio button and reloads the page. Any load error swaps the
 * owner's WebView to the local CHECK.html asset.
 */
package ng.greenspek.waecbundle;

import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewQWebViewClient extends WebViewClient
{
    final NEW_Q owner;

    NewQWebViewClient(NEW_Q activity)
    {
        super();
        owner = activity;
    }

    /**
     * Loads the fallback asset into owner.wv, not into the view passed in, so the two must be the
     * same view for the fallback to show there.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        owner.wv.loadUrl("file:///android_asset/CHECK.html");
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if(url.indexOf("A1.html") >= 1)
        {
            owner.needsRefresh = 0;
            
            // In mode 3 no answer is recorded; the owner shows its error and reloads instead.
            if(owner.mode == 3)
            	owner.showExamModeErrorAndReload();
            else
            {
            owner.checked_option = 1;
            
            owner.resetRadiobtns();
            owner.recordAnswer();

            // Wraps the option text in borderBox1 and tCLOSE, with a bold letter label, so the
            // page shows the picked option framed.
            owner.dA = owner.borderBox1 + "<b>A: </b>" + owner.TextA + owner.tCLOSE;
            owner.resetRadiobtns();
            // After the reset, a still-checked button is unchecked and set to #9D0000; otherwise
            // it is checked and set to #000000.
            if(owner.radio1.isChecked())
            {
                owner.radio1.setChecked(false);
                owner.radio1.setBackgroundColor(Color.parseColor("#9D0000"));
            } else
            {
                owner.radio1.setChecked(true);
                owner.radio1.setBackgroundColor(Color.parseColor("#000000"));
            }
            owner.reloadPage();
            }
        } else
        if(url.indexOf("B1.html") >= 1)
        {
            owner.needsRefresh = 0;
            
            if(owner.mode == 3)
            	owner.showExamModeErrorAndReload();
            else
            {
            owner.checked_option = 2;
            
            owner.recordAnswer();

            owner.dB = owner.borderBox1 + "<b>B: </b>" + owner.TextB + owner.tCLOSE;
            owner.resetRadiobtns();
            if(owner.radio2.isChecked())
            {
                owner.radio2.setChecked(false);
                owner.radio2.setBackgroundColor(Color.parseColor("#9D0000"));
            } else
            {
                owner.radio2.setChecked(true);
                owner.radio2.setBackgroundColor(Color.parseColor("#000000"));
            }
            owner.reloadPage();
            }
        } else
        if(url.indexOf("C1.html") >= 1)
        {
            owner.needsRefresh = 0;
            
            if(owner.mode == 3)
            	owner.showExamModeErrorAndReload();
            else
            {
            owner.checked_option = 3;
            
            owner.recordAnswer();

            owner.dC = owner.borderBox1 + "<b>C: </b>" + owner.TextC + owner.tCLOSE;
            owner.resetRadiobtns();
            if(owner.radio3.isChecked())
            {
                owner.radio3.setChecked(false);
                owner.radio3.setBackgroundColor(Color.parseColor("#9D0000"));
            } else
            {
                owner.radio3.setChecked(true);
                owner.radio3.setBackgroundColor(Color.parseColor("#000000"));
            }
            owner.reloadPage();
            }
        } else
        if(url.indexOf("D1.html") >= 1)
        {
            owner.needsRefresh = 0;
           
            if(owner.mode == 3)
            	owner.showExamModeErrorAndReload();
            else
            {
         
            owner.checked_option = 4;
            
            owner.recordAnswer();

            owner.dD = owner.borderBox1 + "<b>D: </b>" + owner.TextD + owner.tCLOSE;
            owner.resetRadiobtns();
            if(owner.radio4.isChecked())
            {
                owner.radio4.setChecked(false);
                owner.radio4.setBackgroundColor(Color.parseColor("#9D0000"));
            } else
            {
                owner.radio4.setChecked(true);
                owner.radio4.setBackgroundColor(Color.parseColor("#000000"));
            }
            owner.reloadPage();
            }
        }
        
        // Uses the same four tests as the branches, so option links return true and stay unloaded,
        // while every other URL returns false and the WebView loads it itself.
        return url.indexOf("A1.html") >= 1 || url.indexOf("B1.html") >= 1 || url.indexOf("C1.html") >= 1 || url.indexOf("D1.html") >= 1;
    }
}
