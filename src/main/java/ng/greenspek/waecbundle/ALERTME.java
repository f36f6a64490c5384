/*
 * Shows text that the caller passes under the "webalert" extra, in a white-on-black scrolling
 * view. Font size and colours come from resources, and the views are built in code rather than
 * from an XML layout.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ALERTME extends Activity {	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    LinearLayout layView = new LinearLayout(this);
		layView.setOrientation(LinearLayout.VERTICAL);
		ViewGroup.LayoutParams layViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		layView.setLayoutParams(layViewParams);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		ScrollView scrollV;
		TextView txtMessage;
		Button btnOK;
		String alertMessage="";
		
		// getDimensionPixelSize gives whole pixels, which is why every setTextSize call below uses
		// COMPLEX_UNIT_PX rather than sp.
		final int myFontSize = this.getResources().getDimensionPixelSize(R.dimen.myFontSize);
		final int myTextColor = this.getResources().getColor(R.color.maWhite);
		final int myBackColor = this.getResources().getColor(R.color.maBlack);
		
		scrollV = new ScrollView(this);
		txtMessage = new TextView(this);
		btnOK = new Button(this);
		btnOK.setText("Close");
		btnOK.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
		btnOK.setBackgroundColor(myBackColor);
		btnOK.setTextColor(myTextColor);
		
		// getExtras returns null when the intent has no extras, so callers must pass "webalert";
		// if the key is absent the string is null and the text becomes "null" plus a newline.
		Bundle extras = getIntent().getExtras();
		alertMessage = extras.getString("webalert");
		
		txtMessage.setText(alertMessage+"\n");
		txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
		txtMessage.setBackgroundColor(myBackColor);
		txtMessage.setTextColor(myTextColor);
		
		scrollV.setBackgroundColor(myBackColor);
		// Ten pixels of padding on every side keeps the message off the screen edges.
		scrollV.setPadding(10,  10, 10,  10);
		scrollV.addView(txtMessage);
		setContentView(scrollV);
	}
}
