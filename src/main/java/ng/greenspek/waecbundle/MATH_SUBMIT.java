package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

// This class basically reads through all the Log details stored in this 
// APP, checks for the questions answered right
// then shows the User the score
public class MATH_SUBMIT extends Activity
{
    String scoreMessage = "";
    String examType = "";
    int correctCount = 0;
	/**
	 * The walk checks indexes 0 to 50 inclusive. The percentage is correctCount * 2, so 50 correct
	 * gives 100%.
	 */
	final int totalQuestions = 50;
	int questionIndex = 0;
	StringBuilder builder;
	String answerText;
	String notes = "";
	String scratch = "";
	String answerKey = "";
	String correctList = "";
	SQLiteDatabase db;
	WebView webView = null;
	
	private EventDbHelper dbHelper = new EventDbHelper(this);
	private static String[] projection = {"_id", "time", "title"};
    private static String sortOrder = "time DESC";

	/**
	 * Joins the title column of every row, newest first, one per line, into answerText.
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
	 * Codes "2" to "6" select MATHS_12 to MATHS_16. Any other code leaves the WebView blank.
	 * webView is null until onCreate assigns it, so call this only after that.
	 */
	public void loadSubjectPage()
	{
		if(examType.equals("2"))
   	   {webView.loadUrl("file:///android_asset/MATHS_12.html");}
	   else if(examType.equals("3"))
   	   {webView.loadUrl("file:///android_asset/MATHS_13.html");}
	   else if(examType.equals("4"))
   	   {webView.loadUrl("file:///android_asset/MATHS_14.html");}
	   else if(examType.equals("5"))
   	   {webView.loadUrl("file:///android_asset/MATHS_15.html");}
	   else if(examType.equals("6"))
	   {webView.loadUrl("file:///android_asset/MATHS_16.html");}
	}
	
	/**
	 * Shows scoreMessage, so scoreAnswers must have run first.
	 */
	public void showScoreDialog()
	{
	    AlertDialog myScore = new AlertDialog.Builder(this).create();
	    myScore.setTitle("SCORE!");
	 	myScore.setMessage("You scored "+scoreMessage+"\n\n- EXAM TIP - \nDownload and READ our SUCCESS POINT APP for Maths. It contains the SUMMARIZED version of the COMPLETE syllabus for WAEC, JAMB, GCE, NECO and POST UTME exams with pictures and diagrams.\n\nIt is your Key to Success. Download at www.brightleaf.example/download");
	 	myScore.setButton("Ok Thanks", new MathSubmitDismissListener(this));
        myScore.setIcon(R.drawable.ic_launcher);
        myScore.show();
	}
	
	/**
	 * If the query fails, answerText stays "", and scoreAnswers then reports 0%.
	 */
	public void loadAnswerLog()  // Function to get answer caching ready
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
	
	/**
	 * Counters and lists are reset first so that repeated calls do not accumulate.
	 */
	public void scoreAnswers()
	{
		loadAnswerLog();
		questionIndex = 0;
		scratch = "";
		correctList = "";
		correctCount = 0;

		// Reads examType out of answerText, so it must follow loadAnswerLog.
		loadAnswerKey(); // Check what answer key to use
			
		 // If no entry contains "YS", the score is set to 0% without walking the questions.
		 if(answerText.indexOf("YS") >-1) // Ensure it's not blank
		 {
			tallyAnswers();         // Go for checking YES first				 
	     }
		 else
		 {
		  scoreMessage = "0%\nThat is Terrible!\n";
		 }
	}
	
	/**
	 * A question counts as correct when any entry contains "-<index>YS". For example, "-7YS" adds
	 * 1 and appends "7, ". This method and tallyAnswersNext alternate once per index, about 51
	 * frames deep.
	 */
	public void tallyAnswers()
	{
		if(questionIndex <= totalQuestions)
		{
			if(answerText.indexOf("-" +questionIndex+"YS") >-1)  
			 { correctCount += 1;
			 	
				correctList = correctList.concat(questionIndex+", ");
			 	questionIndex += 1;
				tallyAnswersNext();	
		     }			
			else  
			 {
			 	questionIndex += 1;
				tallyAnswersNext();	
		     }			
		 }
		else
		{
			// Example: 23 correct gives "23/50 or 46%".
			scoreMessage = correctCount+"/"+totalQuestions+" or "+(correctCount*2)+"%\n\nYou got the following Questions right:\n"+correctList; 
		}
	}
	
	// Checking in a recursive manner for YS first and the others
	public void tallyAnswersNext()
	{
		if(questionIndex <= totalQuestions)
		{
			if(answerText.indexOf("-" +questionIndex+"YS") >-1)  
			 { correctCount += 1;
			 
			 	correctList = correctList.concat(questionIndex+", ");
			 	questionIndex += 1;
				tallyAnswers();	
		     }	
			else  
			 {
			 	questionIndex += 1;
				tallyAnswers();	
		     }			
		 }
		else
		{
			scoreMessage = correctCount+"/"+totalQuestions+" or "+(correctCount*2)+"%\n\nYou got the following Questions right:\n"+correctList; 
		}
	}
	
