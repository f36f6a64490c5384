/*
 * Shows one multiple-choice question at a time in a custom View and turns each touch into state
 * changes that the next draw shows. onTouchEvent stores the tap position, handleTap sends it to
 * whichever overlay flag is set or else to the main layout, and invalidate then triggers onDraw.
 * On its first successful pass, onDraw restores progress from the SQLite table "eventsh". On every
 * pass it checks the timer, reloads the current question from a raw text book and paints the
 * screen plus any open overlay. Answers live in the answerState string, which submitAnswers and
 * loadState write back to the table as "code#type%state". Drawing and hit-testing use the same
 * tenth-of-height bands, so a layout change must be made in both.
 */
package ng.greenspek.waecbundle;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class QuestionView
         extends View
{
    /**
     * Layout size from onSizeChanged; every drawn band and every hit-test is a fraction of these
     * two values.
     */
    int screenWidth;
  int screenHeight;
  /**
   * Position of the latest ACTION_DOWN, stored by onTouchEvent before handleTap runs, so the menu
   * handlers read it from here instead of taking parameters.
   */
  int touchX;
  int touchY;
  StringBuilder eventBuilder;
  /**
   * Time column of the last row read by loadEvents; with the "time DESC" order that is the
   * smallest time in the table. savedTime copies it, and submitAnswers reuses it as the time of
   * the row it rewrites.
   */
  long lastTime;
  long savedTime;
  /**
   * Titles of all rows, each followed by a newline. onDraw parses this as "code#type%state", and
   * clearEvents before each saveEvents keeps the table at one row.
   */
  String eventsText;
  /**
   * Created in a field initializer, which Java runs after super(context), so getContext() already
   * returns the view's context here.
   */
  private EventDbHelper dbHelper = new EventDbHelper(getContext());
  String progressData="";
  /**
   * Written to the time column by insertEvent. It keeps this default until submitAnswers copies
   * savedTime into it, so the NEWGAME save in loadState stores the default.
   */
  long eventTime = 1234567;
  /**
   * Read from the storage_point preferences; a trimmed length of exactly 13 switches checkTimer
   * and the exit menu to their trial branches.
   */
  String appCode="";

  /**
   * Set by every getEvents and insertEvent call. clearEvents uses it directly, so one of those
   * must have run first, as refreshEvents does in loadState.
   */
  SQLiteDatabase database;
  String savedState="";
  /**
   * One entry per question: "-", the number, a two-letter flag (NO, or YS when updateAnswerState
   * found the choice correct) and the stored choice digit, 0 for none. The trailing "-101NO" gives
   * entry 100 an end marker, because updateAnswerState and readSelectedOption cut each entry at
   * the next number's "-". onDraw replaces this default with the saved state once it parses.
   */
  String answerState = "-1NO0-2NO0-3NO0-4NO0-5NO0-6NO0-7NO0-8NO0-9NO0-10NO0-11NO0-12NO0-13NO0-14NO0-15NO0-16NO0-17NO0-18NO0-19NO0-20NO0-21NO0-22NO0-23NO0-24NO0-25NO0-26NO0-27NO0-28NO0-29NO0-30NO0-31NO0-32NO0-33NO0-34NO0-35NO0-36NO0-37NO0-38NO0-39NO0-40NO0-41NO0-42NO0-43NO0-44NO0-45NO0-46NO0-47NO0-48NO0-49NO0-50NO0-51NO0-52NO0-53NO0-54NO0-55NO0-56NO0-57NO0-58NO0-59NO0-60NO0-61NO0-62NO0-63NO0-64NO0-65NO0-66NO0-67NO0-68NO0-69NO0-70NO0-71NO0-72NO0-73NO0-74NO0-75NO0-76NO0-77NO0-78NO0-79NO0-80NO0-81NO0-82NO0-83NO0-84NO0-85NO0-86NO0-87NO0-88NO0-89NO0-90NO0-91NO0-92NO0-93NO0-94NO0-95NO0-96NO0-97NO0-98NO0-99NO0-100NO0-101NO";
  /**
   * Column order matters: loadEvents reads index 1 as the time and index 2 as the title.
   */
  private static String[] projection = {"_id", "time", "title"};
  private static String sortOrder = "time DESC";
  long now;
  /**
   * Start time in milliseconds from the CLOCKER preference; in trial mode checkTimer measures
   * elapsed time from it.
   */
  long clockerTime = 0;
  Intent intent;

  /**
   * Walks the cursor from first row to last, appending each title and a newline, then closes the
   * cursor, so callers cannot reuse it. An empty cursor leaves eventsText empty and savedTime at
   * the previous lastTime.
   */
  private void loadEvents(Cursor data) {
    eventBuilder = new StringBuilder("");

    while (data.moveToNext()) {
        lastTime = data.getLong(1);
        String mTitle = data.getString(2);

        eventBuilder.append(mTitle).append("\n");
    }

    data.close();
    savedTime = lastTime;

    eventsText = eventBuilder.toString();

    Log.v("BUILDER: ", eventBuilder.toString());
}

  /**
   * Adds one row holding eventTime and the given title. insertOrThrow throws a SQLException
   * instead of returning -1 when the insert fails, and saveEvents does not catch it.
   */
  private void insertEvent(String title) {
      database = dbHelper.getWritableDatabase();
      // Gets the data repository in write mode

      // Create a new map of values, where column names are the keys
      ContentValues values = new ContentValues();
      values.put("time", eventTime);
      values.put("title", title);

      database.insertOrThrow(
              "eventsh",
              null,
              values);

  }
  
  
  /**
   * Returns every row, newest time first; loadEvents consumes and closes the cursor.
   */
  private Cursor getEvents() {
      database = dbHelper.getReadableDatabase();
      return database.query("eventsh", projection, null, null, null,
              null, sortOrder);
  }
  
  ENG_QUESTIONS questionsActivity = new ENG_QUESTIONS();
  
  /**
   * Reads a raw resource line by line into one string, adding '\n' after every line, so a
   * non-empty result always ends in a newline. Closing the BufferedReader also closes the reader
   * and stream under it. An IOException yields null, and loadQuestion's indexOf on that null
   * throws inside its own try, so the error is caught there.
   */
  public static String readRawResource(QuestionView qView, int resId)
	{
		InputStream inputStream = qView.getResources().openRawResource(resId);

		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;
		StringBuilder text = new StringBuilder();

		// Try-with-resources on an existing, effectively final variable needs Java 9 or later.
		try (buffreader) {
			while (( line = buffreader.readLine()) != null) {
			    text.append(line);
			    text.append('\n');
			}
		} catch (IOException e) {
			return null;
		}
		return text.toString();
	}
	
	/**
	 * Only the context constructor exists, so the view is built in code rather than inflated from
	 * XML. Fields with initializers, including the colors and sizes read through getResources(),
	 * are set right after super returns.
	 */
	public QuestionView(Context context) {
        super(context);
    }
    	
    	/**
    	 * Reads the saved-game marker and the trial data, then either starts a fresh game or keeps
    	 * the stored row. Both paths leave eventsText filled by refreshEvents and show the tip
    	 * dialog. onDraw calls this while loaded is 0, so it runs again on each draw until the
    	 * progress string parses.
    	 */
    	public void loadState(){
    		

    		SharedPreferences settings = getContext().getSharedPreferences("MyAppPrefJ", Context.MODE_PRIVATE);
    		// Mode 0 equals MODE_PRIVATE. appCode and clockerTime come from this second
    		// preferences file; the game marker comes from MyAppPrefJ.
    		SharedPreferences trial = getContext().getSharedPreferences(getContext().getString(R.string.storage_point), 0);
         appCode = trial.getString("APPCODE", "Not Available");
          savedState = settings.getString("MaStuff", "Not Available");
          clockerTime = trial.getLong("CLOCKER", 0);
          // New game: refreshEvents opens the database handle that clearEvents needs, the table is
          // emptied, and one row is written with the text after the 7-character NEWGAME prefix
          // followed by a blank answerState. Example: "NEWGAME5#2%" saves "5#2%-1NO0-2NO0...",
          // which onDraw splits into code 5 and type 2.
          if (savedState.trim().startsWith("NEWGAME"))
          {
              refreshEvents();

              clearEvents();

             progressData = savedState.substring(7, savedState.length())+answerState;
              saveEvents();

              // The marker is replaced with "OK" so the next load takes the else branch and keeps
              // the saved progress instead of wiping it.
              SharedPreferences.Editor editor = settings.edit();
              editor.remove("MaStuff");
              editor.commit();
              editor.putString("MaStuff", "OK");
              editor.commit();

              showTip();
              Log.v("NEWGAME:", eventsText);
          }
          else
          {
              refreshEvents();
              showTip();
              Log.v("NEWGAME 2:", eventsText);
          }
         }

    
    /**
     * Draws text line by line from bounds.top as the first baseline, with no clipping at
     * bounds.bottom.
     */
    public void drawWrappedText(Canvas canvas, Paint paint, Rect bounds, CharSequence text)
{
    // start and end are inclusive indices into text; an empty text gives end -1, so the loop below
    // never runs.
    int start = 0;


    int end = text.length() -1;
    int left = bounds.left;
    int y = bounds.top;
    int width = bounds.width();

    // don't try to wrap text if we're less than 30px wide
    if (width < 30)
        return;

    // determine the height of a line of text
    int lineHeight = paint.getFontMetricsInt(null);

    // loop over the text until we run out
    while (start <= end)
    {
        // measure how much text fits within the given width
        int charsToDraw = end-start+1;
        // Shrinks the candidate length one character at a time until the measured width fits. If
        // not even one character fits, charsToDraw ends at 0, b stays 0, and the loop stops after
        // moving y down once.
        while (charsToDraw > 0)
        {
            float sizeOfTextInPixels = paint.measureText(text, start, start+charsToDraw);
            if (sizeOfTextInPixels <= width)
                break;
            --charsToDraw;
        }

        // if we broke mid-word, then try to be smart and break at the end of the last word
        int b;
        // Example: 20 characters remain, only 12 fit, and index 8 of the line is a space. b backs
        // up from 12 to 9, so the line ends after the space and the next line starts with the word
        // that did not fit.
        if (charsToDraw < end-start+1)
        {
            // try to find the end of the previous word
            b = charsToDraw;
            while (b > 0 && Character.isWhitespace(text.charAt(start+b-1)) == false)
                --b;
        }
        else
        {
            // the text fit without breaking mid-word
            b = charsToDraw;
        }



        // ok, next, find newline characters between start and start+charsToDraw
        boolean newlineFound = false;
        // Only the first b characters are searched, so a newline past the chosen break is handled
        // on a later line. A newline at index i shortens the line to the i characters before it,
        // and the +1 below skips the newline itself.
        for (int i=0; i<b; ++i)
        {
            if (text.charAt(start+i) == '\n')
            {
                b = i;
                newlineFound = true;
                break;
            }
        }
        // A single word wider than the line backs b down to 0; with no newline, the line falls
        // back to charsToDraw and breaks that word mid-way. A newline at index 0 keeps b at 0 and
        // gives an empty line.
        if (b < 1 && newlineFound == false)
            b = charsToDraw;



        // if charsToDraw < 1, then we're stuck in a loop (but we let it run for 1 iteration, for newline handling)
        if (b > 0)
        {
            // draw the part of the string that will fit into the view
            canvas.drawText(text, start, start+b, left, y, paint);
        }

        // next
        start += b + (newlineFound ? 1 : 0);

        // move the drawing position
        y += lineHeight;
        // Stops when no character was consumed, which happens only when nothing fits in the width.
        // A blank line from a leading newline consumes 1 character and the loop goes on.
        if (b+(newlineFound ? 1 : 0) < 1)
            break;
    }
    
}

    /**
     * Inserts progressData as a new row and reloads eventsText from the whole table. Both callers
     * clear the table right before, so afterwards it holds just this row and eventsText is
     * progressData plus a newline.
     */
    public void saveEvents()
    {
            eventsText = "";
            insertEvent(progressData);
            loadEvents(getEvents());

    }
    
    /**
     * Reloads eventsText from the table. Any exception, such as a failing database open, is
     * swallowed and leaves eventsText empty, and the parse in onDraw then fails.
     */
    public void refreshEvents()
    {
        try{
            eventsText = "";
            loadEvents(getEvents());

        }
        catch (Exception e)
        {

        }
    }

/**
 * Deletes every row of "eventsh" through the handle left by the last getEvents or insertEvent; it
 * does not open the database itself.
 */
public void clearEvents()
{
    eventsText = "";
   database.delete("eventsh", null, null);
    Log.v("DONE!!!!!!!!!!!!: ", "DONE");
}


    /**
     * Builds and shows a modal tip dialog. The OK listener does nothing, because an AlertDialog
     * button dismisses the dialog on its own.
     */
    public void showTip()
    {
        //Shows a usage tip
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle("User Tip!");
        alertDialog.setMessage("Click the HELP MENU in the TOP RIGHT corner of your SCREEN for more functions.\n\nIf a QUESTION or OPTION is too long, Press it to EXPAND it.");
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
          }
        });
        alertDialog.setIcon(R.drawable.tip);
        alertDialog.show();
    }

    /**
     * Called at the start of every onDraw. Minutes are whole minutes from integer division, so 179
     * 999 ms elapsed counts as 2. In trial mode the clock runs from clockerTime: the user is sent
     * to OPEN and the hosting activity finishes once 3 or more minutes have passed, or when the
     * clock reads earlier than clockerTime. Otherwise time runs from view creation, and TIMEUP
     * starts at most once per view.
     */
    public void checkTimer()
    {
        now = System.currentTimeMillis();
        minutesLeft = (int) (totalMinutes - ((now - startTime) / (1000 * 60)));
        if (appCode.trim().length() == 13)
        {
            //Trial mode: time counts from the stored clock
            minutesLeft = (int) (totalMinutes - ((now - clockerTime) / (1000 * 60)));
            // With totalMinutes at 75 the limit is 72. Four minutes after clockerTime gives 71,
            // which leaves; two minutes gives 73, which stays.
            if (minutesLeft <= totalMinutes - 3)
            {
                intent = new Intent(getContext(), OPEN.class);
                getContext().startActivity(intent);
                ((ENG_QUESTIONS) getContext()).finish();
            }
            else if (now < clockerTime)
            {
                intent = new Intent(getContext(), OPEN.class);
                getContext().startActivity(intent);
                ((ENG_QUESTIONS) getContext()).finish();
            }
        }
        else if (minutesLeft <= 0 && timeUpShown == 1)
        {
            // Cleared before TIMEUP starts so that later draws, which call checkTimer again, do
            // not start it a second time.
            timeUpShown = 0;
            intent = new Intent(getContext(), TIMEUP.class);
            getContext().startActivity(intent);
        }
    }

    /**
     * This color and the sizes and typefaces below are read once, when the view is constructed.
     */
    int whiteColor = getResources().getColor(R.color.maWhite);
    int selectGreen = getResources().getColor(R.color.maSelectGreen);
    int blackColor = getResources().getColor(R.color.maBlack);
    int maxForeground = getResources().getColor(R.color.maxFG);
    int maxBackground = getResources().getColor(R.color.maxBG);
    /**
     * At construction screenHeight is still 0, so these start as 14 and 0; onDraw recomputes both
     * on every pass before drawing.
     */
    int lineHeight = screenHeight/40 + 14;
    int rowGap = screenHeight/60;
    /**
     * Inset in pixels of the inner option boxes, leaving a 2-pixel border in the box color.
     */
    int padding = 2;
    int smallPadding = 2;
    /**
     * Horizontal inset in pixels for popups, menu rows and the GO button.
     */
    int sideMargin = 20;

    Rect textBounds = new Rect();
    int fontSize = getResources().getDimensionPixelSize(R.dimen.myFontSize);
    int boxTextSize = getResources().getDimensionPixelSize(R.dimen.boxPaintSize);
    Typeface boldTypeface = Typeface.create("DEFAULT", Typeface.BOLD);
    Typeface normalTypeface = Typeface.create("DEFAULT", Typeface.NORMAL);
    
    int appColor = getResources().getColor(R.color.myappcolor_eng);
    int questionColor = getResources().getColor(R.color.questioncolor);
    
    Path path = new Path();
    Paint centerTextPaint = new Paint();
    /**
     * Half-transparent dark gray, used both to clear the canvas and to dim the screen under the
     * menus.
     */
    int highlightColor = Color.argb(127, 0, 0, 255);
    int backgroundColor = Color.argb(127, 40, 40, 40);
    Paint blackPaint = new Paint();
    Paint overlayPaint = new Paint();
    Paint textPaint = new Paint();
    Paint boxPaint = new Paint();
    Paint strokePaint = new Paint();
    Paint helpPaint = new Paint();
    Paint highlightBoxPaint = new Paint();
    Paint selectedPaint = new Paint();
    Paint fillPaint = new Paint();
    Paint smallTextPaint = new Paint();
    Paint answerPaint = new Paint();
    Paint selectedBoxPaint = new Paint();
    
    /**
     * Overlay flags, each 0 or 1. handleTap checks them in a fixed order, and onDraw paints the
     * ones that are open.
     */
    int helpMenuOpen = 0;
    int readPassageRequested=0;
    int explanationOpen = 0;
    int exitMenuOpen = 0;
    int jumpMenuOpen = 0;
    String statusLabel = "";
    String lastAction = "X and Y";
    /**
     * 0 means nothing chosen, 1 to 4 are options A to D, and 5 is the enlarged question popup;
     * readSelectedOption keeps 5 and otherwise replaces the value with the stored choice.
     */
    int selectedOption = 0;
    String bookText="";
    /**
     * Current question. Prev, Next and the jump pad keep it between 1 and questionCount, except
     * that a lone 0 on the pad leaves it at 0 until the next digit.
     */
    int questionNumber = 1;
    String questionBlock = "";
    int questionCount = 100;
   
    
    /**
     * These texts stay on screen when loadQuestion or parseQuestionParts fails before assigning
     * the fields.
     */
    String questionText = "- Question ERROR restart this app - \n\nwww.examprep.example";
    String optionA = " - ERROR restart this app - ";
    String optionB = " - ERROR restart this app - ";
    String optionC = " - ERROR restart this app - ";
    String optionD = " - ERROR restart this app - ";
    String explanation = "";
    String picValue = "";
    String correctAnswer = "";
    int limitWarningShown = 0;
    int timeCheckShown = 0;
    
    /**
     * Captured at construction, so the non-trial timer counts from when this view was created.
     */
    long startTime = System.currentTimeMillis();
    int minutesLeft = 75;
    int totalMinutes = 75;
    String examType = "0";
    String examCode = "0";
    /**
     * Becomes 1 once the saved progress string parses, which ends the restore block at the top of
     * onDraw.
     */
    int loaded = 0;
    /**
     * Jump pad state: the last digit tapped, its text for the pad display, and how many digits the
     * current entry holds.
     */
    int answerDigit = 0;
    String selectedDigits = "";
    int digitCount = 0;
    /**
     * 1 until checkTimer has started TIMEUP once.
     */
    int timeUpShown = 1;
    
    /**
     * Runs on every onDraw: reads the book for examType, cuts the block from "[n]" up to "[n+1]"
     * and parses it. Any other examType leaves bookText empty. That, or a missing marker, makes
     * substring throw; the exception is caught and printed, and the previous question fields stay.
     * For the same reason the last question needs a "[n+1]" marker after it.
     */
    public void loadQuestion()
    {
    	if (examType.trim().equals("2"))
    	{
    		bookText=readRawResource(this, R.raw.eng_book1);
    	}    	    	
    	else if (examType.trim().equals("3"))
    	{
    		bookText=readRawResource(this, R.raw.eng_book2);
    	}
    	else if (examType.trim().equals("4"))
    	{
    		bookText=readRawResource(this, R.raw.eng_book3);
    	}
    	else if (examType.trim().equals("5"))
    	{
    		bookText=readRawResource(this, R.raw.eng_book4);
    	}
    	else if (examType.trim().equals("6"))
    	{
    		bookText=readRawResource(this, R.raw.eng_book5);
    	}
    	

    	
    	
    	
    	try
    	{
    	// For question 7 the block runs from "[7]" up to but not including "[8]"; the closing
    	// bracket keeps "[1]" from matching "[10]".
    	int questStart = bookText.indexOf("["+questionNumber+"]");
    
    	int nextQuestionNumber = questionNumber+1;
    	int questEnd = bookText.indexOf("["+nextQuestionNumber+"]");


    	questionBlock = bookText.substring(questStart, questEnd);
    	
    	parseQuestionParts();
    	}
    	
    	catch (Exception e)
    	{System.out.println("QUESTION: "+e);}
    }
    
    /**
     * Splits the block at markers P1 to P8, all positions taken in the trimmed block. The question
     * follows P1, options A to D follow P2 to P5, picValue follows P6, the explanation follows P7,
     * and correctAnswer runs from P8 to the end. Each piece starts 2 characters after its marker
     * to skip the marker. Assignments run in order, so a failure keeps the new earlier pieces and
     * the old later ones; readSelectedOption runs either way.
     */
    public void parseQuestionParts()
    {
    	int p1= questionBlock.trim().indexOf("P1");
    	int p2= questionBlock.trim().indexOf("P2");
    	int p3= questionBlock.trim().indexOf("P3");
    	int p4= questionBlock.trim().indexOf("P4");
    	
    	int p5= questionBlock.trim().indexOf("P5");
    	int p6= questionBlock.trim().indexOf("P6");
    	int p7= questionBlock.trim().indexOf("P7");
    	int p8= questionBlock.trim().indexOf("P8");
    	
    	int p9= questionBlock.trim().length();
    	try
    	{
    	questionText = questionBlock.trim().substring(p1+2,p2);
    	optionA = questionBlock.trim().substring(p2+2,p3);
    	optionB = questionBlock.trim().substring(p3+2,p4);
    	
    	optionC = questionBlock.trim().substring(p4+2,p5);
    	optionD = questionBlock.trim().substring(p5+2,p6);
    	picValue = questionBlock.trim().substring(p6+2, p7);
    	explanation = questionBlock.trim().substring(p7+2, p8);
    	correctAnswer = questionBlock.trim().substring(p8+2, p9);
    	}
    	catch (Exception e)
    	{
    		System.out.println("MA ERROR:"+e);
    	}
    	
    	readSelectedOption();
    	
    }
    /**
     * Only the first open overlay in this order gets the tap: jump pad, exit menu, help menu,
     * explanation, passage request. A tap with the explanation or passage flag set just clears it;
     * a tap with nothing open clears both warning banners and goes to handleMainTap.
     */
    public void handleTap() {
    

        if (jumpMenuOpen == 1){
            //SHOW JUMP MENU
            selectDigit();
        }
        else if (exitMenuOpen == 1) {
            //Handle Exit Menu Click
            Log.d("EXITMENU", "JORDAN HERE");
            submitAnswers();
        
        } else if (helpMenuOpen == 1) {
            //handle help menu selection
            handleHelpMenuTap();
        }
        else if (explanationOpen == 1) {
            //disable explanation
            explanationOpen = 0;
        }
        else if (readPassageRequested == 1) {
            //ìf passage open, cancel it
            readPassageRequested = 0;
        }
        else {
            //Set all warnings to 0
            limitWarningShown = 0;
            timeCheckShown = 0;

            handleMainTap();
        }
        
        
    }

    /**
     * Maps a tap on the jump pad to a digit and folds it into questionNumber. digitCount is raised
     * on entry and lowered again for taps that give no digit. Rows are tenths of the height: row 1
     * holds 1 to 4, row 2 holds 5 to 8, row 3 holds 9 and 0, and GO spans 6/10 to 7/10. Each digit
     * row is split into quarters of the width.
     */
    public void selectDigit() {

        digitCount++;

        if (touchY > screenHeight/10 && touchY < (2* screenHeight)/10) { //ROW 1

        if (touchX > 0 && touchX <= screenWidth/4) {
            answerDigit = 1;
        }
        
        else if (touchX > screenWidth/4 && touchX <= screenWidth/2) {
            //HANDLE JUMP TO 2
        	answerDigit = 2;
        }
        else if (touchX > screenWidth/2 && touchX <= (3*screenWidth)/4) {
            //HANDLE JUMP TO 3
        	answerDigit = 3;
        }
        
        else if (touchX > (3*screenWidth)/4 && touchX <= screenWidth) {
            //HANDLE JUMP TO 4
        	answerDigit = 4;
        }
      }  //** ROW 2

      else if(touchY > (2*screenHeight)/10 && touchY < (3*screenHeight)/10)
      { //**
          if (touchX > 0 && touchX <= screenWidth/4) {
              //HANDLE JUMP TO 5
        	  answerDigit = 5;
          }
          else if (touchX > screenWidth/4 && touchX <= screenWidth/2) {
              //HANDLE JUMP TO 6
        	  answerDigit = 6;
          }
          
          else if (touchX > screenWidth/2 && touchX <= (3*screenWidth)/4) {
              //HANDLE JUMP TO 7
        	  answerDigit = 7;
          }
          
          else if (touchX > (3*screenWidth)/4 && touchX <= (screenWidth)) {
              //HANDLE JUMP TO 8
        	  answerDigit = 8;
          }
      }
              
        //** ROW 3

            if(touchY > (3*screenHeight)/10 && touchY < (4*screenHeight)/10)
            {
                // Row 3 holds 9 and 0. A tap on its right half, as off the digits and GO, counts for
                // nothing.
                if (touchX > 0 && touchX <= screenWidth/4) {
                   answerDigit = 9;
                }
                else if (touchX > screenWidth/4 && touchX <= screenWidth/2) { //
                    //HANDLE JUMP TO 0
                	answerDigit = 0;
                }
                else if (touchX > screenWidth/2 && touchX <= screenWidth * 3/4 || touchX > screenWidth*3/4&& touchX <= (screenWidth)) {
                    digitCount--;
                    return;
                }
            }
           
            
        //** GO BUTTON
         else  if(touchY > (6*screenHeight)/10 && touchY < (7*screenHeight)/10)
        {
            // GO undoes this tap's count and closes the pad. The digit logic below still runs, so
            // GO after one digit takes the digitCount 1 branch with jumpMenuOpen already 0.
            selectedDigits = "";
            digitCount = digitCount - 1;
            jumpMenuOpen = 0;
            lastAction = "Close";
        }
         else if (touchY <= screenHeight/10 || touchY >= (3*screenHeight)/10)
        {
            // Reached by taps in the header band or below row 3, other than GO. Taps in rows 1 and
            // 2 also reach this chain, because it hangs off the row 3 test, but they fail both
            // conditions and fall through to the digit logic.
            digitCount--;
            return;
        }
        


        // Example: tapping 4 then 2 gives 4 after the first digit and 10*4+2 = 42 after the
        // second, which also closes the pad. Tapping 0 then 7 gives 0 and then 7.
        if (digitCount==0) {

        }
        else if (digitCount==1)
        {
          questionNumber = answerDigit;
          if (questionNumber < 1) {
            limitWarningShown = 1;
          // A lone 0 waits for a second digit; GO on it goes to question 1.
          questionNumber = jumpMenuOpen == 1 ? 0 : 1;
          }
        }
        else if (digitCount==2)
        {
        
          questionNumber = (10*questionNumber)+answerDigit;
          // Clamps into 1 to questionCount and raises the limit warning whenever it had to clamp.
          if (questionNumber>questionCount)
          {
            limitWarningShown = 1;
             questionNumber = questionCount;
          }
          else if (questionNumber < 1) {
            limitWarningShown = 1;
            questionNumber = 1;
          }
          jumpMenuOpen = 0;
        }
        else
        {
          // Any count above 2 restarts the entry with this digit as its first one.
          digitCount = 1;
          questionNumber = answerDigit;
        }
       
          Log.d("Insert QUEST: ", questionNumber+"/xx/"+answerDigit+"<>"+digitCount);
          // The pad shows only the last digit tapped, and onDraw adds an underscore after it; this
          // also replaces the "" that GO set.
          selectedDigits = String.valueOf(answerDigit);
          invalidate();
 
    }
    
    /**
     * Picks the passage id for examType and the current question's range, then starts READMESSAGE
     * with it under the "dapassage" extra. Questions outside the listed ranges get "100"; an
     * examType outside "2" to "6" keeps the previous passageId, which is "" at first. onDraw calls
     * this when a passage was requested and clears the flag right after.
     */
    public void openPassage()
    {
        //CHECK The Right Passage to Load
        if (examType.trim().equals("2")) //Eng
        {
            if (questionNumber > 0 && questionNumber <= 5)
            {
                passageId = "51";
            }
            else if (questionNumber > 5 && questionNumber <= 10)
            {
                passageId = "52";
            }
            else if (questionNumber > 10 && questionNumber <=15)
            {
                passageId = "53";
            }
            else if (questionNumber > 15 && questionNumber <=25)
            {
                passageId = "54";
            }
            else
            {
                passageId = "100";
            }
        }
        else if (examType.trim().equals("3")) //Eng2
        {
            // Example: examType "3" and question 14 fall in the 11 to 20 range and send "63".
            if (questionNumber > 0 && questionNumber <= 5)
            {
                passageId = "61";
            }
            else if (questionNumber > 5 && questionNumber <= 10)
            {
                passageId = "62";
            }
            else if (questionNumber > 10 && questionNumber <=20)
            {
                passageId = "63";
            }
            else
            {
                passageId = "100";
            }
        }
        else if (examType.trim().equals("4")) //Eng3
        {
            if (questionNumber > 0 && questionNumber <= 5)
            {
                passageId = "71";
            }
            else if (questionNumber > 5 && questionNumber <= 10)
            {
                passageId = "72";
            }
            else if (questionNumber > 10 && questionNumber <=20)
            {
                passageId = "73";
            }
            else
            {
                passageId = "100";
            }
        }
        else if (examType.trim().equals("5")) //Eng4
        {
            if (questionNumber > 0 && questionNumber <= 10)
            {
                passageId = "81";
            }
            else if (questionNumber > 10 && questionNumber <= 20)
            {
                passageId = "82";
            }
            else
            {
                passageId = "100";
            }
        }
        else if (examType.trim().equals("6")) //Eng5
        {
            if (questionNumber > 0 && questionNumber <= 5)
            {
                passageId = "91";
            }
            else if (questionNumber > 5 && questionNumber <= 10)
            {
                passageId = "92";
            }
            else if (questionNumber > 10 && questionNumber <=20)
            {
                passageId = "93";
            }
            else
            {
                passageId = "100";
            }
        }

        


        Log.d("DA PIC VALUDE", picValue);
        intent = new Intent(getContext(), READMESSAGE.class);
        Bundle bundle = new Bundle();
        
        bundle.putString("dapassage", passageId);
        
        intent.putExtras(bundle);   
        getContext().startActivity(intent);
        
    }
    /**
     * Holds the last chosen id between calls to openPassage.
     */
    String passageId = "";
    /**
     * Handles a tap on the exit menu, whose rows span 2/10 to 6/10 of the height: Unanswered
     * Questions, Submit Exam, Exit & Save, Go back. The first three replace the table contents
     * with one "code#type%state" row, then start ENG_NOTANSWERED, start ENG_SUBMIT or finish the
     * activity. Any tap closes the menu, including taps outside the four rows.
     */
    public void submitAnswers()
    {
        progressData = examCode+"#"+examType+"%"+answerState;
        // Reuses the time of the row loaded earlier, so the replacement row keeps that time
        // instead of the default.
        eventTime = savedTime;
        // Handle Exit Menu
        if(touchY > (2*screenHeight)/10 && touchY < (3*screenHeight)/10)
        {
            // The table is cleared first, so saveEvents leaves a single row and the next start
            // parses exactly this state.
            clearEvents();
            saveEvents();
            statusLabel = "No Answered";
            //PRE Set Value
            intent = new Intent(getContext(), ENG_NOTANSWERED.class);
            getContext().startActivity(intent);

        }
        else if (touchY > (3*screenHeight)/10 && touchY < (4*screenHeight)/10)
        {
        	clearEvents();
            saveEvents();
            statusLabel = "Submit";
            //PRE Set Value
            intent = new Intent(getContext(), ENG_SUBMIT.class);
            getContext().startActivity(intent);
        }
        else if (touchY > (4*screenHeight)/10 && touchY < (5*screenHeight)/10)
        {
        	clearEvents();
        	saveEvents();
            //EXIT & Save
            ((ENG_QUESTIONS) getContext()).finish();

         
        }
        else if (touchY > (5*screenHeight)/10 && touchY < (6*screenHeight)/10)
        {
            //When user goes back to exam
            exitMenuOpen = 0;
        }


        exitMenuOpen = 0;
    }
    
    /**
     * Writes selectedOption into this question's answerState entry, flagged YS when it matches
     * correctAnswer and NO otherwise.
     */
    public void updateAnswerState()
	 {
		 int correctOption = 0;
		 
		 try {
			  // If correctAnswer is not a number, correctOption stays 0, so any option from 1 to 4 is
			  // recorded as wrong.
			  correctOption = Integer.parseInt(correctAnswer.trim());
			    
			} catch (NumberFormatException e) {
				
			}

		 int nextQuest = questionNumber+1;
         String currentSign = "-"+questionNumber;
         String nextSign = "-"+nextQuest;
         int currentLength = currentSign.length();
         // Example: question 3 in "...-3NO0-4NO0..." gives firstIndex at "-3". Skipping the
         // 2-character sign and the 2-character flag leaves oldChoice as "0", the text up to "-4".
         // Entries run in number order, so the first match is this entry.
         int firstIndex = answerState.indexOf(currentSign);
         int lastIndex = answerState.indexOf(nextSign);

         String oldChoice = answerState.substring(firstIndex+currentLength+2, lastIndex);

         // Correct: only a NO entry with the old choice is rewritten, to YS and the new digit, so
         // "-3NO0" becomes "-3YS2" when 2 is correct. An entry already YS stays as it is, since
         // its digit is already the correct option.
         if (correctOption == selectedOption) //CORRECT ANSWER
         {
         	try{
         	answerState =  answerState.replaceAll("-"+questionNumber+
         			"NO"+ oldChoice, "-"+questionNumber+"YS"+selectedOption);
         	}
         	catch (Exception e){}
         }
         else //WRONG ANSWER
         {
         	// Wrong: both a YS and a NO entry become NO with the new digit, so changing away from
         	// the correct answer drops the YS flag. The patterns hold only dashes, digits and
         	// letters, so replaceAll matches them literally.
         	try{
         	answerState =  answerState.replaceAll("-"+questionNumber+
         			"YS"+ oldChoice, "-"+questionNumber+"NO"+selectedOption);
         	answerState =  answerState.replaceAll("-"+questionNumber+
         			"NO"+ oldChoice, "-"+questionNumber+"NO"+selectedOption);

            	}
            	catch (Exception e){}
         }
         
	 }

    
	 /**
	  * Restores the stored choice for the current question using the same slicing as
	  * updateAnswerState, so entry "-3YS2" gives 2; a non-numeric slice leaves 0. It runs from
	  * parseQuestionParts on every draw, which is why it must keep 5: otherwise the question popup
	  * would close on the next redraw.
	  */
	 public void readSelectedOption()
	 {
		 int nextQuest = questionNumber+1;
         String currentSign = "-"+questionNumber;
         String nextSign = "-"+nextQuest;
         int currentLength = currentSign.length();
         int firstIndex = answerState.indexOf(currentSign);
         int lastIndex = answerState.indexOf(nextSign);
         int oldChoice = 0;
         //OLD CHOICE VALUE
         //Retrieved the old
         String oldSubChoice = answerState.substring(firstIndex+currentLength+2, lastIndex);
         
         
         try {
 		    oldChoice = Integer.parseInt(oldSubChoice);
 		    
 		} catch (NumberFormatException e) {
 			
 		}
        
         //**Keep the question overlay open, otherwise restore the stored choice
         if (selectedOption == 5){ //SOLUTIOM CHECK
        	selectedOption = 5;
        	 }
         else{
        	 selectedOption = oldChoice;
         }

		 
	 }
    
    /**
     * Rows are tenths of the height from the top, matching the boxes onDraw paints: view question
     * (toggles 5), jump pad, instant answer, time check, read passage, close. The menu closes
     * after any tap, and a tap outside the rows does nothing else.
     */
    public void handleHelpMenuTap() {

        if(touchY > 0 && touchY < (screenHeight)/10)
        {

            if (selectedOption == 5)
            {selectedOption = 0; }
            else
            {
            	selectedOption = 5; }

        }
        else if(touchY > (screenHeight)/10 && touchY < (2*screenHeight)/10)
        { //**Jump Menu

            // The pad starts empty, showing "_" until the first digit.
            answerDigit = 0;
        	digitCount = 0;
            selectedDigits = "_";
            jumpMenuOpen= 1;
            lastAction = "Jump Questions";
        }
        else if(touchY > (2*screenHeight)/10 && touchY < (3*screenHeight)/10)
        { //**Instant Answer
            lastAction = "3";
            
            explanationOpen = 1;
        }
        else if(touchY > (3*screenHeight)/10 && touchY < (4*screenHeight)/10)
        { //**Time Check
            lastAction = "4";
            timeCheckShown = 1;
            now = System.currentTimeMillis();
            minutesLeft = (int) (totalMinutes - ((now - startTime) / (1000 * 60)));
        }
        else if(touchY > (4*screenHeight)/10 && touchY < (5*screenHeight)/10)
        { //**Read Passage
          lastAction = "5";
          // Only a request: onDraw starts the passage screen on its next pass and clears the flag.
          readPassageRequested = 1;
        }
        else if(touchY > (5*screenHeight)/10 && touchY < (6*screenHeight)/10)
        { //**Close Help Menu
            lastAction = "Close";
        }
        helpMenuOpen = 0;

  
    }


    /**
     * Hit-tests the main layout. The option bands match the drawn boxes, each shifted down by one
     * more rowGap. With a height of 1000, rowGap is 16: the question area spans 100 to 416, A 432
     * to 532, B 548 to 648, C 664 to 764, D 780 to 880, and the bottom bar starts above 896. Taps
     * in the gaps between these bands do nothing.
     */
    public void handleMainTap(){

        //GET ANSWER
        if (touchY > 0 && touchY <= (screenHeight)/10) {
            lastAction = "HELP MENU";
             helpMenuOpen = 1;
        }
        else if (touchY > (screenHeight)/10 && touchY <= (4*screenHeight)/10 + rowGap) {
            // The question area toggles the enlarged question popup.
            if (selectedOption == 5)
            {
                selectedOption = 0; }
            else
            {
                selectedOption = 5; }
            lastAction = "Question Sections";
        } 
        else if(touchY > (4*screenHeight)/10 + 2*rowGap && touchY <= (5*screenHeight)/10 + 2*rowGap )
        {//OPTION A
            lastAction = "Question 1";
            selectedOption = 1;
         // Records the choice in answerState at once; the highlight appears on the redraw that
         // onTouchEvent requests.
         updateAnswerState();
        }
        
        else if(touchY > (5*screenHeight)/10 + 3*rowGap && touchY <= (6*screenHeight)/10 + 3*rowGap )
        {//OPTION B
            
            lastAction = "Question 2";
            selectedOption = 2;
          updateAnswerState();
        }
        
        else if(touchY > (6*screenHeight)/10 + 4*rowGap && touchY <= (7*screenHeight)/10 + 4*rowGap )
        {//OPTION C
            
            lastAction = "Question 3";
            selectedOption = 3;
          updateAnswerState();
        }
        
        else if(touchY > (7*screenHeight)/10 + 5*rowGap && touchY <= (8*screenHeight)/10 + 5*rowGap )
        {//OPTION D
            
            
            lastAction = "Question 4";
            selectedOption = 4;
           updateAnswerState();
        }
        else if(touchY > (8*screenHeight)/10 + 6*rowGap && touchY <= (screenHeight))
        {//BOTTOM FUNCTIONS
            lastAction= "BOTTOM";
                 if (touchX > 0 && touchX <= (screenWidth)/3) {
                     // Prev and Next clear the choice; the next draw reloads the question, and
                     // readSelectedOption restores the choice stored for the new number.
                     selectedOption = 0;
                     lastAction = "PREV";
                     questionNumber = questionNumber - 1;
                     if (questionNumber < 1) {
                         questionNumber = 1;
                         limitWarningShown = 1;
                     }
                 }
                 else if (touchX > (screenWidth)/3 && touchX <= (2*screenWidth)/3) {
                     // The middle third opens the exit menu; the next tap goes to submitAnswers.
                     lastAction = "BACK";
                    exitMenuOpen = 1;
                 }
                 else if (touchX > (2*screenWidth)/3 && touchX <= (screenWidth )) {
                     selectedOption = 0;
                     lastAction = "NEXT";
                     questionNumber = questionNumber + 1;
                     if (questionNumber > questionCount) {
                         questionNumber = questionCount;
                         limitWarningShown = 1;
                     }
                 }

 }



    }

    /**
     * Stores the new size; every layout value is derived from it in onDraw and in the tap
     * handlers.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        screenWidth = w;
        screenHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Acts on ACTION_DOWN only, so one press is one tap. Returning true for every event keeps the
     * rest of each gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        touchX = (int) event.getX();
        touchY = (int) event.getY();

        switch (event.getAction())
        {

            case MotionEvent.ACTION_DOWN:
                handleTap();
                // Requests a redraw so onDraw shows the state the tap changed.
                invalidate();

                break;

        }
        return true;
    }
    
   
  

    /**
     * Paints the whole screen back to front, so later layers cover earlier ones: base layout,
     * option marks, popups, help menu, jump pad, explanation, banners and, last, the exit menu.
     * Before painting it may restore progress, then runs checkTimer, which can start or finish
     * activities, and reloads the question.
     */
    @Override
    protected void onDraw(Canvas c)
    { 
    	 // Until a restore succeeds, each draw reloads the preferences and the table and shows the
    	 // tip dialog again.
    	 if (loaded==0)
        {
            loadState();
            if(appCode.trim().length()==13)
            {
            }
         		  
         		try 
                 {
                	// Example: "5#2%-1NO0...-101NO\n" gives examCode "5", examType "2", and an
                	// answerState without the trailing newline. A text lacking "#" or "%" makes
                	// substring throw, so loaded stays 0.
                	int hashIndex = eventsText.indexOf("#");            	
                 	int percentIndex = eventsText.indexOf("%");
                 	int textLength = eventsText.length();
                 	
                 	
                 	examCode = eventsText.substring(0, hashIndex).trim();
                    examType = eventsText.substring(hashIndex+1, percentIndex).trim();
                    answerState = eventsText.substring(percentIndex+1, textLength).trim();
                 	// Rebuilt in the same form that submitAnswers saves.
                 	progressData = examCode+"#"+examType+"%"+answerState;
                 	Log.v("Already Loaded", "OK 000000 00 == "+progressData);
                 	loaded =1;
                 }
                 catch (Exception e)
                 {
                 	Log.v("ERROR", "OK 000000 00 == "+progressData);

                 }
    	
    	
        }
        
        // Both run on every draw, so the book resource is read and the block parsed again each
        // time, and the stored choice is applied again.
        checkTimer();
        loadQuestion();
        
        
        
        

        //MEASURE TEXT WIDTH AND HEIGHT
        textPaint.setTextSize(fontSize);
        textPaint.setColor(whiteColor);
        textPaint.setTypeface(normalTypeface);

        // The height of "A" feeds lineHeight below. The full single-line widths of the options
        // measured next decide whether a chosen option gets the expanded popup, which happens at
        // widths of screenWidth - 6 or more.
        textPaint.getTextBounds("A", 0, 1, textBounds);
        //Measure TextWidth
        float aWidth = textPaint.measureText("A: "+optionA.trim());
        float bWidth = textPaint.measureText("B: "+optionB.trim());
        float cWidth = textPaint.measureText("C: "+optionC.trim());
        float dWidth = textPaint.measureText("D: "+optionD.trim());
        
        
        helpPaint.setColor(maxForeground);
        // Right alignment lets HELP MENU be drawn with its end at screenWidth.
        helpPaint.setTextAlign(Paint.Align.RIGHT);
        helpPaint.setTextSize(fontSize);
        helpPaint.setTypeface(boldTypeface);
        helpPaint.setStyle(Paint.Style.FILL);
        
        strokePaint.setTextSize(fontSize);
        strokePaint.setColor(whiteColor);
        strokePaint.setTypeface(boldTypeface);
        strokePaint.setTextAlign(Paint.Align.RIGHT);
        // Stroke style: the header is outlined, not filled, with this paint.
        strokePaint.setStyle(Paint.Style.STROKE);

        
        // Example: a height of 1000 and an "A" 30 pixels tall give lineHeight 25 + 30 = 55 and
        // rowGap 16.
        lineHeight = screenHeight/40 + textBounds.height();
        rowGap = screenHeight/60;

        
        // The question text box starts one lineHeight below the header, because drawWrappedText
        // uses the top edge as the first baseline.
        Rect questionTextRect = new Rect(0, lineHeight + screenHeight/10, screenWidth, rowGap + (4*screenHeight/10));

        Rect questionPopupRect = new Rect(0, screenHeight/10, screenWidth, rowGap + (7*screenHeight/10));
        Rect questionPopupInnerRect = new Rect(1, screenHeight/10+1, screenWidth-1, rowGap + (7*screenHeight/10)-1);
        Rect explanationRect = new Rect(0, screenHeight/10, screenWidth, rowGap + (8*screenHeight/10));
        Rect explanationInnerRect = new Rect(1, screenHeight/10+1, screenWidth-1, rowGap + (8*screenHeight/10)-1);
        // The popup for A and B is drawn over the rows of C and D, and the popup for C and D over
        // the rows of A and B, so an expanded option never hides its own box.
        Rect upperPopupRect = new Rect(sideMargin + 0, rowGap*2 + (4*screenHeight/10), screenWidth - sideMargin, rowGap*3 + (6*screenHeight/10));
        Rect lowerPopupRect = new Rect(sideMargin + 0, rowGap*4 + (6*screenHeight/10), screenWidth - sideMargin, rowGap*5 + (8*screenHeight/10));
        Rect upperPopupInnerRect = new Rect(sideMargin + 1, rowGap*2 + (4*screenHeight/10)+1, screenWidth-1-sideMargin, rowGap*3 + (6*screenHeight/10)-1);
        Rect lowerPopupInnerRect = new Rect(sideMargin + 1, rowGap*4 + (6*screenHeight/10)+1, screenWidth-1-sideMargin, rowGap*5 + (8*screenHeight/10)-1);
        Rect upperPopupTextRect = new Rect(sideMargin +0, rowGap*2 + (4*screenHeight/10)+textBounds.height(), screenWidth - sideMargin, rowGap*3 + (6*screenHeight/10));
        Rect lowerPopupTextRect = new Rect(sideMargin +0, rowGap*4 + (6*screenHeight/10)+textBounds.height(), screenWidth - sideMargin, rowGap*5 + (8*screenHeight/10));
        // The frame reaches past both side edges, so only its top and bottom borders show around
        // the black inner box.
        Rect questionFrameRect = new Rect(-5, screenHeight/10, screenWidth+10, rowGap + (4*screenHeight/10));
        Rect questionFrameInnerRect = new Rect(-5, screenHeight/10+2, screenWidth+10, rowGap + (4*screenHeight/10)-2);
        
        // Option boxes are each one tenth of the height, starting at 4/10 and shifted down by 2 to
        // 5 rowGaps; handleMainTap uses the same shifts.
        Rect optionARect = new Rect(0, rowGap*2 + (4*screenHeight/10), screenWidth, rowGap*2 + (5*screenHeight/10));
        Rect optionAInnerRect = new Rect(padding, rowGap*2 + (4*screenHeight/10)+padding, screenWidth-padding, rowGap*2 + (5*screenHeight/10)-padding);
        Rect optionBRect = new Rect(0, rowGap*3 + (5*screenHeight/10), screenWidth, rowGap*3 + (6*screenHeight/10));
        Rect optionBInnerRect = new Rect(padding, rowGap*3 + (5*screenHeight/10)+padding, screenWidth-padding, rowGap*3 + (6*screenHeight/10)-padding);
        Rect optionCRect = new Rect(0, rowGap*4 + (6*screenHeight/10), screenWidth, rowGap*4 + (7*screenHeight/10));
        Rect optionCInnerRect = new Rect(padding, rowGap*4 + (6*screenHeight/10)+padding, screenWidth-padding, rowGap*4 + (7*screenHeight/10)-padding);
        Rect optionDRect = new Rect(0, rowGap*5 + (7*screenHeight/10), screenWidth, rowGap*5 + (8*screenHeight/10));
        Rect optionDInnerRect = new Rect(padding, rowGap*5 + (7*screenHeight/10)+padding, screenWidth-padding, rowGap*5 + (8*screenHeight/10)-padding);

        // The help and jump overlays dim everything above the bottom bar; the exit menu dims the
        // whole screen.
        Rect exitRect = new Rect(0, 0, screenWidth, screenHeight);
        Rect overlayRect = new Rect(0, 0, screenWidth, (9*screenHeight)/10);

        
        c.drawColor(backgroundColor);
        
        
        
        boxPaint.setColor(questionColor);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setTextSize(14);
        blackPaint.setTypeface(normalTypeface);
        blackPaint.setStyle(Paint.Style.FILL);


        fillPaint.setColor(appColor);
        smallTextPaint.setTextSize(boxTextSize);
        smallTextPaint.setColor(whiteColor);
        smallTextPaint.setTypeface(normalTypeface);
        
        centerTextPaint.setColor(whiteColor);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(fontSize);
        centerTextPaint.setTypeface(normalTypeface);

        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setColor(backgroundColor); // *HIGHLIGHT

        
        //**HIGHLIGHT MENU
        selectedPaint.setColor(maxForeground);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(fontSize);
        selectedPaint.setTypeface(normalTypeface);

        highlightBoxPaint.setColor(maxBackground);
        
        answerPaint.setColor(blackColor);
        answerPaint.setTextSize(fontSize);
        answerPaint.setTypeface(normalTypeface);
        
        
        selectedBoxPaint.setColor(selectGreen);
        selectedBoxPaint.setStyle(Paint.Style.FILL);

        //==== BOTTOM BAR ====
        c.drawRect(0, screenHeight-(screenHeight/10), screenWidth, screenHeight, fillPaint); //x1, y1, x2, y2
        // The bottom bar is split into thirds matching handleMainTap: Prev, Exit on black, Next.
        c.drawRect(screenWidth/3, screenHeight-(screenHeight/10), (2*screenWidth)/3, screenHeight, blackPaint); //x1, y1, x2, y2

        //====== HEADER ======
        c.drawRect(0, 0, screenWidth, screenHeight/10, strokePaint); //x1, y1, x2, y2
        // Over the outlined header, the app color fills the left three fifths, leaving the right
        // part for HELP MENU.
        c.drawRect(0, 0, (3*screenWidth)/5, screenHeight/10, fillPaint); //x1, y1, x2, y2

        
      //*== Draw Question Section
        c.drawRect(questionFrameRect, boxPaint);
        c.drawRect(questionFrameInnerRect, blackPaint);

        
        //*==Draw Question
        drawWrappedText(c, textPaint, questionTextRect, questionText.trim());
      
      //**== The rounded Rects for Options
      c.drawRoundRect(new RectF(optionARect), 12, 12, boxPaint);
      c.drawRoundRect(new RectF(optionAInnerRect), 12, 12, blackPaint);
      
      
      c.drawRoundRect(new RectF(optionBRect), 12, 12, boxPaint);
      c.drawRoundRect(new RectF(optionBInnerRect), 12, 12, blackPaint);
      
      c.drawRoundRect(new RectF(optionCRect), 12, 12, boxPaint);
      c.drawRoundRect(new RectF(optionCInnerRect), 12, 12, blackPaint);
      
      c.drawRoundRect(new RectF(optionDRect), 12, 12, boxPaint);
      c.drawRoundRect(new RectF(optionDInnerRect), 12, 12, blackPaint);
        
        
        // Text baselines sit one lineHeight below the top of each band. Options are drawn on a
        // single line, so wider text runs past its box and is shown in full only in the expanded
        // popup.
        c.drawText(" Question "+questionNumber+" of "+questionCount, padding, lineHeight, textPaint);
        
        c.drawText("HELP MENU ", screenWidth, lineHeight, helpPaint);
        
        //**Bottom rounded functions
        c.drawText("Exit", (screenWidth/2), 7*rowGap + (8*screenHeight/10) + lineHeight, centerTextPaint);
        c.drawText("Prev", (screenWidth/6), 7*rowGap + (8*screenHeight/10) + lineHeight, centerTextPaint);
        c.drawText("Next", (screenWidth*5)/6, 7*rowGap + (8*screenHeight/10) + lineHeight, centerTextPaint);
        
        //**Option Texts
        c.drawText("A: "+optionA.trim(), padding+2, 2*rowGap + (4*screenHeight/10) + lineHeight, textPaint); // * Drawing option A
        c.drawText("B: "+optionB.trim(), padding+2, 3*rowGap + (5*screenHeight/10) + lineHeight, textPaint); // * Drawing option B
        c.drawText("C: "+optionC.trim(), padding+2, 4*rowGap + (6*screenHeight/10) + lineHeight, textPaint); // * Drawing option C
        c.drawText("D: "+optionD.trim(), padding+2, 5*rowGap + (7*screenHeight/10) + lineHeight, textPaint); // * Drawing option D
        

        // examCode decides the feedback. "2" marks only the chosen option. "4" marks the choice
        // and, once an option is chosen, the correct one in green. "3" always marks the correct
        // one. Any other code adds no marking.
        if (examCode.trim().equals("2"))
        {
	        if (selectedOption == 1)
	    	{
	        c.drawRoundRect(new RectF(optionAInnerRect), 12, 12, selectedPaint);
	        c.drawText("A: "+optionA.trim(), padding+2, 2*rowGap + (4*screenHeight/10) + lineHeight, answerPaint); // * Drawing option A
			} 
	        else 	if (selectedOption == 2)
			    	{
			        c.drawRoundRect(new RectF(optionBInnerRect), 12, 12, selectedPaint);
			        c.drawText("B: "+optionB.trim(), padding+2, 3*rowGap + (5*screenHeight/10) + lineHeight, answerPaint); // * Drawing option B
					} 
			        else 	if (selectedOption == 3)
			    	{
			        c.drawRoundRect(new RectF(optionCInnerRect), 12, 12, selectedPaint);
			        c.drawText("C: "+optionC.trim(), padding+2, 4*rowGap + (6*screenHeight/10) + lineHeight, answerPaint); // * Drawing option C
			    	} 
			           
			    			        else 	if (selectedOption == 4)
			    	    			            	{
			    	    			           c.drawRoundRect(new RectF(optionDInnerRect), 12, 12, selectedPaint);
			    	    			          c.drawText("D: "+optionD.trim(), padding+2, 5*rowGap + (7*screenHeight/10) + lineHeight, answerPaint); // * Drawing option D
			    	    				} 
    
        }
        

        
        
	        
	        if (examCode.trim().equals("4"))
	        {
	
	        	if (selectedOption == 1)
	        	{
	            c.drawRoundRect(new RectF(optionAInnerRect), 12, 12, selectedPaint);
	            c.drawText("A: "+optionA.trim(), padding+2, 2*rowGap + (4*screenHeight/10) + lineHeight, answerPaint); // * Drawing option A
	    		} 
	            else 	if (selectedOption == 2)
	        	{
	            c.drawRoundRect(new RectF(optionBInnerRect), 12, 12, selectedPaint);
	            c.drawText("B: "+optionB.trim(), padding+2, 3*rowGap + (5*screenHeight/10) + lineHeight, answerPaint); // * Drawing option B
	    		} 
		            else 	if (selectedOption == 3)
	        	{
	            c.drawRoundRect(new RectF(optionCInnerRect), 12, 12, selectedPaint);
	            c.drawText("C: "+optionC.trim(), padding+2, 4*rowGap + (6*screenHeight/10) + lineHeight, answerPaint); // * Drawing option C
	        	} 
		               
		        			       		            else 	if (selectedOption == 4)
		    						        	{
		    		                            c.drawRoundRect(new RectF(optionDInnerRect), 12, 12, selectedPaint);
		    		                            c.drawText("D: "+optionD.trim(), padding+2, 5*rowGap + (7*screenHeight/10) + lineHeight, answerPaint); // * Drawing option D
		    		        				} 
   
	  
	   		// Drawn after the choice, so when the choice is correct the green box covers it.
	   		if (selectedOption > 0 && selectedOption <=4) 
			{			
				if (correctAnswer.trim().equals("1")) 
				{
					c.drawRoundRect(new RectF(optionAInnerRect), 12, 12, selectedBoxPaint); //
					c.drawText("A: " + optionA.trim(), padding + 2, 2 * rowGap+ (4 * screenHeight / 10) + lineHeight, textPaint); // * Drawing option A
				} 
				else if (correctAnswer.trim().equals("2")) 
				{
					c.drawRoundRect(new RectF(optionBInnerRect), 12, 12, selectedBoxPaint); //
					c.drawText("B: " + optionB.trim(), padding + 2, 3 * rowGap+ (5 * screenHeight / 10) + lineHeight, textPaint); // * Drawing option B
				} 
				else if (correctAnswer.trim().equals("3")) 
				{
					c.drawRoundRect(new RectF(optionCInnerRect), 12, 12, selectedBoxPaint); //
					c.drawText("C: " + optionC.trim(), padding + 2, 4 * rowGap+ (6 * screenHeight / 10) + lineHeight, textPaint); // * Drawing option C
				} 
				else if (correctAnswer.trim().equals("4")) 
				{
					c.drawRoundRect(new RectF(optionDInnerRect), 12, 12, selectedBoxPaint); //
					c.drawText("D: " + optionD.trim(), padding + 2, 5 * rowGap+ (7 * screenHeight / 10) + lineHeight, textPaint); // * Drawing option D

				}
				
			}
			
		}
      
      
      
      	
      	else if (examCode.trim().equals("3"))
        {
  		    
  if (correctAnswer.trim().equals("1"))
  {
      c.drawRoundRect(new RectF(optionAInnerRect), 12, 12, selectedBoxPaint);
      c.drawText("A: "+optionA.trim(), padding+2, 2*rowGap + (4*screenHeight/10) + lineHeight, textPaint); // * Drawing option A
      
  } 
  else if (correctAnswer.trim().equals("2")) 
  {
      c.drawRoundRect(new RectF(optionBInnerRect), 12, 12, selectedBoxPaint);
      c.drawText("B: "+optionB.trim(), padding+2, 3*rowGap + (5*screenHeight/10) + lineHeight, textPaint); // * Drawing option B
} 
  else if (correctAnswer.trim().equals("3")) 
  {
      c.drawRoundRect(new RectF(optionCInnerRect), 12, 12, selectedBoxPaint);
      c.drawText("C: "+optionC.trim(), padding+2, 4*rowGap + (6*screenHeight/10) + lineHeight, textPaint); // * Drawing option C
} 
  else if (correctAnswer.trim().equals("4")) 
  {
      c.drawRoundRect(new RectF(optionDInnerRect), 12, 12, selectedBoxPaint);
      c.drawText("D: "+optionD.trim(), padding+2, 5*rowGap + (7*screenHeight/10) + lineHeight, textPaint); // * Drawing option D
				} 
        }
   
       	
       // The popup reuses questionTextRect, so the enlarged text starts where the normal question
       // text does; tapping the question area again toggles it off. progressData is rebuilt here
       // but not saved.
       if (selectedOption == 5) //SOLUTIOM CHECK
        {

        	this.progressData = examCode+"#"+examType+"%"+answerState;

            c.drawRoundRect(new RectF(questionPopupRect), 12, 12, selectedPaint);
            c.drawRoundRect(new RectF(questionPopupInnerRect), 12, 12, highlightBoxPaint);
            drawWrappedText(c, smallTextPaint, questionTextRect, questionText.trim()+"\n\nClick here to CLOSE");
        }
        
      //Expand options that are too long to fit
       if (selectedOption == 1)
       {
    	   if (aWidth >=(screenWidth-6))
    	        {
    		   	c.drawRoundRect(new RectF(lowerPopupRect), 12, 12, selectedPaint);
    	        c.drawRoundRect(new RectF(lowerPopupInnerRect), 12, 12, highlightBoxPaint);
    	        drawWrappedText(c, smallTextPaint, lowerPopupTextRect, "A: "+optionA.trim());
    	        }

    	   }
       else if (selectedOption == 2)  
       {
    	   if (bWidth >=(screenWidth-6))
	        {
	                  c.drawRoundRect(new RectF(lowerPopupRect), 12, 12, selectedPaint);
	        
	        c.drawRoundRect(new RectF(lowerPopupInnerRect), 12, 12, highlightBoxPaint);
	        drawWrappedText(c, smallTextPaint, lowerPopupTextRect, "B: "+optionB.trim());
	        }
      }  
       
       else if (selectedOption == 3)  
       {
    	   if (cWidth >=(screenWidth-6))
	        {
	                  c.drawRoundRect(new RectF(upperPopupRect), 12, 12, selectedPaint);
	        
	        c.drawRoundRect(new RectF(upperPopupInnerRect), 12, 12, highlightBoxPaint);
	        drawWrappedText(c, smallTextPaint, upperPopupTextRect, "C: "+optionC.trim());
	        }
      }  
       
       else if (selectedOption == 4)  
       {
    	   if (dWidth >=(screenWidth-6))
	        {
	                  c.drawRoundRect(new RectF(upperPopupRect), 12, 12, selectedPaint);
	        
	        c.drawRoundRect(new RectF(upperPopupInnerRect), 12, 12, highlightBoxPaint);
	        drawWrappedText(c, smallTextPaint, upperPopupTextRect, "D: "+optionD.trim());
	        }
      }      
       
       
        // Six boxes, each a tenth of the height from the top, matching the rows in
        // handleHelpMenuTap. Each is drawn with centerTextPaint and then filled in the app color
        // one pixel inside, which leaves a thin border.
        if (helpMenuOpen == 1){
        	c.drawRect(overlayRect, overlayPaint); 
            
            c.drawRoundRect(new RectF(sideMargin, 0, screenWidth-sideMargin, (screenHeight)/10-2), 12, 12, centerTextPaint);
            c.drawRoundRect(new RectF(sideMargin, (screenHeight)/10, screenWidth-sideMargin, (2*screenHeight)/10-2), 12, 12, centerTextPaint);
            c.drawRoundRect(new RectF(sideMargin, (2*screenHeight)/10, screenWidth-sideMargin, (3*screenHeight)/10-2), 12, 12, centerTextPaint);
            c.drawRoundRect(new RectF(sideMargin, (3*screenHeight)/10, screenWidth-sideMargin, (4*screenHeight)/10-2), 12, 12, centerTextPaint);
            c.drawRoundRect(new RectF(sideMargin, (4*screenHeight)/10, screenWidth-sideMargin, (5*screenHeight)/10-2), 12, 12, centerTextPaint);
            c.drawRoundRect(new RectF(sideMargin, (5*screenHeight)/10, screenWidth-sideMargin, (6*screenHeight)/10-2), 12, 12, centerTextPaint);
            
            c.drawRoundRect(new RectF(sideMargin+1, 1, screenWidth-sideMargin-1, (screenHeight)/10-2-1), 12, 12, fillPaint);
            c.drawRoundRect(new RectF(sideMargin+1, (screenHeight)/10+1, screenWidth-sideMargin-1, (2*screenHeight)/10-2-1), 12, 12, fillPaint);
            c.drawRoundRect(new RectF(sideMargin+1, (2*screenHeight)/10+1, screenWidth-sideMargin-1, (3*screenHeight)/10-2-1), 12, 12, fillPaint);
            c.drawRoundRect(new RectF(sideMargin+1, (3*screenHeight)/10+1, screenWidth-sideMargin-1, (4*screenHeight)/10-2-1), 12, 12, fillPaint);
            c.drawRoundRect(new RectF(sideMargin+1, (4*screenHeight)/10+1, screenWidth-sideMargin-1, (5*screenHeight)/10-2-1), 12, 12, fillPaint);
            c.drawRoundRect(new RectF(sideMargin+1, (5*screenHeight)/10+1, screenWidth-sideMargin-1, (6*screenHeight)/10-2-1), 12, 12, fillPaint);
            
            c.drawText("View Questions", (screenWidth/2), 0 + lineHeight, centerTextPaint);
            c.drawText("Jump to Question", (screenWidth/2), (screenHeight)/10 + lineHeight, centerTextPaint);
            c.drawText("Instant Answer", (screenWidth/2), (2*screenHeight)/10 + lineHeight, centerTextPaint);
            c.drawText("Time Check", (screenWidth/2), (3*screenHeight)/10 + lineHeight, centerTextPaint);
            c.drawText("Read Passage", (screenWidth/2), (4*screenHeight)/10 + lineHeight, selectedPaint);
            c.drawText("Close Help Menu", (screenWidth/2), (5*screenHeight)/10 + lineHeight, centerTextPaint);

            }


        if (jumpMenuOpen == 1)
        {
          
        	// Cells are drawn in quarters and tenths exactly as selectDigit tests them. The two
        	// right cells of row 3 are blank and ignored on tap. The "You selected" line shows
        	// only the last digit, for example "You selected: 4_".
        	c.drawRect(overlayRect, overlayPaint); 
            
          //**JUMP QUESTIONS PANEL
          //**ROW1
          c.drawRect(0, (screenHeight)/10, (screenWidth)/4, (2*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect((screenWidth)/4, (screenHeight)/10, (2*screenWidth/4), (2*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect((2*screenWidth)/4, (screenHeight)/10, (3*screenWidth/4), (2*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect((3*screenWidth/4), (screenHeight)/10, screenWidth, (2*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          
          
          
          c.drawRect(1, (screenHeight)/10+1, (screenWidth)/4-1, (2*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          c.drawRect((screenWidth)/4+1, (screenHeight)/10+1, (2*screenWidth/4)-1, (2*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          c.drawRect((2*screenWidth)/4+1, (screenHeight)/10+1, (3*screenWidth/4)-1, (2*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          c.drawRect((3*screenWidth/4)+1, (screenHeight)/10+1, screenWidth-1, (2*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          
          c.drawText("1", (screenWidth)/8, (screenHeight)/10 + lineHeight, centerTextPaint);
          c.drawText("2", (3*screenWidth)/8 , (screenHeight)/10 + lineHeight, centerTextPaint);
          c.drawText("3", (5*screenWidth)/8 , (screenHeight)/10 + lineHeight, centerTextPaint);
          c.drawText("4", (7*screenWidth)/8 , (screenHeight)/10 + lineHeight, centerTextPaint);
          
          //ROW 2
          c.drawRect(0, (2*screenHeight)/10, (screenWidth)/4, (3*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect((screenWidth)/4, (2*screenHeight)/10, (2*screenWidth/4), (3*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect((2*screenWidth)/4, (2*screenHeight)/10, (3*screenWidth/4), (3*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect((3*screenWidth/4), (2*screenHeight)/10, screenWidth, (3*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          
          
          
          c.drawRect(1, (2*screenHeight)/10+1, (screenWidth)/4-1, (3*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          c.drawRect((screenWidth)/4+1, (2*screenHeight)/10+1, (2*screenWidth/4)-1, (3*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          c.drawRect((2*screenWidth)/4+1, (2*screenHeight)/10+1, (3*screenWidth/4)-1, (3*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          c.drawRect((3*screenWidth/4)+1, (2*screenHeight)/10+1, screenWidth-1, (3*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          
          c.drawText("5", (screenWidth)/8, (2*screenHeight)/10 + lineHeight, centerTextPaint);
          c.drawText("6", (3*screenWidth)/8 , (2*screenHeight)/10 + lineHeight, centerTextPaint);
          c.drawText("7", (5*screenWidth)/8 , (2*screenHeight)/10 + lineHeight, centerTextPaint);
          c.drawText("8", (7*screenWidth)/8 , (2*screenHeight)/10 + lineHeight, centerTextPaint);
          
          //ROW 3
          c.drawRect(0, (3*screenHeight)/10, (screenWidth)/4, (4*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect((screenWidth)/4, (3*screenHeight)/10, (2*screenWidth/4), (4*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect((2*screenWidth)/4, (3*screenHeight)/10, (3*screenWidth/4), (4*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect((3*screenWidth/4), (3*screenHeight)/10, screenWidth, (4*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          
          
          c.drawRect(1, (3*screenHeight)/10+1, (screenWidth)/4-1, (4*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          c.drawRect((screenWidth)/4+1, (3*screenHeight)/10+1, (2*screenWidth/4)-1, (4*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          c.drawRect((2*screenWidth)/4+1, (3*screenHeight)/10+1, (3*screenWidth/4)-1, (4*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          c.drawRect((3*screenWidth/4)+1, (3*screenHeight)/10+1, screenWidth-1, (4*screenHeight)/10-3, fillPaint); //x1, y1, x2, y2
          
          
          c.drawText("9", (screenWidth)/8, (3*screenHeight)/10 + lineHeight, centerTextPaint);
          c.drawText("0", (3*screenWidth)/8 , (3*screenHeight)/10 + lineHeight, centerTextPaint);
          c.drawText("", (5*screenWidth)/8 , (3*screenHeight)/10 + lineHeight, centerTextPaint);
          c.drawText("", (7*screenWidth)/8 , (3*screenHeight)/10 + lineHeight, centerTextPaint);
          
          
          //**THE SELECTED NUMBER
          c.drawText("You selected: "+selectedDigits+"_", (screenWidth/2), (4*screenHeight)/10 + lineHeight, selectedPaint);
          
          
          //GO BUTTON
          c.drawRect(sideMargin, (6*screenHeight)/10, screenWidth - sideMargin, (7*screenHeight)/10-2, centerTextPaint); //x1, y1, x2, y2
          c.drawRect(sideMargin+1, (6*screenHeight)/10+1, screenWidth - sideMargin-1, (7*screenHeight)/10-2-1, fillPaint); //x1, y1, x2, y2
          
          c.drawText("- GO -", (screenWidth/2), (6*screenHeight)/10 + lineHeight, centerTextPaint);

        }
        
      //Read Passage
        if (readPassageRequested == 1){
        	// The passage activity is started from inside onDraw, and the flag is cleared at once
        	// so the next draw does not start it again.
        	openPassage();
        readPassageRequested = 0;}
        
        if (explanationOpen == 1){ //Instant Answer
            c.drawRoundRect(new RectF(explanationRect), 12, 12, selectedPaint);
            c.drawRoundRect(new RectF(explanationInnerRect), 12, 12, highlightBoxPaint);
            
            // examCode "2" hides explanations; a stored explanation of "X" means there is none to
            // show.
            if (examCode.trim().equals("2")) //Exam Mode
            {
            	drawWrappedText(c, smallTextPaint, questionTextRect, "This option is NOT available on Exam Mode.\n\nTo use this function, select Game or Answer Modes in the New Exam Menu.");
            }
            else
            {

            	if (explanation.trim().equals("X"))
            		{
            		drawWrappedText(c, smallTextPaint, questionTextRect, "There is no explanation for this answer.");
            		}
            	else
            	{
            		drawWrappedText(c, smallTextPaint, questionTextRect, explanation.trim());
            	}
            }
        }



        // Both banners stay up, and vibrate for 500 ms on every redraw, until a tap with no
        // overlay open clears them in handleTap.
        if (limitWarningShown == 1){
            c.drawRoundRect(new RectF(0, (screenHeight)/2-(lineHeight+10), screenWidth, (screenHeight)/2+(lineHeight+10)), 12, 12, selectedPaint);
            c.drawRoundRect(new RectF(1, (screenHeight)/2-(lineHeight+10)+1, screenWidth-1, (screenHeight)/2+(lineHeight+10)-1), 12, 12, highlightBoxPaint);
            c.drawText("Only 1 - 100 Questions!", (screenWidth)/2, (screenHeight)/2-lineHeight/2, centerTextPaint);
            c.drawText("Press Exit to Submit", (screenWidth)/2, (screenHeight)/2+lineHeight/2, centerTextPaint);

            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);


        }
        if (timeCheckShown == 1){
            c.drawRoundRect(new RectF(0, (screenHeight)/2-(lineHeight+10), screenWidth, (screenHeight)/2+(lineHeight+10)), 12, 12, selectedPaint);
            c.drawRoundRect(new RectF(1, (screenHeight)/2-(lineHeight+10)+1, screenWidth-1, (screenHeight)/2+(lineHeight+10)-1), 12, 12, highlightBoxPaint);
            // minutesLeft here is the value checkTimer set at the start of this draw; zero or less
            // shows Time Up instead of a count.
            if (minutesLeft <= 0)
            {
                c.drawText("- Time Up! -", (screenWidth)/2, (screenHeight)/2-lineHeight/2, centerTextPaint);
                c.drawText("Submit or Continue?", (screenWidth)/2, (screenHeight)/2+lineHeight/2, centerTextPaint);

            }
            else
            {
                c.drawText("- Time Check -", (screenWidth)/2, (screenHeight)/2-lineHeight/2, centerTextPaint);
                c.drawText(minutesLeft + " minutes Left", (screenWidth)/2, (screenHeight)/2+lineHeight/2, centerTextPaint);

            }
            // Vibrate for 500 milliseconds
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);


        }
        //EXIT MENU
        if (exitMenuOpen == 1){
        	// Drawn last, so it covers everything else; its four rows sit at 2/10 to 6/10 of the
        	// height, matching submitAnswers.
        	c.drawRect(exitRect, overlayPaint);
            
           c.drawRoundRect(new RectF(0, 0, screenWidth, (screenHeight)/10), 12, 12, selectedPaint);
            c.drawRoundRect(new RectF(1, 1, screenWidth-1, (screenHeight)/10-1), 12, 12, fillPaint);
            c.drawText(" Exit Menu ", (screenWidth)/2, lineHeight, centerTextPaint);
            
            c.drawRoundRect(new RectF(sideMargin, (2*screenHeight)/10, screenWidth-sideMargin, (3*screenHeight)/10-2), 12, 12, selectedPaint);
            c.drawRoundRect(new RectF(sideMargin, (3*screenHeight)/10, screenWidth-sideMargin, (4*screenHeight)/10-2), 12, 12, selectedPaint);
            c.drawRoundRect(new RectF(sideMargin, (4*screenHeight)/10, screenWidth-sideMargin, (5*screenHeight)/10-2), 12, 12, selectedPaint);
            c.drawRoundRect(new RectF(sideMargin, (5*screenHeight)/10, screenWidth-sideMargin, (6*screenHeight)/10-2), 12, 12, selectedPaint);
            
            c.drawRoundRect(new RectF(sideMargin+1, (2*screenHeight)/10+1, screenWidth-sideMargin-1, (3*screenHeight)/10-2-1), 12, 12, fillPaint);
            c.drawRoundRect(new RectF(sideMargin+1, (3*screenHeight)/10+1, screenWidth-sideMargin-1, (4*screenHeight)/10-2-1), 12, 12, fillPaint);
            c.drawRoundRect(new RectF(sideMargin+1, (4*screenHeight)/10+1, screenWidth-sideMargin-1, (5*screenHeight)/10-2-1), 12, 12, fillPaint);
            c.drawRoundRect(new RectF(sideMargin+1, (5*screenHeight)/10+1, screenWidth-sideMargin-1, (6*screenHeight)/10-2-1), 12, 12, fillPaint);
            
            c.drawText("Unanswered Questions", (screenWidth/2), (2*screenHeight)/10 + lineHeight, centerTextPaint);
            
            c.drawText("Submit Exam", (screenWidth/2), (3*screenHeight)/10 + lineHeight, centerTextPaint);
            c.drawText("Exit & Save", (screenWidth/2), (4*screenHeight)/10 + lineHeight, centerTextPaint);
            c.drawText("Go back to Exam", (screenWidth/2), (5*screenHeight)/10 + lineHeight, centerTextPaint);
            
            
            // The message sits below the four rows. The 13-character appCode test is the same one
            // checkTimer uses for trial mode.
            Rect messageRect = new Rect(sideMargin + 1, ((7*screenHeight)/10)+1, screenWidth-sideMargin-1, (8*screenHeight)/10-2-1);

          	if(appCode.trim().length() == 13)
          	{
          		drawWrappedText(c, textPaint, messageRect, "WARNING: You are on Trial Mode. If you EXIT, you will not be able to return till you buy the app.");
          	}
          	else
          	{
          		drawWrappedText(c, textPaint, messageRect, "When you exit, your EXAM is saved.");
          	}

        }

        Log.d("EXITMENU2"+minutesLeft, "JORDAN HERE+ EXITMENU: " +eventsText);
    }
}
