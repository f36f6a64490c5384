package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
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
 * Grades the saved answer records and shows the score together with the answer key for the exam
 * version found in them.
 */
public class ENG_SUBMIT extends Activity
{
	
		String examType = "";
	
		private EventDbHelper dbHelper = new EventDbHelper(this);
		private static String[] columns = {
		        "_id",
		        "time",
		        "title"
		};
		
		// Order the results by descending time.
		private static String sortOrder =
		        "time DESC";
		
		StringBuilder builder;
		/**
		 * Joins the title of every row into loadedText, one per line, newest first because of
		 * sortOrder.
		 */
		private void readAnswers(Cursor cursor) {
		 // Create a string builder
		 builder = new StringBuilder("");
		
		 // For each record found, add the title to the string.
		 while(cursor.moveToNext()) {
		 // Index 2 is "title" only because of the order in columns.
		 String title = cursor.getString(2);
		 
		 builder.append(title).append("\n");
		 }
		 
		 // Keep the collected text.
		 loadedText=builder.toString();
		
		 Log.v("BUILDER: ", builder.toString());
		
		} SQLiteDatabase db;
		private Cursor queryEvents() {
		 // Gets the data repository in read mode 
			db = dbHelper.getReadableDatabase();
		
		 // Perform the query on the repository, using the columns and sort order specified.
		 return db.query("eventsh", columns,
		        null, null, null, null, sortOrder); }

	
	
	
	String extraText = "";
	/**
	 * Called from loadAnswerKey only after the version read succeeds, so it appears over the
	 * results on each such grading.
	 */
	public void showTipDialog(){
		 
		 AlertDialog ad = new AlertDialog.Builder(this).create();
		  ad.setTitle("NOTE");
		  ad.setMessage("" +
		  		"- EXAM TIP -\nDownload and READ our SUCCESS POINT APP for English. It contains the SUMMARIZED version of the COMPLETE syllabus for WAEC, JAMB, GCE, NECO and POST UTME exams with pictures and diagrams.\n\nIt is your Key to Success. Download at www.quizmaker.example/download");
		 
		  ad.setButton("Ok Thanks", new SubmitDialogListener(this));
		  ad.setIcon(R.drawable.ic_launcher);
		  ad.show();
	 

	} 
	
	
	
	String loadedText;
	String scoreText="";
	int correctCount = 0;
	
	/* Loads the saved answer records into loadedText */
	public void loadEvents() 
	{ loadedText="";
		// Cleared first so a failed query leaves "" rather than null, which then grades as 0%.
		try {
	 // Get the records from the database and read them.
	 Cursor cursor = queryEvents(); // Collect the records into loadedText.
	 readAnswers(cursor);
	 cursor.close();
	 dbHelper.close();
		}catch (Exception e){}
	}
	
	
	
	
	/**
	 * The counters must be reset before tallying, because the tally resumes from the current i and
	 * adds to correctCount.
	 */
	public void grade() {
		loadEvents();
		
		
		i=0;
		correctNumbers = "";
		scratch = "";
		correctCount = 0;
		
		loadAnswerKey();
		
		// If no record holds "YS", the tally is skipped and a fixed 0% message is used.
		if(loadedText.indexOf("YS")> -1){tallyAnswers();}
		else{scoreText = "0%\nThat is Terrible!\n";}
		
	}
	
	
	
	/**
	 * The tally bound is inclusive, so i runs from 0 to 100, while the score is still shown out of
	 * 100.
	 */
	final int maxQuestions = 100;
	int i=0;
	String correctNumbers="";
	
