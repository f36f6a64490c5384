/*
 * Mirrors WebView load progress into the OPEN owner's PD dialog. Below 100 it updates and shows
 * the percentage message, and at 100 it dismisses the dialog.
 */
package ng.greenspek.waecbundle;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OpenProgressChromeClient extends WebChromeClient
{
final OPEN owner;
	
	OpenProgressChromeClient(OPEN activity)
	{
		super();
		owner = activity;
	}
   
	@Override
	public void onProgressChanged(WebView webview, int newProgress)
	{
			owner.PD.setProgress(newProgress);
			if(newProgress==100)
				owner.PD.dismiss();
			else
			{
			// For example, a progress of 45 shows "Processing - (45%)".
			owner.PD.setMessage("Processing - (" + newProgress + "%)");
			owner.PD.show();
			}
	}
}
