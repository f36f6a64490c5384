package ng.greenspek.waecbundle;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OpenProgressChromeClient extends WebChromeClient
{
final OPEN owner;
	
	OpenProgressChromeClient(OPEN iopen)
	{
		super();
		owner = iopen;
	}
   
	@Override
	public void onProgressChanged(WebView webview, int newProgress)
	{
			owner.progressDialog.setProgress(newProgress);
			if(newProgress==100)
				owner.progressDialog.dismiss();
			else
			{
			owner.progressDialog.setMessage((new StringBuilder()).append("Processing - (").append(newProgress).append("%)").toString());
			owner.progressDialog.show();
			}
	}
}