	/**
	 * tallyAnswers and tallyAnswersNext are identical and call each other, about 102 frames deep.
	 * Question i counts once if any text contains "-<i>YS". With 100 questions the count is also
	 * the percentage: 73 correct gives "73/100 or 73%".
	 */
	public void tallyAnswers()
	{
		
		if (i<=maxQuestions){
			if(loadedText.indexOf("-"+ i +"YS") >-1 ){correctCount++;
			correctNumbers = correctNumbers.concat(i+", ");
			i++;
			tallyAnswersNext();}
			else{i++; tallyAnswersNext();}
			
			
		}
		else{scoreText = correctCount+"/"+maxQuestions+" or "+correctCount+"%\n\nYou got the following Questions right:\n"+correctNumbers;}	
		
	}
	
	
	public void tallyAnswersNext()
	{
		
		if (i<=maxQuestions){
			if(loadedText.indexOf("-"+ i +"YS") >-1 ){correctCount++;
			correctNumbers = correctNumbers.concat(i+", ");
			i++;
			tallyAnswers();}
			else{i++; tallyAnswers();}
			
			
		}
		else{scoreText = correctCount+"/"+maxQuestions+" or "+correctCount+"%\n\nYou got the following Questions right:\n"+correctNumbers;}	
		
	}
	
	
	
	
	String scratch = "";
	
	String answerKey="";
	
