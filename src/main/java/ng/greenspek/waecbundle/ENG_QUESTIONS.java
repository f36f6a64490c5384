/*
 * Activity with no title bar whose whole content is a QuestionView; the title feature is requested
 * before setContentView, as Android requires.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class ENG_QUESTIONS extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new QuestionView(this));
	}
}
