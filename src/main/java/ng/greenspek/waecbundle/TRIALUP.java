/*
 * Shows a full-screen notice that the trial period has ended, built in code as a padded ScrollView
 * containing one styled message, and vibrates once for 500 ms when it opens. Back closes the
 * screen.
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

public class TRIALUP extends Activity {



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

        // getDimensionPixelSize returns whole pixels, so the text sizes below are set with
        // COMPLEX_UNIT_PX to avoid scaling them again.
        int myFontSize = getResources().getDimensionPixelSize(
                R.dimen.myFontSize);


        int myTextColor = getResources().getColor(R.color.maWhite);

        int myBackColor = getResources().getColor(R.color.maBlack);

        ScrollView mScrollView = new ScrollView(this);

        TextView mTxtView = new TextView(this);
        Button btnClose = new Button(this);
        btnClose.setText("Close");
        btnClose.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
        btnClose.setBackgroundColor(myBackColor);
        btnClose.setTextColor(myTextColor);
        mTxtView.setText("Trial period is Over. Your Exam has been saved. Kindly pay for the app to continue.\n\nGet more apps @ www.examapps.example\n");
        mTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
        mTxtView.setBackgroundColor(myBackColor);
        mTxtView.setTextColor(myTextColor);
        // Vibrating requires the VIBRATE permission in the app manifest; the pulse repeats each
        // time this screen is created.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);




        mScrollView.setBackgroundColor(myBackColor);
        mScrollView.setPadding(10, 10, 10, 10);
        mScrollView.addView(mTxtView);
        // The scroll view becomes the entire content, so only the message text appears on screen.
        setContentView(mScrollView);


    }


    /**
     * Back finishes this screen and returns to the activity beneath it in the task.
     */
    @Override
    public void onBackPressed() {

        finish(); // close this screen
    }

}
