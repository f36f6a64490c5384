/*
 * Sends app invitations by email or SMS through HTTP GET requests to a remote endpoint.
 * EmailInvite and SMSInvite each validate their input, confirm a network connection with isOnline,
 * show a progress dialog via showSendingDialog, and hand the built URL to SendInviteTask. fetchUrl
 * is a static helper that performs a GET with timeouts and returns either the response body or an
 * error string starting with error##. SMS sending is further gated by an SMSCount value read from
 * preferences.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressWarnings("ALL")
public class TAF extends Activity {


    /**
     * Replaced by a new dialog on each showSendingDialog call; SMSInvite dismisses it when the SMS
     * limit blocks sending.
     */
    ProgressDialog sendDialog;

    String  serverHost = "www.giftdesk.example/GIFT";
    String inviteUrl = "";

    EditText yourNumberField = null;
    EditText friendNumberField = null;
    EditText emailField = null;



    String  specialCharsHint = " [ ^ § £ € ¥ ¤ ¿ ¡ ~ ] or Backslash";

    String myNumber = "";
    String friendNumber = "";
    String emailAddress = "";

    int      unusedIndex = 1;




    /**
     * Reads every line and joins them with no separator, so line breaks in the response are lost;
     * the stream is closed only after reading finishes without an exception.
     */
    private static String readStream(InputStream is) throws IOException {
        BufferedReader bf = new BufferedReader(new InputStreamReader(is));
        String result = "";
        String line = "";

        while((line = bf.readLine()) != null) {
            result += line;
        }

        is.close();
        return result;
    }

    /**
     * Returns the body of a GET request, or an error string starting with error## when no content
     * arrives. Exceptions are caught and ignored, so any failure returns the default message set
     * below.
     */
    public static String fetchUrl(String url) {
        InputStream content = null;
        String result = "error##Unable to Connect... Check your internet Connection.";

        try {

            HttpParams httpParams = new BasicHttpParams();
            // Waits up to 10 s for a pooled connection, 30 s to connect and 30 s between reads.
            ConnManagerParams.setTimeout(httpParams, 10000);
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpConnectionParams.setSoTimeout(httpParams, 30000);

            HttpClient httpclient = new DefaultHttpClient(httpParams);
            HttpResponse response = httpclient.execute(new HttpGet(url));
            content = response.getEntity().getContent();

            if (content != null) {
                result = readStream(content);
            } else {
                result = "error##Cannot Connect... Check your internet Connection.";
            }

        } catch (Exception e) {

        }
        return result;
    }

    public void EmailInvite(View view) {

        emailAddress = emailField.getText().toString().trim(); // this would contain email address


        // scan through string for special characters
        // make sure the text is not too short or long
        // make sure user has access to internet

        if (emailAddress.length() < 6 ) {

            Toast.makeText(getBaseContext(), "Invalid Email Address.", Toast.LENGTH_SHORT).show();

        }  else if  ((emailAddress.length() > 40 )) {

            Toast.makeText(getBaseContext(), "Invalid Email Address.", Toast.LENGTH_SHORT).show();

        } else if ((!isSimpleEmail(emailAddress)) && (!isLongEmail(emailAddress))) {


            Toast.makeText(getBaseContext(), "Invalid Email Address.", Toast.LENGTH_SHORT).show();

        }  else if (isOnline() != true ) {

            // let user know there is no internet connection
            Toast.makeText(getBaseContext(), "No internet connection found.", Toast.LENGTH_SHORT).show();

        } else {

            // proceed with transaction
            showSendingDialog();

            // The address is lowercased and appended as the ADDY parameter.
            inviteUrl  = "http://chat.examapps.example/EMAIL_JAMB.php?ADDY=" + emailAddress.toLowerCase(); // use internal api to send email
            new SendInviteTask(TAF.this).execute(inviteUrl); // start transaction

        }

    }

    /**
     * Validates both phone numbers and, if the SMS allowance permits, starts an SMS invite. Each
     * number must be exactly 13 digits and start with 23481, 23480, 23470 or 23471; the sender's
     * number is checked fully before the receiver's.
     */
    public void SMSInvite(View view) {

        myNumber = yourNumberField.getText().toString().trim(); // this would contain user number
        friendNumber = friendNumberField.getText().toString().trim(); // this would contain the receiver's number

        // scan through string for special characters
        // make sure the text is not too short or long
        // make sure user has access to internet
        // verify that length and digits valid

        if ((myNumber.length() != 13 ) || (isDigits(myNumber) != true))  {

            Toast.makeText(getBaseContext(), "Your Number is Invalid!", Toast.LENGTH_SHORT).show();


        } else if ((!myNumber.trim().startsWith("23481")) && (!myNumber.trim().startsWith("23480")) &&  (!myNumber.trim().startsWith("23470")) && (!myNumber.trim().startsWith("23471"))) {

            Toast.makeText(getBaseContext(), "Your Number should begin with 234", Toast.LENGTH_SHORT).show();


        } else if ((friendNumber.length() != 13 ) || (isDigits(friendNumber) != true))  {

            Toast.makeText(getBaseContext(), "Recievers Number is Invalid!", Toast.LENGTH_SHORT).show();

        } else if ((!friendNumber.trim().startsWith("23481")) && (!friendNumber.trim().startsWith("23480")) &&  (!friendNumber.trim().startsWith("23470")) && (!friendNumber.trim().startsWith("23471"))) {

            Toast.makeText(getBaseContext(), "Recievers Number should begin with 234", Toast.LENGTH_SHORT).show();



        } else if (isOnline() != true ) {

            // let user know there is no internet connection
            Toast.makeText(getBaseContext(), "No internet connection found.", Toast.LENGTH_SHORT).show();

        } else {

            // proceed with transaction
            showSendingDialog();

            // SMSCount defaults to 10 when absent; 10 or anything below 3 lets the request go out,
            // while 3 to 9 and values above 10 stop it. The progress dialog is already showing at
            // this point, which is why the blocked branch dismisses it.
            SharedPreferences appPrefs = getSharedPreferences("MyAppPrefX", MODE_PRIVATE);
            int smsCount = appPrefs.getInt("SMSCount", 10);

            if (smsCount == 10) {

                inviteUrl  = "http://chat.examapps.example/SPDROID.php?PN=" + myNumber + "&FN=" + friendNumber; // use internal api to send sms
                new SendInviteTask(TAF.this).execute(inviteUrl); // start transaction


            } else if (smsCount < 3) {

                inviteUrl  = "http://chat.examapps.example/SPDROID.php?PN=" + myNumber + "&FN=" + friendNumber; // use internal api to send sms
                new SendInviteTask(TAF.this).execute(inviteUrl); // start transaction

            } else {

                // user has exhausted all 3 sms invites

                sendDialog.dismiss(); // cancel the progress dialog

                Toast.makeText(getBaseContext(), "You have sent all 3 SMS Invites. Try Sending Emails.", Toast.LENGTH_SHORT).show();


            }

        }


    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Creates a new indeterminate, cancelable dialog on each call and shows it at once.
     */
    public void showSendingDialog() {

        sendDialog = new ProgressDialog(TAF.this);
        sendDialog.setMessage("Sending Invite!\nPlease Wait...");
        sendDialog.setIndeterminate(true);
        sendDialog.setCancelable(true);
        sendDialog.show();

    }

    /**
     * Accepts only ASCII digits; an empty string also matches, so callers check the length
     * separately.
     */
    public boolean isDigits(String txtContent) {

        return txtContent.matches("^[0-9]*$");

        }


    public boolean isSimpleEmail(String txtContent){

        return txtContent.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.+[a-zA-Z0-9._-]+");

    }

    public boolean isLongEmail(String txtContent){

        return txtContent.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.+[a-zA-Z0-9._-]+\\.+[a-zA-Z0-9._-]+");

    }



        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // The window feature is requested before setContentView, which the framework requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);



        setContentView(R.layout.taf);

        // These lookups must follow setContentView; both invite methods read these fields.
        yourNumberField = (EditText) findViewById(R.id.your_number);
        friendNumberField = (EditText) findViewById(R.id.friends_number);
        emailField = (EditText) findViewById(R.id.email_address);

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

}
