/*
 * Lists question numbers found in stored answer rows and shows them on a scrolling text screen.
 * checkUnanswered joins the title column of every eventsh row, newest first. If "0-" appears,
 * scanPreferNo and scanPreferYes pass the shared counter i back and forth from 0 to 51, adding an
 * entry for each number found with a NO or YS mark. The list lands in result, which onCreate shows
 * under a fixed heading.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ECO_NOTANSWERED extends Activity{
	StringBuilder builder;
	String newText = "";
	String text = "";
	//QUERY
	private static String[] columns = {
		"_id",
		"time",
		"title",
	};
	private static String sortOrder = "time DESC";
	
	private EventDbHelper dbHelper;
	SQLiteDatabase db;	
	
	public ECO_NOTANSWERED() {
		dbHelper = new EventDbHelper(this);
	}

	private void readCursor(Cursor c){
		builder = new StringBuilder("");
        
		while(c.moveToNext()){
			String text = c.getString(2);
			builder.append(text).append("\n");
		};
		
		// This field is set only after every row is read, so an exception mid-read leaves it at
		// the empty value loadData set.
		this.text = builder.toString();
		Log.v("BUILDER: ", builder.toString());
	}

	private Cursor queryEvents() {
		db = dbHelper.getReadableDatabase();

		Cursor cursor = db.query(
				"eventsh",
				columns,
				null, 
				null, 
				null, 
				null, 
				sortOrder);

		return cursor;
	}
	 
	public void loadData() {
		text = "";
		// Errors are swallowed. An empty text then takes the all-answered branch in
		// checkUnanswered.
		try {
			Cursor cursor = queryEvents();
			readCursor(cursor);
			cursor.close();
			dbHelper.close();
      		}
      		catch (Exception e){
      		}
	}
	
	String result = "";
	int i = 0;
	final int totalQuestions = 51;
	String scratch = "";
	String unansweredList = "";
	
	public void checkUnanswered() {
		loadData();
		// The shared fields must be reset because both scan methods append to unansweredList and
		// advance i.
		i = 0;
		unansweredList = "";
		scratch = "";
		
		// Without any "0-", no scan runs and result holds the all-answered message instead of a
		// list.
		if (text.indexOf("0-")>-1) {
			//Unanswered questions Exist
			scanPreferNo();
		}
		else{
			result = "Great, you have answered all questions. Go back and select SUBMIT EXAM to get your score.\n";
		}
	}
	
	/**
	 * Handles one number per call, then passes to scanPreferYes, which may also call
	 * itself; the stack stays near 53 frames. Both marks add the same entry, e.g. "0-13NO" lists
	 * 12. If "0-" exists but no number matches, result stays empty and only the heading shows.
	 */
	public void scanPreferNo() {
		if (i <= totalQuestions) {
				if (text.indexOf("0-" + i + "NO")>-1) {
					unansweredList = unansweredList.concat((i - 1) + ", ");
	    			i++;
	    			scanPreferYes();
	    		}else if (text.indexOf("0-" + i + "YS")>-1) {
					unansweredList = unansweredList.concat((i - 1) + ", ");
	    			i++;
	    			scanPreferYes();
	    		}else{
	    			i++;
	    			scanPreferYes();
	    		}
		}else {
			result = unansweredList;
		}
	}
	
	public void scanPreferYes() {
		// Tries YS before NO, the reverse order of scanPreferNo. A number is listed once either
		// way, since both branches add the same entry and then advance i. Scanning ends when i
		// passes 51 and copies the list, which ends with ", " when it is non-empty.
		if (i <= totalQuestions) {
			if (text.indexOf("0-" + i + "YS")>-1) {
				unansweredList = unansweredList.concat((i - 1) + ", ");
    			i++;
    			scanPreferNo();
    		}
		else if (text.indexOf("0-" + i + "NO")>-1) {
			unansweredList = unansweredList.concat((i - 1) + ", ");
			i++;
			scanPreferYes();
        }else {
        	i++;
        scanPreferNo();
        }
		}else {
			result = unansweredList;
		}
	} 
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		checkUnanswered();
    
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		Resources res = getResources();
		int textSiz = res.getDimensionPixelSize(R.dimen.myFontSize);
		int textColor =res.getColor(R.color.maWhite);
		int backColor =res.getColor(R.color.maBlack);
		
		ScrollView sv = new ScrollView(this);
        
        // SCORE
		TextView tv = new TextView(this); 
		// The heading is always prefixed, even when result holds the all-answered message.
		tv.setText("You have not answered the following questions:\n" +result + "\n");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSiz);
		tv.setBackgroundColor(backColor);
		tv.setTextColor(textColor);
		
		Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE); //vibrate

		vib.vibrate(500);
		sv.setBackgroundColor(backColor);
		sv.setPadding(10, 10, 10, 10);
		sv.addView(tv);
			

		setContentView(sv);
	}
	
}
