/*
 * Scores a finished physics quiz and shows the result with worked answers. scoreAnswers reads
 * every row of the "eventsh" table, newest first, and joins the title column into titleText. It
 * then reads the exam type from the first "#...%" header, shows a tip dialog and picks a matching
 * answer text. Next it counts the "-<n>YS" markers for n from 0 to 50 through two methods that
 * call each other and build resultText. onCreate runs this scoring first, because the scrolling
 * text view it then builds reads resultText and answerKey.
 */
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
 * Everything is computed during onCreate, and the fields below hold the state shared by the query,
 * parsing and tally steps.
 */
public class PHY_SUBMIT extends Activity {
	
	/**
	 * Set by loadAnswerKey to the trimmed text between "#" and "%". It stays "" when no header is
	 * found, and then no answer-key branch matches.
	 */
	String examType = "";
	
	//this class displays score to user
	private static String[] columns = {
		"_id",
	    "time",
	    "title"
		}; 

	/**
	 * Newest rows come first, so the first "#...%" header that loadAnswerKey finds belongs to the
	 * most recent row.
	 */
	private static String sortOrder = "time DESC"; 
    /**
     * Created as a field, so it is built with the activity as its context. loadEvents closes it
     * after each read.
     */
    private EventDbHelper dbHelper = new EventDbHelper(this);
    /**
     * Assigned in queryEvents from the helper's readable database. It is not closed directly here;
     * loadEvents closes the helper instead.
     */
    SQLiteDatabase database;
    String hint = "";
    String resultText = "";
    /**
     * One line per stored row, newest first. Both the exam-type parse and the "YS" marker search
     * work on this single string.
     */
    String titleText;
    StringBuilder builder;
    
    //for scoring program
    int correctCount = 0;
    /**
     * There are 50 questions, so each one is worth 2%, which is why the result uses
     * correctCount*2.
     */
    final int questionCount = 50;
    /**
     * The shared position for the tallyAnswers / tallyAnswersNext recursion. It must start at 0,
     * which scoreAnswers ensures before tallying.
     */
    int questionIndex = 0;
    String scratch = "";
    /**
     * Grows by "n, " for each question found correct, so it ends with a trailing ", " whenever it
     * is not empty.
     */
    String correctList = "";
    /**
     * Starts empty and is replaced only when examType is "2" to "6". Any other type leaves it as
     * it was, and onCreate then shows no worked answers.
     */
    String answerKey = "";
	
	
	//Collects the stored titles into a single text used for scoring
	private void collectTitles(Cursor cursor) {
		// A fresh builder on each call keeps titles from an earlier load out of the new text.
		builder = new StringBuilder("");
		    	
		// The cursor starts before the first row, so moveToNext visits every row. An empty table
		// leaves titleText as "".
		while (cursor.moveToNext()) {
		   
			// Index 2 is "title", following the order of the columns array passed to the query.
			String newTitle = cursor.getString(2);

		   builder.append(newTitle).append("\n");
		}
		// For example, rows titled "-3YS" and "#2%" in that order give "-3YS\n#2%\n".
		titleText = builder.toString();
		
	    Log.v("BUILDER: ", builder.toString());
	}

