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
 * Grades the saved answer records out of 50 and shows the score with the answer key for the exam
 * version found in them.
 */
public class GOV_SUBMIT extends Activity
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
		 * Joins every row's title into loadedText, one per line, newest first.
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
		public void showTipDialog(){
			 
			 AlertDialog ad = new AlertDialog.Builder(this).create();
			  ad.setTitle("NOTE");
			  ad.setMessage("" +
			  		"- EXAM TIP -\nDownload and READ our SUCCESS POINT APP for Government. It contains the SUMMARIZED version of the COMPLETE syllabus for WAEC, JAMB, GCE, NECO and POST UTME exams with pictures and diagrams.\n\nIt is your Key to Success. Download at www.quizmaker.example/download");
			 
			  ad.setButton("Ok Thanks", new GovSubmitDismissListener(this));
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
		 * The counters must be reset before tallying, because the tally resumes from i and adds to
		 * correctCount.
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
		 * The bound is inclusive, so i runs from 0 to 50.
		 */
		final int maxQuestions = 50;
		int i=0;
		String correctNumbers="";
		
		/**
		 * tallyAnswers and tallyAnswersNext are identical and call each other, about 52 frames deep.
		 * Question i counts once if any text contains "-<i>YS". The percentage is twice the count:
		 * 37 correct gives "37/50 or 74%".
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
			else{scoreText = correctCount+"/"+maxQuestions+" or "+(2*correctCount)+"%\n\nYou got the following Questions right:\n"+correctNumbers;}	
			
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
			else{scoreText = correctCount+"/"+maxQuestions+" or "+(2*correctCount)+"%\n\nYou got the following Questions right:\n"+correctNumbers;}	
			
		}
		
		
		
		
		String scratch = "";
		
		String answerKey="";
		
		/**
		 * The version is the text between the first "#" and the first "%", trimmed. If "%" is
		 * missing or comes before "#", substring throws, and the catch leaves answerKey empty and
		 * skips the dialog.
		 */
		public void loadAnswerKey(){try{
		
			examType=loadedText.substring(loadedText.indexOf("#")+1, loadedText.indexOf("%")).trim();
			
			Log.v("Already Loaded", "OK"+examType);
			/**Determine Exam Version and its specific Answers !*/
			showTipDialog();
			
	
			
			
			
		
		
			// Only versions "2" to "6" set a key; any other leaves answerKey empty. The key is
			// only displayed, not used for scoring.
			if(examType.equals("2")){answerKey="1A; 2B; 3A; 4C; 5D; 6C; 7A; 8D; 9C; 10A; 11C; 12B; 13D; 14C; 15A; 16B; 17C; 18C; 19C; 20A; 21B; 22C; 23A; 24A; 25A; 26B; 27A; 28C; 29C; 30C; 31D; 32D; 33D; 34C; 35B; 36C; 37C; 38C; 39D; 40A; 41A; 42D; 43C; 44D; 45B; 46A; 47A; 48C; 49B; 50D;";}
		else if(examType.equals("3")){answerKey="1A; 2A; 3A; 4D; 5B; 6B; 7B; 8A; 9A; 10C; 11D; 12B; 13C; 14A; 15B; 16C; 17B; 18A; 19A; 20C; 21A; 22A; 23C; 24C; 25A; 26D; 27D; 28D; 29A; 30B; 31D; 32D; 33D; 34D; 35C; 36C; 37D; 38D; 39B; 40A; 41D; 42D; 43B; 44B; 45A; 46D; 47C; 48B; 49A; 50D;";}		
	else if(examType.equals("4")){answerKey="1B; 2A; 3A; 4A; 5A; 6A; 7B; 8C; 9B; 10D; 11B; 12C; 13A; 14C; 15B; 16A; 17D; 18D; 19B; 20A; 21D; 22C; 23D; 24D; 25B; 26A; 27B; 28A; 29C; 30A; 31C; 32A; 33C; 34A; 35D; 36B; 37B; 38C; 39A; 40A; 41B; 42A; 43D; 44D; 45D; 46A; 47B; 48D; 49B; 50B;";}
	else if(examType.equals("5")){answerKey="1D; 2C; 3C; 4B; 5D; 6B; 7A; 8B; 9B; 10D; 11A; 12D; 13A; 14D; 15C; 16C; 17B; 18D; 19B; 20C; 21B; 22A; 23A; 24D; 25A; 26B; 27A; 28B; 29B; 30B; 31B; 32B; 33C; 34D; 35A; 36A; 37C; 38C; 39D; 40D; 41C; 42D; 43A; 44C; 45D; 46B; 47A; 48A; 49D 50A;";}
	else if(examType.equals("6")){answerKey="1B; 2A; 3C; 4C; 5D; 6C; 7B; 8B; 9D; 10D; 11B; 12B; 13D; 14A; 15A; 16B; 17A; 18B; 19B; 20C; 21C; 22D; 23D; 24D; 25D; 26C; 27C; 28D; 29D; 30C; 31C; 32B; 33C; 34C; 35C; 36A; 37C; 38B; 39D; 40C; 41C; 42D; 43D; 44C; 45A; 46A; 47A; 48B; 49B; 50D;";}
	
			
		
		
		
			
			
		}catch (Exception e){}}

		 
		/** Called when the activity is first created. */
		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			
			// Must run first so that scoreText and answerKey are set before the text view is
			// built.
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
			   
			 
			 v.vibrate(500);
		}
		


}
