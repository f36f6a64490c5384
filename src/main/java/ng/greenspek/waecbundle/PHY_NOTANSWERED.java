/*
 * Lists the questions the user has not answered by reading saved answer records and searching
 * their text for per-question markers. readAnswer joins the title column of every "eventsh" row,
 * newest first, into answerText. findUnanswered resets the shared counters, and if any "0-" marker
 * exists it starts the recursion between scanPreferNo and scanPreferYes, which fills
 * unansweredList. onCreate runs this before building a scrolling text view that shows statusNote,
 * and then vibrates for 500 ms.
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

public class PHY_NOTANSWERED extends Activity 
    {
	 private EventDbHelper dbHelper;
	 private SQLiteDatabase database;
	 /**
	  * Index 2 of this projection is title, which is the only column appendLog reads.
	  */
	 private static String[] columns = {"_id","time","title"};
	    private static String sortOrder = "time DESC";		 
	 
	 
	 
		String answerText;
		StringBuilder builder;
		String statusNote = "";
		String showAll = "";
	    private void appendLog(Cursor cursor) 
	    {
	    	// Each row adds one title and a newline, so an empty cursor gives an empty answerText.
	    	builder = new StringBuilder(""); 
	    	while(cursor.moveToNext()) 
	    	{
	    		String title = cursor.getString(2);
	    		builder.append(title).append("\n");
	    		
	    	}
	    	answerText = builder.toString();
	    	Log.v("BUILDER: ",builder.toString()); 
	    }
	    private Cursor queryEvents() 
	    {
	    	database = dbHelper.getReadableDatabase();
	        // Reads every row with no filter, ordered by time with the newest first.
	        return database.query("eventsh",columns, null,null, null,null, sortOrder);
	    }	    
	    
		public void readAnswer()
		{     
	   	       // If the query throws, answerText stays empty, so findUnanswered reports that every
	   	       // question is answered.
	   	       answerText = "";
	    	   try
	    	   {
	    		  Cursor cursor = queryEvents();
	    	      appendLog(cursor);
	    	      cursor.close();
	    	      dbHelper.close();
	    	   }
	    	 catch(Exception e){}
		}	    
	    
	    public PHY_NOTANSWERED()
	    {dbHelper = new EventDbHelper(this);}     	
	    /**
	     * Highest question number checked, so the scan covers qst from 0 to 51.
	     */
	    final int max = 51;
	    int qst;
	    String scratch = "";
		public void findUnanswered()
		{
        readAnswer();
		// Resets all scan state, so each call builds a fresh list.
		qst = 0; unansweredList=""; scratch="";
	    if (answerText.indexOf("0-")>-1)
	    {
	    	scanPreferNo();
	    }
	    else
	    {
	    	statusNote = "Great, you have answered all questions. Go back " +
	    			"and select SUBMIT EXAM to get your score.\n";
	    }
	    }

		String unansweredList = "";
		
	    // scanPreferNo and scanPreferYes call each other, walking question numbers up to max
	    // and collecting those whose record is marked with NO or YS
	    public void scanPreferNo()
	    {
	        if(qst<=max)
	        {
	        	String noMark = "0-"+qst+"NO";
	        	String yesMark = "0-"+qst+"YS";
	        	if	(answerText.indexOf(noMark)>-1)
	        	{
	           	 // Adds qst minus one, so a text containing "0-5NO" adds "4, " to the list, and
	           	 // the trailing ", " is kept.
	           	 unansweredList = unansweredList.concat(""+(qst-1)+", ") ;
	        	 qst = qst + 1;	scanPreferYes();
	        	}
	        	else
	        	{
	        		if	(answerText.indexOf(yesMark)>-1)
	        		{
	        			unansweredList = unansweredList.concat(""+(qst-1)+", ") ;
	        			qst = qst + 1;	scanPreferYes();
	        		}
	        		else
	        		{
	        			qst = qst + 1;	scanPreferYes();
	        		}
	        	}
	        }
	        else
			{
	        	// Reached when qst passes max, and the finished list becomes the status text.
	        	statusNote = unansweredList;
			}
	    }
	    public void scanPreferYes()
	    {
	        // Both methods record a question that has either marker; they differ only in which
	        // marker they test first, so the list is the same. The recursion depth grows to about
	        // 52 calls.
	        if(qst<=max)
	        {
	        	String yesMark = "0-"+qst+"YS";
	        	String noMark = "0-"+qst+"NO";
	        	if	(answerText.indexOf(yesMark)>-1)
	        	{	unansweredList = unansweredList.concat(""+(qst-1)+", ") ;
	   		    qst = qst + 1;	scanPreferNo();
	        	}
	        	else
	        	{
	        		if	(answerText.indexOf(noMark)>-1)
	        		{
	        			unansweredList = unansweredList.concat(""+(qst-1)+", ") ;
	        			qst = qst + 1;	scanPreferYes();
	        		}
	        		else
	        		{
	        			qst = qst + 1;	scanPreferNo();
	        		}
	        	}
	        }
	        else
			{
	        	statusNote = unansweredList;
			}
	    }
		
		
		
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			findUnanswered();
			LinearLayout layout= new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			int fontSize=getResources().getDimensionPixelSize(R.dimen.myFontSize);
			int textColor = getResources().getColor(R.color.maWhite);
			int backColor = getResources().getColor(R.color.maBlack);
			layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				  ScrollView scrollView =new ScrollView(this);
				    TextView mView=new TextView(this);
					// statusNote must already be filled by findUnanswered, which is why that call
					// comes first in onCreate.
					mView.setText("You have not answered the following questions:" +"\n" + statusNote +"\n");
				    mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
				    mView.setBackgroundColor(backColor);
				    mView.setTextColor(textColor);

				    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				    v.vibrate(500);

				    scrollView.setBackgroundColor(backColor);

				    scrollView.setPadding(10, 10, 10, 10);
				    scrollView.addView(mView);
				    setContentView(scrollView);  
		}
	}