	/**
	 * Takes every row with no selection, grouping or limit, sorted by sortOrder. The caller must
	 * close the returned cursor.
	 */
	private Cursor queryEvents() {
		  database = dbHelper.getReadableDatabase();
		  Cursor cursor = database.query(
		    "eventsh",  
		    columns,       
		    null,          
		    null,          
		    null,          
		    null,          
		    sortOrder);     

		  return cursor;
		} 
	
	
	/**
	 * Builds the dialog from create() and then configures it; pressing "Ok Thanks" only closes
	 * it.
	 */
	public void showTipDialog() {
	final AlertDialog dialog;  
	// The builder is only used to make the dialog, and all settings are applied to the dialog
	// itself before show().
	AlertDialog.Builder alert = new AlertDialog.Builder(this);
	
	dialog = alert.create();  
	// Set title  
	dialog.setTitle("NOTE");  
	// Set body text  
	dialog.setMessage("- EXAM TIP -\nDownload and READ our SUCCESS POINT APP for Physics. It contains the SUMMARIZED version of the COMPLETE syllabus for WAEC, JAMB, GCE, NECO and POST UTME exams with pictures and diagrams.\n\nIt is your Key to Success. Download at www.exam-apps.example/download");  
	// Set button  
	dialog.setButton("Ok Thanks", new PhySubmitDismissListener(this));      
	// set image icon   
	dialog.setIcon(R.drawable.ic_launcher);  
	// display dialog  
	dialog.show();  
		
	}
	
	
	public void loadEvents() {
		// Clearing titleText first means a failed query still leaves an empty string. Scoring then
		// finds no "YS" and reports 0% instead of working on stale text.
		titleText = "";
		try {
		Cursor cursor = queryEvents(); //fetch scores data from DB	
		// collectTitles consumes the cursor fully before close() runs below.
		collectTitles(cursor);
		cursor.close();
		// Any exception from the query or the read is swallowed, so the caller cannot tell an
		// empty table from a failed read.
		dbHelper.close();
		
		} catch (Exception e){
		}
	}
	
	//Scores are calculated and results determined here
	public void scoreAnswers() {
		// Titles must be loaded before loadAnswerKey and the "YS" check. The counters are reset so a
		// second run does not add to the first.
		loadEvents();
		questionIndex = 0;
		scratch = "";
		correctList = "";
		correctCount = 0;
		loadAnswerKey();
		
		// This is a quick check before counting. If no title contains "YS" at all, the 51-step
		// tally is skipped and the fixed 0% text is used.
		if(titleText.indexOf("YS") > -1) {
		tallyAnswers();	
		} else  {resultText = "0%\nThat is Terrible!\n";}
		
	}
	
	/**
	 * tallyAnswers and tallyAnswersNext call each other, checking one index per call from 0 to 50
	 * inclusive, so the recursion is about 51 calls deep. Each index counts at most once, however
	 * many rows carry its marker.
	 */
	public void tallyAnswers() {
		//SUBFUNCTION OF SCOREANSWERS 
		
		if(questionIndex <= questionCount) {
			
			// The marker is "-<n>YS", and the leading dash keeps "-1YS" from matching inside
			// "-11YS". Example: with "-3YS" and "-12YS" present, correctCount is 2 and correctList
			// is "3, 12, ". Index 0 is checked too.
			if(titleText.indexOf("-" + questionIndex + "YS") > -1) {
				// Each index is tested once per run, so one question adds at most 1 here, however
				// many rows repeat its marker.
				correctCount++;
				correctList = correctList.concat("" + questionIndex + ", ");
				
				questionIndex++;
				// The index is advanced before the call, so the partner method tests the next
				// question. It stops once the index reaches 51.
				tallyAnswersNext();
				
			} else {questionIndex++;
			// Misses also advance the index and pass control on, which keeps the alternation going
			// to the end.
			tallyAnswersNext();}		
		} else {resultText = "" + correctCount + "/" + questionCount + " or " + (correctCount*2) + "%" +
			"\n\nYou got the following Questions right:\n" + correctList;}
	}
	
	
	
	/**
	 * Mirror of tallyAnswers; the pair alternate until the index passes questionCount.
	 */
	public void tallyAnswersNext() {
		//SUBFUNCTION OF SCOREANSWERS 
		
		if(questionIndex <= questionCount) {
			
			// Same "-<n>YS" test as in tallyAnswers, applied to the odd steps of the alternation.
			if(titleText.indexOf("-" +  questionIndex + "YS") > -1) {
				correctCount++;
				correctList = correctList.concat("" + questionIndex + ", ");

				questionIndex++;
				tallyAnswers();
				
			} else {questionIndex++;
			// Whichever method first sees the index pass questionCount builds resultText. For
			// example, 7 correct gives "7/50 or 14%" followed by the list.
			tallyAnswers();}
		} else {resultText = "" + correctCount + "/" + questionCount + " or " + (correctCount*2) + "%" +
			"\n\nYou got the following Questions right:\n" + correctList;}
		
		
	}
	
