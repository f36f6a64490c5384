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

/**
 * Lists the questions whose saved record holds a "0-<n>NO" or "0-<n>YS" marker, for n from 0 to
 * maxQuestions.
 */
public class GOV_NOTANSWERED extends Activity
{
	
	String feedback = ""; 
	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Must run before the text view is built, because it fills feedback.
		checkAnswers();
		
		//create a vertical layout
		 LinearLayout layout = new LinearLayout(this); 
		 layout.setOrientation(LinearLayout.VERTICAL); 
		 layout.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		 
		 //set font size to what we have in the dimensions resource files
		 int mySize = getResources().getDimensionPixelSize(R.dimen.myFontSize);
		 int myWhite = getResources().getColor(R.color.maWhite);
		 int myBlack = getResources().getColor(R.color.maBlack);
		 ScrollView ehScroll = new ScrollView(this);
		 
		 
		 
		 
		 //creating the textview
		 TextView tvDisplay = new TextView(this); 
		 tvDisplay.setText("You have not answered the following questions:\n" + feedback + "\n"); 
	
		//set the text size in pixels from the dimension resource
		 tvDisplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, mySize); 
		 tvDisplay.setBackgroundColor(myBlack);
		 tvDisplay.setTextColor(myWhite);
		 
		 Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		   
		 
		 // Runs before setContentView, so the vibration starts before the list appears.
		 v.vibrate(500);
		 
			 
		//adding the textview to the scroll view		
		
		 ehScroll.setBackgroundColor(myBlack);
		 ehScroll.setPadding(10, 10, 10, 10);
		 ehScroll.addView(tvDisplay);
		 
		 
		
		 //replaces the currently displayed layout with the new one
		 setContentView(ehScroll); 
		 
		 
	}
	
	private EventDbHelper dbHelper = new EventDbHelper(this);
	 private static String[] columns = {
	 "_id", "time",
	 "title" 
	 }; // Order the results by descending time.
	 private static String sortOrder =
	 "time DESC"; 
	 StringBuilder builder;
	 private void readAnswers(Cursor cursor) {
		 
	 // Create a string builder
	 builder = new StringBuilder(""); // For each record found, add the title to the string. 
	 while(cursor.moveToNext()) 
	 {
	 // Index 2 is "title" only because of the order in columns.
	 String title = cursor.getString(2); 
	 builder.append(title).append("\n");
	 } // Keep the collected text.
	 
	 loadedText=builder.toString();
	 
	 
	 Log.v("BUILDER: ", builder.toString());
	 } SQLiteDatabase db; private Cursor queryEvents() { // Gets the data repository in read mode 
	 db = dbHelper.getReadableDatabase(); // Perform the query on the repository, using the columns and sort order specified. 
	 return db.query("eventsh", columns, null, null, null, null, sortOrder); }
	
	
	String loadedText;
	
	/* Loads the saved answer records into loadedText */
	public void loadEvents() 
	{ loadedText="";
		// Cleared first so a failed query leaves "" rather than null.
		try {
	 // Get the records from the database and read them.
	 Cursor cursor = queryEvents(); // Collect the records into loadedText.
	 readAnswers(cursor);
	 cursor.close();
	 dbHelper.close();
		}catch (Exception e){}
	}
	
	String notice="";
	
	
	public void checkAnswers() {
		loadEvents();
		
		i=0;
		unansweredList = "";
		
		scratch = "";
		
		// An empty loadedText, including one left by a failed load, has no "0-" and reports that
		// all questions are answered.
		if(loadedText.indexOf("0-")> -1){scanPreferNo();}
		else{feedback = "Great, you have answered all questions. Go back and select SUBMIT EXAM to get your score.\n";}
		
	}
	
	/**
	 * The scan bound is inclusive, so i takes 52 values, 0 to 51.
	 */
	final int maxQuestions = 51;
	int i=0;
	String unansweredList="";
	
	/**
	 * Both methods record the same entry for either marker and differ only in test order, so the
	 * alternation does not change the list. Each step adds a stack frame, about maxQuestions + 2
	 * deep.
	 */
	public void scanPreferNo()
	{
		
		if (i<=maxQuestions){
			if(loadedText.indexOf("0-"+ i +"NO") >-1 ){
				
				// The number listed is one less than the marker: "0-5NO" is reported as 4. Every
				// entry ends with ", ".
				unansweredList = unansweredList.concat((i-1)+", ");
				i++;
				scanPreferYes();}
			else if(loadedText.indexOf("0-"+ i +"YS") >-1 ){
				
				unansweredList = unansweredList.concat((i-1)+", ");
				i++;
				scanPreferYes();}
			else{i++; scanPreferYes();}
			
			
		}
		else{feedback = unansweredList;}	
		
	}
	
	
	
	
	public void scanPreferYes()
	{
		
		if (i<=maxQuestions){
			if(loadedText.indexOf("0-"+ i +"YS") >-1 ){
			
				unansweredList = unansweredList.concat((i-1)+", ");
				i++;
				scanPreferNo();}
			else if(loadedText.indexOf("0-"+ i +"NO") >-1 ){
			
				unansweredList = unansweredList.concat((i-1)+", ");
				i++;
				scanPreferYes();}
			else{i++; scanPreferNo();}
			
			
		}
		else{feedback = unansweredList;}	
		
	}
	
	
	
	String scratch = "";
	

	
	

}
