package ng.greenspek.waecbundle;

import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewQWebViewClient extends WebViewClient
{
    final NEW_Q owner;

    NewQWebViewClient(NEW_Q inew_q)
    {
        super();
        owner = inew_q;
    }

    public void onReceivedError(WebView webview, int i, String s, String s1)
    {
        owner.webView.loadUrl("file:///android_asset/CHECK.html");
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        if(s.indexOf("A1.html") >= 1)
        {
            owner.navigated = 0;
            
            if(owner.examMode == 3)
            	owner.showExamModeOnlyReload();
            else
            {
            owner.selectedOption = 1;
            
            owner.resetOptions();
            owner.recordAnswer();

            owner.optionAHtml = (new StringBuilder(String.valueOf(owner.wrongBoxOpen))).append("<b>A: </b>").append(owner.textA).append(owner.pClose).toString();
            owner.resetOptions();
            if(owner.optionA.isChecked())
            {
                owner.optionA.setChecked(false);
                owner.optionA.setBackgroundColor(Color.parseColor("#9D0000"));
            } else
            {
                owner.optionA.setChecked(true);
                owner.optionA.setBackgroundColor(Color.parseColor("#000000"));
            }
            owner.showQuestion();
            }
        } else
        if(s.indexOf("B1.html") >= 1)
        {
            owner.navigated = 0;
            
            if(owner.examMode == 3)
            	owner.showExamModeOnlyReload();
            else
            {
            owner.selectedOption = 2;
            
            owner.recordAnswer();

            owner.optionBHtml = (new StringBuilder(String.valueOf(owner.wrongBoxOpen))).append("<b>B: </b>").append(owner.textB).append(owner.pClose).toString();
            owner.resetOptions();
            if(owner.optionB.isChecked())
            {
                owner.optionB.setChecked(false);
                owner.optionB.setBackgroundColor(Color.parseColor("#9D0000"));
            } else
            {
                owner.optionB.setChecked(true);
                owner.optionB.setBackgroundColor(Color.parseColor("#000000"));
            }
            owner.showQuestion();
            }
        } else
        if(s.indexOf("C1.html") >= 1)
        {
            owner.navigated = 0;
            
            if(owner.examMode == 3)
            	owner.showExamModeOnlyReload();
            else
            {
            owner.selectedOption = 3;
            
            owner.recordAnswer();

            owner.optionCHtml = (new StringBuilder(String.valueOf(owner.wrongBoxOpen))).append("<b>C: </b>").append(owner.textC).append(owner.pClose).toString();
            owner.resetOptions();
            if(owner.optionC.isChecked())
            {
                owner.optionC.setChecked(false);
                owner.optionC.setBackgroundColor(Color.parseColor("#9D0000"));
            } else
            {
                owner.optionC.setChecked(true);
                owner.optionC.setBackgroundColor(Color.parseColor("#000000"));
            }
            owner.showQuestion();
            }
        } else
        if(s.indexOf("D1.html") >= 1)
        {
            owner.navigated = 0;
           
            if(owner.examMode == 3)
            	owner.showExamModeOnlyReload();
            else
            {
         
            owner.selectedOption = 4;
            
            owner.recordAnswer();

            owner.optionDHtml = (new StringBuilder(String.valueOf(owner.wrongBoxOpen))).append("<b>D: </b>").append(owner.textD).append(owner.pClose).toString();
            owner.resetOptions();
            if(owner.optionD.isChecked())
            {
                owner.optionD.setChecked(false);
                owner.optionD.setBackgroundColor(Color.parseColor("#9D0000"));
            } else
            {
                owner.optionD.setChecked(true);
                owner.optionD.setBackgroundColor(Color.parseColor("#000000"));
            }
            owner.showQuestion();
            }
        }
        
        return false;
    }
}
