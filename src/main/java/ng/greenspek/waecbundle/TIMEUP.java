/*
 * Shows a full-screen notice that the exam time has run out, built in code rather than from a
 * layout, and vibrates the device for half a second when it opens. The visible content is a padded
 * ScrollView holding one TextView styled with resource colours and font size.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class TIMEUP extends Activity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        layout.setLayoutParams(params);

        // getDimensionPixelSize already converts the dimension to pixels, which is why the text
        // sizes below use COMPLEX_UNIT_PX.
        int myFontSize = getResources().getDimensionPixelSize(
                R.dimen.myFontSize);


        int textColor = getResources().getColor(R.color.maWhite);

        int backColor = getResources().getColor(R.color.maBlack);

        ScrollView mScrollView = new ScrollView(this);

        TextView mTxtView = new TextView(this);
        Button btnClose = new Button(this);
        btnClose.setText("Close");
        btnClose.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
        btnClose.setBackgroundColor(backColor);
        btnClose.setTextColor(textColor);
        mTxtView.setText("Your time is up. You can either Submit or Continue your exam.\n");
        mTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
        mTxtView.setBackgroundColor(backColor);
        mTxtView.setTextColor(textColor);
        // Vibrating requires the VIBRATE permission in the app manifest; the 500 ms pulse fires
        // every time the screen is created.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);




        mScrollView.setBackgroundColor(backColor);
        mScrollView.setPadding(10, 10, 10, 10);
        mScrollView.addView(mTxtView);
        // The scroll view becomes the whole content, so only the message text is displayed.
        setContentView(mScrollView);


    }

}
