/*
 * Shows a title-less screen whose content is an AdvertView, then starts an AdvertDelayThread given
 * this activity; delaySeconds is static and shared by all instances.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class ADVERT extends Activity {
	static long delaySeconds = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);		
		setContentView(new AdvertView(this));		
		new AdvertDelayThread(this).start();
	}
}