	//This section is used to parse the exam type
	public void loadAnswerKey() {
		// The exam type is the text between the first "#" and the first "%", trimmed, so "#3 %"
		// gives "3". If either sign is missing, or "%" comes first, substring throws and the catch
		// below swallows it. The dialog is then not shown, and examType and answerKey keep their
		// earlier values.
		try {
			int hashIndex = titleText.indexOf("#");
			// Only the first "%" counts, and the newest rows come first because of the time DESC
			// order, so the header of the latest row is used.
			int percentIndex = titleText.indexOf("%");
			
			examType = titleText.substring(hashIndex + 1, percentIndex).trim(); 
			
			// Logged only after the substring succeeded, so this log line marks a header that
			// parsed.
			Log.v("Already Loaded", "OK" + examType);
			
			// The tip dialog appears only when a header parsed; a header with an unknown type
			// still shows it.
			showTipDialog();
			
			//load Answer Key
			if(examType.equals("2")) {
				// Worked answers for exam type 2, shown verbatim under the score by onCreate.
				answerKey = "1B; 2C;\n\n3) N = F/R\n= x/1500 = cos\u00d8\nX = 1500cos\u00d8 = 1061N\nAnswer = D;\n\n4B; 5D;\n\n6) v\u00b2 = u\u00b2 + 2as\n0 = u\u00b2 + 2as\ns = u\u00b2/-2a\na = -0.1 (retardation)\n= 30\u00b2/-(2 x -0.1)\nAnswer = B;\n\n7) s = ut + 1/2at\u00b2\ns = 0 + 1/2 x 30 x 20\u00b2\n= 6000m = 6km\nAnswer = A;\n\n8A; 9C;\n\n10) w = v\u00b2/r\n= 1\u00b2/0.5 = 2/rad\nAnswer = C;\n\n11B; 12B;\n\n13) N = mgsin\u00d8/mg = sin\u00d8\n= sin30\u00ba = 0.5\nAnswer = C;\n\n14) work output  = WO\nwork input = WI\ne = efficiency\ne = WO / (WI + friction)\ne = (250 x 30 x 100%)/ (1500 + (250 x 30))\n= 83.3%\nAnswer = C;\n\n15) Hooke's law = F = ke\nk = F/e = 1 x 10/0.012\n= 833/m\nAnswer = B;\n\n16) Weight in air = mg = 2 x 10 = 20N\nWeight in liquid = 1 x 10 = 10N\nApparent weight = weight in air - weight in liquid\n20 - 10 = 10N\nAnswer = B;\n\n17C;\n\n18) D = m/v\nm = D x V = 1.3 x 300 = 390kg\nupthrust = mg = 390 x 10 = 3900N\nAnswer = C;\n\n19D;\n\n20) P : Q\n2 : 3\n3 : 4\n= 6:12 = 1:2\nAnswer = A;\n\n21) P1V1/T1 = P2V2/T2\nV2 = P1V1T2/P2T1\n= (700 x 2000 x 273) / (760 x 300)\n= 1676.3cm\u00b3\nAnswer = C;\n\n22) Q = mc\u00d8\n\u00d8 = Q/mc\n= 500/(0.1 x 4200)\n= 1.2\u00baC\nAnswer = C;\n\n23A;\n\n24) Q = mc\u00d8(ice) + mL(ice)\n(1 x 2.1 x 1000 x 30) + (1 x 3.5 x 100000)\nQ = 413,000J\nAnswer = B;\n\n25C; 26C; 27A; 28C; 29A; 30C;\n\n31) u = 300m\nv = 0.05m\nOH = ?\nIH = 0.025m\nm = IH/OH = ID/OD\nOH = (IH x OD) / ID\n= (0.025 x 300) / 0.05\n= 150m\nAnswer = D;\n\n32) Magnification of plane mirror is 1\nAnswer = B;\n\n33B;\n\n34) D = t(1 - 1/n)\nD = 10(1 - 1/1.5)\nD = 10 - (10/15)\nD = (15 - 10)/1.5\nD = 5/1.5 = 3.33cm\nAnswer = A;\n\n35C; 36C; 37D; 38B; 39B; 40C;\n\n41) F = Bev; B = F/eV\nAnswer = C;\n\n42A; 43D;\n\n44) E = BVLsin\u00d8\n1.5 x 50 x 1 x sin30\u00ba\n= 37.5V\nAnswer = A;\n\n45C; 46A;\n\n47) 1000 -> 500 (20s)\n500 -> 250 (20s)\n250 -> 125 (20s)\nTotal = 20 + 20 + 20\n= 60s\nAnswer = C;\n\n48B; 49B; 50B;";
			} else if(examType.equals("3")) {
				// Worked answers for exam type 3.
				answerKey = "1B; 2A;\n\n3) x = 50cos30\u00ba\nx = 43.3N\nAnswer = C;\n\n4A;\n\n5) L1/T1\u00b2 = L2/T2\u00b2\n0.4/2\u00b2 = 0.8/T\u00b2\n0.4T\u00b2 = 4 x 0.8\nT\u00b2 = (4 x 0.8)/0.4\nT\u00b2 = square root 8\nT = 2(square root of 2)s\nAnswer = C;\n\n6) v = u + at\nv = 0;\nt = u/a = 20/2\nt = 10s\nAnswer = B;\n\n7) Apparent loss in weight = mg - ma\nm(g - a) = 70(10 - 1.5)\n70 x 8.5 = 595N\nAnswer = B;\n\n8) Fraction of volume = Density of cork / Density of liquid\n250/1250 = 0.2\nAnswer = C;\n\n9) mgh = 1/2mv\u00b2\nh = (1/2mv\u00b2)/mg\nh = 1/2v\u00b2/g\n= (1/2 x 25) / 10\n= 1.25 or 1.3\nAnswer = C;\n\n10) Power of the pump = mgh/t\n= (500 x 10 x 50) / (15 x 60)\n= 3,300J/s\nAnswer = C;\n\n11A;\n\n12) e% =  efficiency\ne% = (L/E) / (x/y)\ne% = (L/E) x (y/x)\n= (180/E) x (1/2)\n90 = (180/2E)  x 100\n2E =(180/90) X100\n2E = 200\nE = 200/2 = 100N\nAnswer = C;\n\n13) Workdone = 1/2Fe\n= 1/2 x 20 x 0.005m\n= 0.5J\nAnswer = A;\n\n14) pressure = density x g x h\nh = pressure / (density x g)\n= 101,000 / (101.3 x 10)\n= approx. 100m\nAnswer = D;\n\n15) Density = mass/volume\nMass = density x volume\nMass of petrol = 720 x 4.2 = 3024kg\nVolume = mass / density\nVolume of petrol = 3024 / 840\n= 3.6m\u00b3\nAnswer = C;\n\n16) 100\u00ba = 400mm\n20\u00ba = (20 x 400)/100\n= 80mm\nAnswer = D;\n\n17) e = L2 - L1 / L1(T2 - T1)\nL2 - L1 = e x L1(T2 - T1)\n= 0.00002 x 100(-10 -30)\n= 0.00002 x 100 x -40\n= -0.08m (length reduced)\nL2 - 100 = - 0.08\nL2 = 100 - 0.08\n= 99.92m\nAnswer = D;\n\n18) Work =  Pressure x Volume\n= 100,000 x (1.2 - 0.6)\n100,000 x 0.6 = 60,000J\nAnswer D;\n\n19B; 20A; 21C; 22B; 23A; 24B; 25C; 26C; 27B; 28D;\n\n29) m = IH/OH = ID/OD\nIH/1.5 = 0.1/3\nIH = (0.1 x 1.5) / 3\nIH = 0.05m\nAnswer =A;\n\n30B; 31A; 32B; 33C;\n\n34) Angular magnification = M1 x M2\n= 4 x 7 = 28\nAnswer = D;\n\n35A;\n\n36) E = V/d = F/Q\nF = EQ\n100,000 x 15 x 10-\u00b2\u00baC\nF = 1.5 x 10-14N\nAnswer D;\n\n37C;\n\n38) E = I(R+r)\n1.5 = 0.3(1 + r)\n1.5 = 0.3 + 0.3r\n0.3r = 1.5 - 0.3\n0.3r = 1.2\nr = 1.2/03\n= 4 ohms\nAnswer = A;\n\n39B;\n\n40) 10 x 40 = 400W\n5 x 100 = 500W\nTotal = 900W = 0.9kW\nCost = 0.9 x 5 x 10 = 45 Naira\nAnswer = C;\n\n41) W = VI\nI = W/V\n= 2000/250\n= 8 ohms\nAnswer = B;\n\n42C; 43A; 44D;\n\n45) m = ZIt\nZ = It/m\n1.8 / (2.5 x 3 x 60 x 60)\nZ = 0.00067\nm = 0.00067 x 4 x 4.8 x 60 x 60\n= 4.6g\nAnswer = C;\n\n46)E/n\u00b2 = -24.8eV/3\u00b2\n= -2.75eV\nAnswer = C;\n\n47C; 48A; 49C; 50B";
			 }else if(examType.equals("4")) {
				// Worked answers for exam type 4.
				answerKey = "1A; 2A; 3B; 4D; 5C; 6B;\n\n7) V\u00b2 = U\u00b2 + 2as;\nV\u00b2 = 0\u00b2 + 2 x 3 x 24;\nV\u00b2 = sqrt of 144;\nV = 12m/s\nAnswer = D;\n\n8) V = sqrt of 2gR;\n= sqrt (2 x 10 x 6.4 x 10^6)\n= 11.3 x 10\u00b3m/s = 11.3Km/s\nAnswer = C;\n\n9B; 10A; 11C;\n\n12) K.E = P.E = mgh = 20 x 10 x 10 = 2000J\nAnswer = B;\n\n13A;\n\n14) M.A = (efficiency x V.R)/100;\n= 7.5 x 4/100 = 3;\nEffort = Load/M.A = 1000/3;\n= 333.33N\nAnswer = B;\n\n15) V.R = R/V = 800/200 = 4;\nM.A = Load/Effort = 800/250 = 3.2\nEfficiency = (3.2/4) x 100 = 80%\nAnswer = A;\n\n16) Tensile stress = F/A = 500/0.2 = 2500N/m\u00b2\nAnswer = C\n\n17B; 18C; 19A; 20D; 21C; 22D; 23A; 24C; 25C;\n\n26) f = V/h = 300/0.15 = 2000Hz\nAnswer = B\n\n27) D = Vt/2 = (340 x 0.8)/2\n= 136m; Answer = B\n\n28) L = 32/4 = (3x40)/4 = 30cm;\nAnswer = C;\n\n29) M = V/U = 0.25/10 = 0.025\nAnswer = A;\n\n30) 1/V = 1/f = 1/U;\n1/2 - 1/8 = 3/8;\nV = 8/3 = 2.7cm\nAnswer = D;\n\n31B; 32D; 33A;\n\n34) Q = CV = 0.1 x 10 = 1C;\nAnswer = D;\n\n35) C= C1 + C2 + C3\nC = 2 + 2 + 2 = 6\n1/C = 1/C1 + 1/C2 + 1/C3\n= 1/6 + 1/3 + 1/2 = (1+2+3)/6\n= 6/6 = 1\u00b5f\nAnswer = A\n\n36B;\n\n37) e = RA/l = (6x0.8x10^6)/4\n= 1.2 x 10^-6 ohms meter\nAnswer = B\n\n38) 1/120 = 1/200 - 1/R\n1/R = 1/120 - 1/200\n= (20 - 12)/2400 = 8/2400;\nR = 2400/8 = 300 ohms\nAnswer = D;\n\n39A; 40C; 41A; 42A; 43A; 44A; 45B;\n\n46) M = ZIT = 3.3 x 10^7 x 4 x 2 x 60 x 60;\n= 9.5 x 10^-3 kg\nAnswer = B;\n\n47B; 48A; 49A; 50B;";
			 }else if(examType.equals("5")) {
				 
				 // Worked answers for exam type 5.
				 answerKey = "1B; 2A; 3D;\n\n4) F = m(a+g)\n= 60(10+10) = 1200N\nAnswer = B;\n\n5D;\n\n6) Q = CV = 0.5\u00b5F x 10 = 5\u00b5C\nAnswer = D;\n\n7A;\n\n8) (mghx100%)/w = 70%\n10 x 10 x 2 x 100/70 = w\nw = 285.7J\nAnswer = NONE;\n\n9D;\n\n10) P = IR = 20 x 20 x 5 = 2000W\nAnswer = A\n\n11) Series connection = \n1/C1 + 1/C2 + 1/C3 = 1/C\n= 1/3 + 1/3 + 1/3 = 1\u00b5F\nAnswer = C;\n\n12) PV = nRT\nT = PV/nR = (7.6x10^6x10^-3)/(6x8.3)\n= 152.6 = 153\u00baC\nAnswer = C;\n\n13C;\n\n14) MC = Pt/\u00d8\n= (25x5x60)/10 = 750J/K\nAnswer = A;\n\n15B;\n\n16) n = speed in air/speed in water\n= 3x10^8/2.26x10^8 = 1.33\nAnswer = A;\n\n17C; 18B; 19A;\n\n20) w = q\u00b2/zc = q\u00b2/2w = 20\u00b2/(2x20)\n= 10C\nAnswer = A;\n\n21) E = hc/wavelength\n= (6.63x10^-34 x 3 x 10^8)/10^-7\n= 1.989 x 10^-18\nAnswer = A;\n\n22A; 23D; 24A; 25A; 26C;\n\n27) r.d = mass of liquid/mass of water\n= 0.8 = (70-30)/(x-30)\n= 0.8x \u2013 24 = 40;\nx = 80g\nAnswer = D;\n\n28) t = Usin\u00d8/g\n= 300sin30/10 = 15s\nAnswer = D;\n\n29) P=IV\n80 = I x 260\nI = 80/260 = 0.31A\nAnswer = D;\n30) 15 x Y = 10 x 30\nY= 300/15 = 20cm\nAnswer = C;\n\n31D;\n\n32) T = 2(pi) sqrt m/k\nAnswer = B;\n\n33) 4.0 + 0.16mm = 4.16mm\nAnswer = D;\n\n34) F = m(v - u)/t\nI = Ft = mv \u2013 mu\nAnswer = B;\n\n35D; 36C; 37C; 38B; 39B; 40A; 41A; 42C;\n\n43) V = IR = 4.6 x 6.5 = 29.9V\nAnswer = C;\n\n44C; 45B; 46B; 47A;\n\n48) Upthrust = weight of water displaced\n= mg = 3.7 x 10 = 37N\nAnswer = A;\n\n49D;\n50) v = u+at\n0 = 20 - 2t (-2 because of deceleration)\nt = 20/2 = 10s\nAnswer = C;"; 
				 
			 }else if(examType.equals("6")) {
				 // Worked answers for exam type 6.
				 answerKey = "1B; 2A; 3B; 4D;\n\n5) a = g/R\u00b2 = g/4\u00b2 = q/16\nAnswer = A;\n\n6D;\n7) hi/ho = v/u; hi = vho/u\nhi = vh/(u/2) = 2vho/u\nAnswer = D;\n\n8B; 9B; 10B;\n\n11) Beat = f2 \u2013 f1 = 270 \u2013 258 = 12hz\nAnswer = D;\n\n12B; \n\n13) n = real depth/apparent depth\n4/3 = 6/x;\nx = 4.5m\nAnswer = A;\n\n14A; 15B; 16D; 17A; 18B; 19C; 20A; 21A;\n22) F = Ma + mg;\n= 60 x 10 + 60 x 10 = 1200N\nAnswer = C;\n\n23) Clockwise = Anti clockwise\n10 x 30 = 15x\nx = 300/15 = 20cm \nAnswer = C;\n\n24) t = usin\u00d8/g = 300sin30/10 = 15s\nAnswer = D;\n25) t = (v-u)/a\n= 20-0/2 = 10s\nAnswer = B;\n\n26D;\n\n27) t(1/2) = 0.693/h\n= 0.693/10^-6\n= 6.93 x 10^7\nAnswer = B;\n\n28A;\n\n29) T = PV/nR \n= (7.6 x 10^6 x 10^-3) / (6 x 8.3) = 153\u00baC\nAnswer = C;\n\n30B; 31B; 32B; 33A; 34B; \n\n35) n = real depth/apparent depth = 1.33\nRD/1 = 1.33; Real Depth = 1.330m\nAnswer = D;\n\n36B; 37D; 38C; 39D; 40A; 41D; 42B;\n\n43) Upthrust = Weight of water displaced\n= 3.7 x 10 = 37N\nAnswer = B;\n\n44) 4.0 + 0.16 = 4.16mm\nAnswer = B;\n\n45C; 46B; 47D;\n\n48) M = v/u = 3\n3 = v/10; v = 30m\n1/u + 1/v = 1/f;\n1/10 \u2013 1/30 = 1/f;\n3-1/30 = 1/f = 2/30\nf = 30/2 = 15cm\nAnswer = D;\n\n49) W = FCos\u00d8 x s = 2 cos 60 x 3\n= 3J\nAnswer = B;\n\n50B;\n"; 
			 }
			
		} catch(Exception e) {}
		
	}
	
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		
		// Must run before the text view is filled, since setText below joins resultText and
		// answerKey.
		scoreAnswers(); //important
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

