/*
 * Lets the user pick an exam type, year, mode and subject from four spinners, plus an optional
 * exam password, and then launches the chosen exam. startGame reads and checks the selections,
 * applies per-subject limits, shifts the year and mode positions up by one and calls
 * saveExamState. saveExamState writes year, mode and password to SharedPreferences and then calls
 * openExam. openExam maps the subject position to a name, stores it, and starts NEW_Q when the
 * exam type position is 1 or NEW_THEORY otherwise. The selection fields filled by startGame are
 * the state these three methods share, so saveExamState and openExam rely on startGame having set
 * them first.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Vector;

@SuppressWarnings("ALL")
public class SETPREFER_WAEC extends Activity {


    Intent nextIntent;
    WebView hintView;

    String serverHost = "www.giftdesk.example/GIFT";

    String pendingText = "";


    /**
     * Base URL for the hint HTML, so relative image sources such as HINT.png resolve against the
     * app's assets folder.
     */
    String assetBaseUrl = "file:///android_asset/";

    Spinner categorySpinner = null;
    Spinner yearSpinner = null;
    Spinner modeSpinner = null;
    Spinner subjectSpinner = null;

    EditText passwordField = null;


    Vector selectionList = new Vector();

    String[] optionList = null;

    int     defaultLimit = 20;
    String  specialCharsHint = " [ ^ § £ € ¥ ¤ ¿ ¡ ~ ] or Backslash";
    String  unusedText = "";

    String  selectedYear = "";
    String  selectedMode = "";
    String  unusedLabel = "";
    String  selectedSubject = "";
    /**
     * Spinner positions captured by startGame; position 0 counts as nothing chosen, and yearIndex
     * and modeIndex are raised by one before they are saved.
     */
    int     yearIndex = 0;
    int     modeIndex = 0;
    int     unusedIndex = 0;
    int     subjectIndex = 0;
    /**
     * Position in the exam type spinner; openExam sends 1 to the NEW_Q screen and any other value
     * to NEW_THEORY.
     */
    int     examTypeIndex = 0;
    int     phase = 1;
    /**
     * Trimmed text of the password field, stored under ExamPass by saveExamState; it may be empty.
     */
    String  examPassword = "";
    String  subjectName = "";
    /**
     * Year and mode values found in preferences just before saveExamState overwrites them.
     */
    int     savedYearCode = 0;
    int     savedMode = 0;
    String  unusedCode = "";
    /**
     * Mode and year joined as mode#year%, built from the already incremented positions; mode
     * position 1 and year position 3 give 2#4%.
     */
    String  sessionCode = "";
    String unusedExtra = "";

    /**
     * Saves the current year, mode and password, then opens the exam. It expects startGame to have
     * incremented yearIndex and modeIndex already, so a year spinner position of 5 is stored as 6
     * under MaStuff.
     */
    public void saveExamState() {

        SharedPreferences appPrefs = getSharedPreferences(getString(R.string.storage_point), MODE_PRIVATE);

        // The old values are read before the removal below so they remain available in
        // savedYearCode and savedMode.
        savedYearCode = appPrefs.getInt("MaStuff", 0);
        savedMode = appPrefs.getInt("MaMode", 0);

        SharedPreferences.Editor editor = appPrefs.edit();
        // Keys are removed and committed first, then written and committed again; commit writes
        // synchronously, so the new values are stored before openExam starts the next screen.
        editor.remove("MaStuff");
        editor.remove("MaMode");
        editor.remove("ExamPass");
        editor.commit();


        editor.putInt("MaStuff", yearIndex);
        editor.putInt("MaMode", modeIndex);
        editor.putString("ExamPass", examPassword);
        editor.commit();



        // examPassword already holds the typed value, so clearing the box loses nothing and leaves
        // it empty if the user comes back.
        passwordField.setText("");
        // openExam reads subjectIndex and examTypeIndex as startGame left them.
        openExam();


    }

    /**
     * Resolves the subject name and passes it both through preferences and as the mysubject extra.
     * Positions 1 to 10 map to fixed names; any other position leaves subjectName at its previous
     * value, initially empty.
     */
    public void openExam(){



        // Position 0 never reaches here because startGame rejects it, so every type other than 1
        // falls to the theory branch.
        if (examTypeIndex == 1 ) {

            nextIntent = new Intent(SETPREFER_WAEC.this, NEW_Q.class);

            if (subjectIndex == 1) {
                subjectName = "MATHS";
            } else if (subjectIndex == 2) {
                subjectName = "ENGLISH";
            } else if  (subjectIndex == 3) {
                subjectName = "ORAL_ENGLISH";
            } else if (subjectIndex == 4) {
                subjectName = "CHEMISTRY";
            } else if (subjectIndex == 5) {
                subjectName = "BIOLOGY";
            } else if (subjectIndex == 6) {
                subjectName = "PHYSICS";

            }  else if (subjectIndex == 7) {
                subjectName = "ECONOMICS";
            } else if (subjectIndex == 8) {
                subjectName = "CRK";
            }   else if (subjectIndex == 9) {
                subjectName = "GOVERNMENT";
            }
            else if (subjectIndex == 10) {
                subjectName = "LITERATURE";
            }

            // This branch also records ExamType next to MaSubject, again removing and committing
            // before writing.
            SharedPreferences appPrefs = getSharedPreferences(getString(R.string.storage_point), MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.remove("MaSubject");
            editor.remove("ExamType");
            editor.commit();
            editor.putString("MaSubject", subjectName);
            editor.putInt("ExamType", examTypeIndex);
            editor.commit();



            // The subject name travels to the started screen under the extra key mysubject.
            Bundle bundle = new Bundle();
            bundle.putString( "mysubject", subjectName );
            nextIntent.putExtras(bundle );
            startActivity(nextIntent);



        } else {

            // Same subject mapping as above, but ExamType is not written here, so any ExamType
            // stored earlier stays in preferences.
            nextIntent = new Intent(SETPREFER_WAEC.this, NEW_THEORY.class);

            if (subjectIndex == 1) {
                subjectName = "MATHS";
            } else if (subjectIndex == 2) {
                subjectName = "ENGLISH";
            } else if  (subjectIndex == 3) {
                subjectName = "ORAL_ENGLISH";
            } else if (subjectIndex == 4) {
                subjectName = "CHEMISTRY";
            } else if (subjectIndex == 5) {
                subjectName = "BIOLOGY";
            } else if (subjectIndex == 6) {
                subjectName = "PHYSICS";

            }  else if (subjectIndex == 7) {
                subjectName = "ECONOMICS";
            } else if (subjectIndex == 8) {
                subjectName = "CRK";
            }   else if (subjectIndex == 9) {
                subjectName = "GOVERNMENT";
            }
            else if (subjectIndex == 10) {
                subjectName = "LITERATURE";
            }

            SharedPreferences appPrefs = getSharedPreferences(getString(R.string.storage_point), MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.remove("MaSubject");
            editor.commit();
            editor.putString("MaSubject", subjectName);
            editor.commit();



            Bundle bundle = new Bundle();
            bundle.putString( "mysubject", subjectName );
            nextIntent.putExtras(bundle );
            startActivity(nextIntent);


        }





    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView; the framework throws if content
        // has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.preference_waec);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        // Views are looked up only after setContentView, since findViewById searches the inflated
        // preference_waec layout.
        hintView = (WebView)findViewById(R.id.readmessage_webkitii);

        categorySpinner = (Spinner) findViewById(R.id.da_category_c);
        yearSpinner = (Spinner) findViewById(R.id.da_category_a);
        modeSpinner = (Spinner) findViewById(R.id.da_category_b);
        subjectSpinner = (Spinner) findViewById(R.id.da_subjects);

        passwordField = (EditText) findViewById(R.id.da_category_view);

        // Each spinner is filled from a string-array resource; startGame treats position 0 of each
        // as no selection.
        ArrayAdapter<CharSequence> subAdapter = ArrayAdapter.createFromResource(this,
                R.array.sp_selectw, R.layout.spinner_layout);
        subAdapter.setDropDownViewResource(R.layout.spinner_layout_drop);
        subjectSpinner.setAdapter(subAdapter);

        ArrayAdapter<CharSequence> yearAdapter = ArrayAdapter.createFromResource(this,
                R.array.dayear, R.layout.spinner_layout);
        yearAdapter.setDropDownViewResource(R.layout.spinner_layout_drop);
        yearSpinner.setAdapter(yearAdapter);

        ArrayAdapter<CharSequence> modeAdapter = ArrayAdapter.createFromResource(this,
                R.array.damode, R.layout.spinner_layout);
        modeAdapter.setDropDownViewResource(R.layout.spinner_layout_drop);
        modeSpinner.setAdapter(modeAdapter);


        ArrayAdapter<CharSequence> catAdapter = ArrayAdapter.createFromResource(this,
                R.array.exam, R.layout.spinner_layout);
        catAdapter.setDropDownViewResource(R.layout.spinner_layout_drop);
        categorySpinner.setAdapter(catAdapter);

        hintView.setBackgroundColor(Color.parseColor("#E9E9E9"));

        // Passing assetBaseUrl lets the relative img src HINT.png load from the app's assets.
        hintView.loadDataWithBaseURL(assetBaseUrl, "<div style='font-size:18px;padding:0px;'><p style='margin-top:2px;border:#000000 2px solid;padding:10px;background:#FFC59D;border-radius: 8px;'><b style='color:#CC0000'>HINT: </b> On the exam page, you can PRESS the options directly <b>OR</b> use the OPTIONS buttons A, B, C, D at the bottom of your screen to select answers. <br><br><img src='HINT.png' style='display:block;max-width:100%;height:auto;border:1px solid #CC0000;'></p></div>", "text/html", "UTF-8", null);



    }




        @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {

        super.onStop();

    }


    /**
     * Button handler that checks the four spinner choices and, if all are set and the subject
     * limits pass, shifts year and mode positions up by one, builds sessionCode and saves and
     * opens the exam. A failed check shows a toast or an alert dialog and leaves preferences
     * untouched.
     */
    public void startGame(View view) {



        phase = 2;

        // Spinners are fetched again by the same ids used in onCreate; categorySpinner keeps its
        // onCreate reference.
        yearSpinner = (Spinner) findViewById(R.id.da_category_a);
        modeSpinner = (Spinner) findViewById(R.id.da_category_b);
        subjectSpinner = (Spinner) findViewById(R.id.da_subjects);

        selectedYear = yearSpinner.getSelectedItem().toString(); // get selected year
        selectedMode = modeSpinner.getSelectedItem().toString(); // get selected mode
        selectedSubject = subjectSpinner.getSelectedItem().toString();
        yearIndex = yearSpinner.getSelectedItemPosition(); // get selected year
        modeIndex = modeSpinner.getSelectedItemPosition(); // get selected mode
        subjectIndex = subjectSpinner.getSelectedItemPosition();
        examTypeIndex = categorySpinner.getSelectedItemPosition();

        // Trimming means a password of only spaces becomes empty and is not announced.
        examPassword = passwordField.getText().toString().trim();

        // This toast appears before validation, so it shows even when a later check rejects the
        // form.
        if (examPassword.length() > 0 ){

            Toast.makeText(getBaseContext(), "Exam Password Set: " + examPassword, Toast.LENGTH_SHORT).show();
        }

        // Checks run in the order subject, year, mode, exam type; only the first one still at
        // position 0 is reported.
        if (subjectIndex == 0) {

            Toast.makeText(getBaseContext(), "Kindly select a Subject.", Toast.LENGTH_SHORT).show();

        } else if (yearIndex == 0) {

            Toast.makeText(getBaseContext(), "Kindly select a Year.", Toast.LENGTH_SHORT).show();
        } else if (modeIndex == 0) {

            Toast.makeText(getBaseContext(), "Kindly select a Mode.", Toast.LENGTH_SHORT).show();
        }
        else if (examTypeIndex == 0) {

            Toast.makeText(getBaseContext(), "Kindly select Exam Type.", Toast.LENGTH_SHORT).show();
        } else {


             // Subject position 10 accepts only year positions 5 to 9 inclusive; position 4 or 10,
             // for example, gets the alert instead.
             if (subjectIndex ==10){

                if (yearIndex >= 5 && yearIndex <= 9 ){

                    // Positions are incremented only on this accepted path, right before saving.
                    modeIndex = modeIndex + 1;
                    yearIndex = yearIndex + 1;
                    sessionCode = modeIndex + "#" + yearIndex + "%";

                    saveExamState();

                } else {

                    AlertDialog yearUnavail = new AlertDialog.Builder(SETPREFER_WAEC.this).create();
                    yearUnavail.setTitle("Oops!");
                    yearUnavail.setMessage("Only 2013 - 2017 Available for Literature in English.");
                    yearUnavail.setButton("Got it", new SetPreferWaecCancelListener(SETPREFER_WAEC.this));
                    yearUnavail.setIcon(R.drawable.tip);
                    yearUnavail.setCancelable(false);
                    yearUnavail.show();


                }


            } else if (subjectIndex == 3) {


                // Subject position 3 allows only exam type position 1; any other type is rejected
                // before the year is looked at.
                if (examTypeIndex != 1){

                    AlertDialog theoryUnavail = new AlertDialog.Builder(SETPREFER_WAEC.this).create();
                    theoryUnavail.setTitle("Oops!");
                    theoryUnavail.setMessage("No Theory in Oral English.");
                    theoryUnavail.setButton("Got it", new SetPreferWaecDismissListener(SETPREFER_WAEC.this));
                    theoryUnavail.setIcon(R.drawable.tip);
                    theoryUnavail.setCancelable(false);
                    theoryUnavail.show();



                } else if ((yearIndex < 3)){

                    AlertDialog yearUnavail = new AlertDialog.Builder(SETPREFER_WAEC.this).create();
                    yearUnavail.setTitle("Oops!");
                    yearUnavail.setMessage("Only 2011 - 2018 Available for Oral English.");
                    yearUnavail.setButton("Got it", new SetPreferWaecNeutralListener(SETPREFER_WAEC.this));
                    yearUnavail.setIcon(R.drawable.tip);
                    yearUnavail.setCancelable(false);
                    yearUnavail.show();


                } else {

                    modeIndex = modeIndex + 1;
                    yearIndex = yearIndex + 1;
                    sessionCode = modeIndex + "#" + yearIndex + "%";

                    saveExamState();

                }


            }
            else {

                // Other subjects have no year limit. Example: mode position 2 and year position 4
                // become 3 and 5, giving sessionCode 3#5%.
                modeIndex = modeIndex + 1;
                yearIndex = yearIndex + 1;
                sessionCode = modeIndex + "#" + yearIndex + "%";

                saveExamState();

            }




        }



    }

}
