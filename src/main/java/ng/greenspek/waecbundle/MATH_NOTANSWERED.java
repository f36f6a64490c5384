package ng.greenspek.waecbundle;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// This class basically reads through all the Log details stored in this 
// APP, goes through the answers and checks if all the questions are covered
// then shows the User the list of questions not yet answered
public class MATH_NOTANSWERED extends Activity
{
    /**
     * Holds either the completion text or a list such as "3, 7, " with a trailing separator.
     */
    String resultMessage = "";
	/**
	 * The walk runs while questionIndex <= 51, so indexes 0 to 51 inclusive are checked.
	 */
	final int totalQuestions = 51;
	int questionIndex = 0;
	StringBuilder builder;
	String answerText;
	String notes = "";
	String unansweredList = "";
	String scratch = "";
	SQLiteDatabase db;
	private EventDbHelper dbHelper = new EventDbHelper(this);
	private static String[] projection = {"_id", "time", "title"};
    private static String sortOrder = "time DESC";

    /**
     * Joins column 2 (title) of every row, newest first, one per line. The searches below scan
     * this text.
     */
    private void readAnswers(Cursor cursor)
	{
		builder = new StringBuilder("");
		while (cursor.moveToNext())
		{
			String itemTitle = cursor.getString(2);
			builder.append(itemTitle).append("\n");
		}
		answerText = builder.toString();	
		Log.v("BUILDER: ", builder.toString());
	}

	private Cursor queryAnswers()  // Function to get answer that the User checked from the Database
	{
		db = dbHelper.getReadableDatabase();
		return db.query("eventsh", projection, null, null, null, null, sortOrder);
	}
	
	/**
	 * If the database query fails, answerText stays "", and checkUnanswered then reports every
	 * question answered.
	 */
	public void loadAnswers()  // Function to get answer caching ready
	{
		answerText = "";
		try
		{
			Cursor cursor = queryAnswers();
		    readAnswers(cursor);
		    cursor.close();
		    dbHelper.close();
		}
		catch(Exception e)
		{
		}
	}
	
	public void checkUnanswered()
	{
		loadAnswers();
		questionIndex = 0;
		unansweredList = "";
		scratch = "";
			  
		 // The walk runs only when at least one log entry contains "0-".
		 if(answerText.indexOf("0-") >-1) // Ensure it's not blank
		 {
			scanPreferNo();         // Go for checking NO first			 
	     }
		 else
		 {
		  resultMessage = "Great, you have answered all questions. Go back and select SUBMIT EXAM to get your score.\n";
		 }
	}
	
	
	// Checking in a recursive manner for NO first and the others
	public void scanPreferNo()
	{
		// An index is listed when the log holds "0-<index>NO" or "0-<index>YS", and it is shown as
		// index - 1. For example, "0-5YS" adds "4, ". The two walkers call each other once per
		// index, so recursion depth is about 52 frames.
		if(questionIndex <= totalQuestions)
		{
			if(answerText.indexOf("0-" +questionIndex+"NO") >-1)  
			 {
				unansweredList = unansweredList.concat((questionIndex - 1)+", ");
			 	questionIndex += 1;
				scanPreferYes();	
		     }		
			else if(answerText.indexOf("0-" +questionIndex+"YS") >-1)  
			 {
				unansweredList = unansweredList.concat((questionIndex - 1)+", ");
			 	questionIndex += 1;
				scanPreferYes();	
		     }			
			else  
			 {
			 	questionIndex += 1;
				scanPreferYes();	
		     }			
		 }
		else
		{
			// Reached once questionIndex passes 51. The list keeps its trailing ", ".
			resultMessage = unansweredList;
		}
	}
	
	
	// Checking in a recursive manner for YS first and the others
	public void scanPreferYes()
	{
		// Same check as scanPreferNo with YS tested first. Every branch still advances
		// questionIndex, so the recursion always ends.
		if(questionIndex <= totalQuestions)
		{
			if(answerText.indexOf("0-" +questionIndex+"YS") >-1)  
			 {
				unansweredList = unansweredList.concat((questionIndex - 1)+", ");
			 	questionIndex += 1;
				scanPreferNo();	
		     }		
			else if(answerText.indexOf("0-" +questionIndex+"NO") >-1)  
			 {
				unansweredList = unansweredList.concat((questionIndex - 1)+", ");
			 	questionIndex += 1;
				scanPreferYes();	
		     }			
			else  
			 {
			 	questionIndex += 1;
				scanPreferNo();	
		     }			
		 }
		else
		{
			resultMessage = unansweredList;
		}
	}
	
	// Showing the unanswered questions
		@Override
	    public void onCreate(Bundle savedInstanceState) 
	   {	
		    super.onCreate(savedInstanceState);
		    
		    // Must run before the TextView text is built, because that text reads resultMessage.
		    checkUnanswered();
		    
	        LinearLayout linearLayout = new LinearLayout(this);
	        linearLayout.setOrientation(LinearLayout.VERTICAL);
	        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	        int myFontSize = getResources().getDimensionPixelSize(R.dimen.myFontSize);
	        int mySetColor = getResources().getColor(R.color.maWhite);
	        int myBlackColor = getResources().getColor(R.color.maBlack);
	        
	        ScrollView svScroll = new ScrollView(this); 
	        TextView info = new TextView(this);
	        
	        info.setText("You have not answered the following questions:\n"+resultMessage+"\n");
	        info.setTextSize(TypedValue.COMPLEX_UNIT_PX, myFontSize);
	        info.setBackgroundColor(myBlackColor);
	        info.setTextColor(mySetColor);  
	         
	        // Make the phone vibrate
	      	android.os.Vibrator vibrator = (android.os.Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
	      	// Needs the VIBRATE permission; without it the call throws a SecurityException.
	      	vibrator.vibrate(500);
	        
	        // This holds the background color of this scrollview hostinc everyhting it holds
	        svScroll.setBackgroundColor(myBlackColor);
	        // Padding values are raw pixels, not dp.
	        svScroll.setPadding(10, 10, 10, 10);
	        svScroll.addView(info);
	          
	         // Set this view as our content
	         setContentView(svScroll);
	   }
}
