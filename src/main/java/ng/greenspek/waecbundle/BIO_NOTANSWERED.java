/*
 * Lists the questions the user has not answered. loadAnswers joins the title column of every
 * "eventsh" row into one newline-separated string, and findUnanswered scans it only if a "0-"
 * marker appears. Two mutually recursive scanners walk question indices 0 through questionCount
 * and collect matches into message. onCreate runs all of this before building a white-on-black
 * scrolling view, then vibrates for half a second.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.Context;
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

public class BIO_NOTANSWERED extends Activity {
	/**
	 * readAnswers reads column index 2, so "title" must stay third in this array.
	 */
	private static String[] columns = { "_id", "time", "title" }; //Pass in the list of columns you need returned
	/**
	 * Sorting puts the newest rows first, but the result is the same in any order because only
	 * substring presence is tested.
	 */
	private static String sortOrder = "time DESC";
	private EventDbHelper dbHelper = new EventDbHelper(this);	
	SQLiteDatabase db;
	String summary = "";
	String message = "";
	String answers;
	/**
	 * The scanners use <=, so indices 0 through 51 are checked, which is 52 values.
	 */
	final int questionCount = 51;
	int questionIndex = 0;
	String unansweredList = "";
	String scratch = "";
	StringBuilder builder;
	
	private void readAnswers(Cursor cursor) {
		builder = new StringBuilder("");
		while( cursor.moveToNext() ) {
			String answer = cursor.getString(2);
			//Store each answer
			builder.append(answer).append("\n");
		}
		
		answers = builder.toString();
		Log.v("BUILDER: ", builder.toString());
		
	}	
	
	private Cursor queryAnswers(){
		db = dbHelper.getReadableDatabase();
		Cursor cur = db.query("eventsh", columns, null, null, null, null, sortOrder);
		return cur;
	}
	
	public  void loadAnswers(){
		answers = "";
		// An exception before readAnswers finishes leaves answers as "", which findUnanswered
		// treats as every question answered.
		try{
			Cursor cursor = queryAnswers();
			readAnswers(cursor);
			cursor.close();
			dbHelper.close();
		}
		catch(Exception e){	}
	}
	
	public  void findUnanswered(){
		loadAnswers();
		questionIndex = 0;
		unansweredList = "";
		scratch = "";
		
		if(answers.indexOf("0-") > -1)
			scanPreferNo();
		else
			message = "Great, you have answered all questions. Go back and select SUBMIT EXAM to get your score.\n";
	}
	
	public  void scanPreferNo(){		
		if(questionIndex<=questionCount){
			if(answers.indexOf("0-"+questionIndex+"NO") > -1){ 						
				// The number added is the index minus one: a "0-5NO" marker adds "4, ", and index
				// 0 would add "-1, ".
				unansweredList = unansweredList.concat((questionIndex-1)+", ");				
				questionIndex++;
				// Both scanners test the same two markers and add the same number, so alternating
				// changes only which marker is tried first. Each call advances questionIndex by
				// one, so the recursion stops once it passes 51.
				scanPreferYes();
			} 
			else if (answers.indexOf("0-"+questionIndex+"YS") > -1){					 
				unansweredList = unansweredList.concat((questionIndex-1)+", ");				
				questionIndex++;
				scanPreferYes();
			} 
			else { 
				questionIndex++;
				scanPreferYes();
			} 
		}
		else //if we have scanned through the entire list, then stop and show the results
		{
			// The list keeps its trailing ", ", and it is empty if no index matched.
			message = unansweredList;
		}		
	}
	
	public  void scanPreferYes(){		
		if(questionIndex<=questionCount){
			if(answers.indexOf("0-"+questionIndex+"YS") > -1){
				unansweredList = unansweredList.concat((questionIndex-1)+", ");				
				questionIndex++;
				scanPreferNo();
			}
			else if (answers.indexOf("0-"+questionIndex+"NO") > -1){
				unansweredList = unansweredList.concat((questionIndex-1)+", ");				
				questionIndex++;
				scanPreferYes();
			} 
			else { 
				questionIndex++;
				scanPreferNo();
			}
		}
		else{ //if we have scanned through the entire list, stop and show the results
			message = unansweredList;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    findUnanswered();
	    
		LinearLayout layView = new LinearLayout(this);
		layView.setOrientation(LinearLayout.VERTICAL);
		ViewGroup.LayoutParams layViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		layView.setLayoutParams(layViewParams);
		
		ScrollView scrollV;
		TextView txtMessage;
		
		final int myFontSize = this.getResources().getDimensionPixelSize(R.dimen.myFontSize);
		final int myTextColor = this.getResources().getColor(R.color.maWhite);
		final int myBackColor = this.getResources().getColor(R.color.maBlack);
		
		scrollV = new ScrollView(this);
		txtMessage = new TextView(this);		
		// message holds either the comma-separated list or the all-answered text, and both appear
		// under this same heading.
		txtMessage.setText("You have not answered the following questions:\n"+message+"\n");
		txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
		txtMessage.setBackgroundColor(myBackColor);
		txtMessage.setTextColor(myTextColor);
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
		scrollV.setBackgroundColor(myBackColor);
		scrollV.setPadding(10,  10, 10,  10);
		scrollV.addView(txtMessage);
		setContentView(scrollV);	   
	}
}