		LinearLayout root = new LinearLayout(this);

		root.setOrientation(LinearLayout.VERTICAL);
		ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT);
		root.setLayoutParams(rootParams);

		
		// A pixel value from the dimension resource. It is passed with COMPLEX_UNIT_PX below, so
		// it is not scaled a second time.
		final int myTextSize = this.getResources().getDimensionPixelSize(R.dimen.myFontSize); 
		final int color = this.getResources().getColor(R.color.maWhite);
	    final int bgColor = this.getResources().getColor(R.color.maBlack);
	    
	    ScrollView s = new ScrollView(this);
	    
	    TextView htv = new TextView(this);
	    // For example, 2 correct on type 3 shows "You scored 2/50 or 4%" followed by that type's
	    // worked answers.
	    htv.setText("You scored " + resultText + "\n\n- Answers -\n" + answerKey + "\n\nGet more apps @ www.exam-apps.example");
		
		
		
		htv.setTextSize(TypedValue.COMPLEX_UNIT_PX, myTextSize);
		htv.setBackgroundColor(bgColor);
		htv.setTextColor(color);
		
		// vibrate when the score is shown
		 Vibrator vibrator= (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
		 // Vibrates for 500 milliseconds once, as the score screen is built.
		 vibrator.vibrate(500);

		s.setBackgroundColor(bgColor);
		s.setPadding(10, 10, 10, 10);
		// A ScrollView holds a single child, so the one text view carries the whole score and
		// answer text.
		s.addView(htv);
		// The scroll view, not the LinearLayout built above, becomes the screen content.
		setContentView(s);
		
	}

	
}