	/**
	 * The version is the text between the first "#" and the first "%", trimmed: "#3 %" gives "3".
	 * If "%" is missing or comes before "#", substring throws, and the catch leaves answerKey
	 * empty and skips the dialog.
	 */
	public void loadAnswerKey(){try{
	
		examType=loadedText.substring(loadedText.indexOf("#")+1, loadedText.indexOf("%")).trim();
		
		Log.v("Already Loaded", "OK"+examType);
		/**Determine Exam Version and its specific Answers !*/
		showTipDialog();
		
	
		
		
		
	
		// Only versions "2" to "6" set a key; any other version leaves answerKey empty while the
		// dialog still shows. The key is only displayed and is not used for scoring.
		if(examType.equals("2")){answerKey="1D; 2A; 3C; 4D; 5B; 6D; 7B; 8A; 9B; 10C; 11B; 12D; 13B; 14C; 15A; 16B; 17D; 18A; 19B; 20C; 21D; 22A; 23D; 24A; 25C; 26C; 27A; 28D; 29C; 30D; 31A; 32C; 33D; 34B; 35B; 36D; 37C; 38D; 39A; 40B; 41D; 42A; 43A; 44B; 45A; 46D; 47D; 48B; 49D; 50A; 51B; 52B; 53A; 54B; 55B; 56D; 57A; 58C; 59A; 60D; 61A; 62A; 63D; 64A; 65B; 66C; 67D; 68A; 69D; 70D; 71A; 72D; 73C; 74A; 75C; 76B; 77B; 78D; 79A; 80B; 81A; 82B; 83B; 84D; 85D; 86B; 87A; 88C; 89B; 90D; 91A; 92A; 93A; 94B; 95A; 96B; 97D; 98D; 99B; 100C;";}
	else if(examType.equals("3")){answerKey="1D;  2C; 3B; 4C; 5B; 6D; 7C; 8C; 9B; 10A; 11C; 12D; 13A; 14C; 15D; 16C; 17C; 18D; 19C; 20D; 21C; 22C; 23A; 24C; 25C; 26C; 27B; 28D; 29C; 30B; 31D; 32B; 33D; 34A; 35C; 36C; 37A; 38D; 39C; 40D; 41C; 42A; 43C; 44C; 45B; 46D; 47A; 48C; 49C; 50B; 51C; 52D; 53B; 54A; 55D; 56D; 57B; 58B; 59C; 60C; 61C; 62D; 63A; 64B; 65C; 66D; 67C; 68A; 69D; 70D; 71D; 72D; 73D; 74D; 75A; 76D; 77B; 78C; 79A; 80D; 81B; 82B; 83A; 84C; 85A; 86D; 87B; 88B; 89C; 90D; 91A; 92C; 93C; 94A; 95C; 96A; 97A; 98A; 99B; 100D;";}
	else if(examType.equals("4")){answerKey="1C; 2C; 3C; 4A; 5C; 6A; 7D; 8B; 9D; 10D; 11C; 12B; 13A; 14B; 15A; 16A; 17B; 18C; 19C; 20A; 21C; 22D; 23C; 24B; 25D; 26C; 27A; 28C; 29D; 30B; 31A; 32A; 33C; 34D; 35C; 36C; 37B; 38B; 39C; 40D; 41A; 42D; 43A; 44A; 45C; 46A; 47B; 48B; 49B; 50A; 51C; 52B; 53B; 54B; 55D; 56C; 57C; 58B; 59B; 60D; 61C; 62A; 63A; 64C; 65A; 66A; 67B; 68D; 69D; 70B; 71A; 72D; 73C; 74C; 75C; 76D; 77B; 78C; 79A; 80C; 81B; 82A; 83D; 84C; 85B; 86B; 87B; 88D; 89D; 90B; 91B; 92C; 93A; 94B; 95A; 96B; 97C; 98A; 99B; 100A;";}
	else if(examType.equals("5")){answerKey="1D; 2D; 3A; 4D; 5C; 6B; 7A; 8B; 9C; 10A; 11B; 12C; 13C; 14A; 15A; 16A; 17A; 18D; 19B; 20_; 21A; 22A; 23B; 24A; 25A; 26B; 27A; 28B; 29D; 30B; 31A; 32D; 33A; 34B; 35D; 36B; 37A; 38B; 39A; 40B; 41B; 42A; 43A; 44B; 45C; 46C; 47C; 48C; 49D; 50B; 51A; 52C; 53C; 54C; 55A; 56A; 57D; 58B; 59A; 60C; 61B; 62B; 63B; 64B; 65B; 66A; 67D; 68A; 69C; 70D; 71A; 72C; 73B; 74B; 75D; 76A; 77A; 78A; 79A; 80B; 81A; 82B; 83A; 84D; 85A; 86A; 87A; 88A; 89A; 90A; 91A; 92D; 93C; 94C; 95C; 96C; 97C; 98C; 99B; 100B;";}
	else if(examType.equals("6")){answerKey="1B; 2B; 3B; 4C; 5B; 6D; 7D; 8D; 9C; 10A; 11D; 12D; 13A; 14C; 15B; 16C; 17A; 18C; 19A; 20A; 21D; 22D; 23A; 24D; 25D; 26D; 27A; 28D; 29D; 30B; 31D; 32A; 33D; 34C; 35C; 36A; 37A; 38D; 39D; 40C; 41A; 42C; 43C; 44D; 45B; 46B; 47A; 48A; 49D; 50A; 51C; 52D; 53B; 54A; 55A; 56A; 57C; 58A; 59D; 60A; 61B; 62A; 63D; 64B; 65C; 66C; 67C; 68B; 69C; 70B; 71A; 72A; 73A; 74B; 75D; 76C; 77A; 78B; 79A; 80A; 81C; 82C; 83C; 84A; 85A; 86B; 87D; 88C; 89B; 90D; 91C; 92A; 93C; 94C; 95C; 96A; 97B; 98D; 99A; 100A;";}
	
		
		
	
	
	
		
		
	}catch (Exception e){}}

	 
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Must run first so that scoreText and answerKey are set before the text view is built.
		grade();
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		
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
		 tvDisplay.setText("You scored "+scoreText+"\n\n- Answers -\n"+answerKey+"\n\nGet more apps @ www.quizmaker.example"); 
	
		//set the text size in pixels from the dimension resource
		 tvDisplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, mySize); 
		 tvDisplay.setBackgroundColor(myBlack);
		 tvDisplay.setTextColor(myWhite);
		 
		 
		 
		 
		 
			 
		//adding the textview to the scroll view		
		
		 ehScroll.setBackgroundColor(myBlack);
		 ehScroll.setPadding(10, 10, 10, 10);
		 ehScroll.addView(tvDisplay);
		 
		 
		
		 //replaces the currently displayed layout with the new one
		 setContentView(ehScroll); 
		 
		 Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		   
		 
		 // Vibrates for 500 milliseconds once the results are on screen.
		 v.vibrate(500);
	}
	


}