	/**
	 * examType is the trimmed text between the first '#' and the first '%'. For example, "#3%"
	 * gives "3". Entries are newest first, so the most recent marked entry wins. If either mark is
	 * missing, or '%' comes before '#', substring throws and examType keeps its earlier value.
	 */
	public void loadAnswerKey()
	{
		try 
		{
			int hashIndex = answerText.indexOf("#"); int percentIndex = answerText.indexOf("%");
			examType = answerText.substring((hashIndex+1), percentIndex).trim();
			Log.v("Already Loaded", "OK" + examType);


			// Only codes "2" to "6" have a key; any other code leaves answerKey as it was.
			if(examType.equals("2"))
		    answerKey = "1D; 2C; 3D; 4C; 5D; 6B; 7B; 8D; 9A; 10A; 11C; 12D; 13C; 14A; 15B; 16D; 17A; 18C; 19B; 20C; 21A; 22A; 23C; 24A; 25B; 26D; 27D; 28B; 29A; 30C; 31C; 32C; 33B; 34C; 35A; 36B; 37B; 38C; 39B; 40B; 41C; 42B; 43A; 44A; 45D; 46A; 47A; 48A; 49D; 50D";
			
			else if(examType.equals("3"))
		    answerKey = "1D; 2B; 3C; 4D; 5B; 6B; 7B; 8A; 9A; 10B; 11D; 12B; 13C; 14A; 15A; 16A; 17C; 18D; 19D; 20A; 21B; 22C; 23C; 24C; 25A; 26A; 27B; 28B; 29B; 30C; 31B; 32B; 33D; 34C; 35C; 36D; 37D; 38B; 39B; 40A; 41D; 42B; 43A; 44A; 45C; 46A; 47D; 48B; 49B; 50B";
			
			else if(examType.equals("4"))
		    answerKey = "1D; 2B; 3D; 4D; 5D; 6C; 7B; 8D; 9A; 10A; 11D; 12C; 13A; 14C; 15D; 16A; 17B; 18D; 19A; 20D; 21B; 22B; 23A; 24A; 25B; 26D; 27C; 28A; 29B; 30A; 31C; 32C; 33B; 34C; 35C; 36C; 37A; 38A; 39C; 40D; 41A; 42D; 43D; 44D; 45A; 46C; 47C; 48A; 49A; 50A";
			
			else if(examType.equals("5"))
		    answerKey = "1C; 2D; 3A; 4B; 5A; 6A; 7B; 8B; 9C; 10C; 11D; 12C; 13D; 14D; 15B; 16D; 17C; 18B; 19D; 20D; 21A; 22D; 23B; 24B; 25B; 26D; 27C; 28D; 29D; 30A; 31B; 32B; 33A; 34D; 35A; 36A; 37A; 38A; 39B; 40A; 41A; 42B; 43A; 44D; 45C; 46A; 47B; 48A; 49B; 50B";
			
			else if(examType.equals("6"))
		    answerKey = "1C; 2A; 3D; 4C; 5D; 6C; 7A; 8B; 9C; 10C; 11B; 12C; 13A; 14A; 15A; 16D; 17D; 18B; 19C; 20C; 21C; 22C; 23A; 24B; 25C; 26A; 27B; 28A; 29B; 30B; 31B; 32A; 33D; 34D; 35B; 36A; 37D; 38D; 39C; 40A; 41C; 42C; 43C; 44A; 45B; 46B; 47C; 48B; 49B; 50A;";


		} 
		
		catch (Exception e) 
		{

		}
		
	}
	
	    @Override
	    public void onCreate(Bundle savedInstanceState) 
	   {	
		    super.onCreate(savedInstanceState);
		    // Must run before showScoreDialog, which reads scoreMessage, and before
		    // loadSubjectPage, which reads examType.
		    scoreAnswers();
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

	        LinearLayout linearLayout = new LinearLayout(this);
	        linearLayout.setOrientation(LinearLayout.VERTICAL);
	        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	        int myFontSize = getResources().getDimensionPixelSize(R.dimen.myFontSize);
	        int mySetColor = getResources().getColor(R.color.maWhite);
	        int myBlackColor = getResources().getColor(R.color.maBlack);
	        
	        ScrollView svScroll = new ScrollView(this); 
	        
	     // Message the User about the Score
	 	    showScoreDialog();          
	        // Must be assigned before loadSubjectPage, which dereferences webView.
	        webView = new WebView(this);
	        loadSubjectPage();           
	        // Make the phone vibrate
	      	android.os.Vibrator vibrator = (android.os.Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
	      	// Needs the VIBRATE permission; without it the call throws a SecurityException.
	      	vibrator.vibrate(500);
	        
	        // This holds the background color of this scrollview hostinc everyhting it holds
	        svScroll.setBackgroundColor(myBlackColor);
	        // Padding is in raw pixels: left, top, right, bottom.
	        svScroll.setPadding(2, 2, 5, 5);
	        svScroll.addView(webView);
	        
	         // Set this view as our content
	       setContentView(svScroll);
	   }
}
