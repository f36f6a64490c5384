/*
 * Runs the unlock screen, where the user types an unlock code plus two extra values and the screen
 * checks the code either locally or through a server request. onCreate reads the stored APPCODE
 * into pay and tries to parse it into feed, which both the local check and the request URLs then
 * use. onClick copies the three trimmed fields into c, r and b and calls mySubmit, which picks a
 * path by the length of c. An 11 or 13 character code starts a CodeCheckTask with a GET URL, and a
 * 9 character code is compared with a value derived from feed in myHouse. Any other length shows
 * an error dialog.
 */
package ng.greenspek.waecbundle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class OPENX extends Activity implements View.OnClickListener
{
	InputStream is = null;
	String bonus = "";
	EditText phone, airtime, airtimea;
	String b = "", r = "", c = "";
	TextView txt;
	LoadingDialog pd;
	long house;
	String myVCode;
	String pay = "";
	/**
	 * Fallback number used by myHouse and the URLs whenever pay does not parse as a long.
	 */
	long feed = 200820;
	/**
	 * Joins the lines with no separator, so line breaks in the reply are dropped, and closes the
	 * stream once the end is reached.
	 */
	private static String convertStreamToString(InputStream is) throws IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String result = "";
		String line;
		while ((line = reader.readLine()) != null)
			result += line;
		is.close();
		return result;
	}

	/**
	 * Returns the response body, or the fixed connexit message when the stream is null or any
	 * exception occurs, so callers cannot tell that message apart from a server reply with the
	 * same text.
	 */
	public static String getHtmlFromUrl(String url)
	{
		String connexit = "Unable to Connect... Check your internet Connection.";
		try
		{
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(new HttpGet(url));
			InputStream is = response.getEntity().getContent();
			if (is != null)
			{
				return convertStreamToString(is);
			}
			return connexit;
		}
		catch (Exception e)
		{
			return connexit;
		}
	}

	/**
	 * Replaces the stored APPCODE with a fixed literal, committing after the remove and after the
	 * put, and then opens the dashboard activity.
	 */
	public void myOpenX()
	{
		SharedPreferences sharedPrefs = getSharedPreferences(getString(R.string.storage_point), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.remove("APPCODE");
		editor.commit();
		editor.putString("APPCODE", "BRIGHTLEAF");
		editor.commit();
		Intent intent = new Intent(this, AndroidDashboardDesignActivity.class);
		startActivity(intent);
	}
    
    
    public void myHouse()
    {
    	// Derives the expected 9 character code from feed alone using arithmetic and two digit
    	// slices, so the stored APPCODE is the only input that changes the result.
    	long as= feed * 5;
        Log.d("HOUSE FEED LONG:","VALUE OF "+as);
        
        long bs = as + 498885739;
        String s = String.valueOf(bs);
        // substring(6, 12) needs bs to have at least 12 digits, otherwise it throws.
        String s15p=s.substring(6, 12);
        
        
        Log.d("HOUSE:","VALUE OF "+s15p);
        try
        {
            // If the slice does not parse, house keeps its previous value, which starts at 0.
            house = Long.parseLong(s15p);
        }

        catch (NumberFormatException nfe)
        {
        }
        
        long comb = bs+house;
        String combX = String.valueOf(comb);
        // Takes the characters at indexes 4 to 12 of the sum, which gives the same 9 character
        // length that mySubmit routes here.
        myVCode=combX.substring(4, 13);
        
        Log.d("HOUSE:"+myVCode,"VALUE OF "+s15p);
        
        // c is already trimmed in onClick, so only the derived value needs trimming before the
        // exact comparison.
        if (myVCode.trim().equals(c))
        {
            AlertDialog alertDialog = new AlertDialog.Builder(OPENX.this).create();
            alertDialog.setTitle("Great!");
            alertDialog.setMessage("App Unlocked. Please Read the HELP. Enjoy the app.");
            alertDialog.setButton("OK", new OpenXConfirmListener(OPENX.this));
            alertDialog.setIcon(R.drawable.unlock);
            alertDialog.show();
        }
        else
        {
            AlertDialog alertDialog = new AlertDialog.Builder(OPENX.this).create();
            alertDialog.setTitle("Locked!");
            alertDialog.setMessage("Invalid UNLOCK CODE. Kindly use the code in the SMS sent to you.");
            alertDialog.setButton("OK", new OpenXCancelListener(OPENX.this));
            alertDialog.setIcon(R.drawable.lock);
            alertDialog.show();
        }
    }

	public void mySubmit()
	{
		// The length alone decides the path, so an 11 character entry is always sent to the server
		// together with r and b.
		if(c.trim().length()==11)
		{
			myExecute();
			// The dialog is shown after the task has started.
			pd.show();
	}
	else
		if(c.trim().length()==9)
		{
			// No dialog is shown and no request is sent, because this path checks the code on the
			// device.
			myHouse();
	}
	else
		if(c.trim().length()==13)
		{
			pd.show();
			phone.setEnabled(false);
			try
			{
				// Parses pay again so that the URL carries the current stored APPCODE, and leaves
				// feed unchanged if parsing fails.
				feed = Long.parseLong(pay);
			}
			catch (NumberFormatException nfe)
			{
			}
			// The code is uppercased, but neither parameter is URL encoded.
			String url = "http://chat.brightleaf.example/VOUCHER_JAMB.php?APP=" + feed + "&VCHR=" + c.toUpperCase();
			CodeCheckTask codeCheckTask = new CodeCheckTask(OPENX.this);
			codeCheckTask.execute(new String[] { url });
			Log.d("GO ONLINE:","GGG HAS GGGGG ONLINE UNLOCK");
		}
		        else
        {
            AlertDialog alertDialog = new AlertDialog.Builder(OPENX.this).create();
            alertDialog.setTitle("Error!");
            alertDialog.setMessage("You entered Invalid Details. Kindly follow the SIMPLE app instructions to unlock.");
            alertDialog.setButton("OK", new OpenXDismissListener(OPENX.this));
            alertDialog.setIcon(R.drawable.lock);
            alertDialog.show();
        }
	}

	public void createProgressDialog()
	{
		// Cancelable, so the user can dismiss it with back while a request is still running.
		pd = new LoadingDialog(this);
		pd.setMessage("Sending Data!\nPlease Wait...");
		pd.setIndeterminate(true);
		pd.setCancelable(true);
	}

	public void myExecute()
	{
		try
		{
			feed = Long.parseLong(pay);
		}
		catch (NumberFormatException nfe)
		{
		}
		// Joins the three fields with no separator, so the server receives them as a single VCHR
		// string.
		String s = c + r + b;
		String url = "http://chat.brightleaf.example/VOUCHER_JAMB2.php?APP=" + feed + "&BONUS=" + bonus + "&VCHR=" + s;
		CodeCheckTask codeCheckTask = new CodeCheckTask(OPENX.this);
		codeCheckTask.execute(new String[] { url });
	}

	public boolean isNetworkAvailable()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// Returns true only when an active network exists and reports itself connected.
		if (networkInfo != null && networkInfo.isConnected())
		{
			return true;
		}
		return false;
	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.my_submit_button:
			c = phone.getText().toString().trim();
			r = airtime.getText().toString().trim();
			b = airtimea.getText().toString().trim();
	    	// Both branches call mySubmit, so the network check only changes which toast appears.
	    	if (isNetworkAvailable())
	    		{
				Toast.makeText(getBaseContext(), "Connecting...", Toast.LENGTH_SHORT).show();
				mySubmit();
	    		}
	        else
	        { 
	        	Toast.makeText(getBaseContext(), "No internet connection found.", Toast.LENGTH_SHORT).show();
	        	mySubmit();
	        }
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Android needs requestWindowFeature before setContentView, so this call must stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
		setContentView(R.layout.openx);
		findViewById(R.id.my_submit_button).setOnClickListener(this);
		phone = (EditText) findViewById(R.id.url_phone);
		airtime = (EditText) findViewById(R.id.url_airtime);
		airtimea = (EditText) findViewById(R.id.url_airtimea);
		c = phone.getText().toString().trim();
		r = airtime.getText().toString().trim();
		b = airtimea.getText().toString().trim();
		createProgressDialog();
        SharedPreferences sharedPrefs =
                getSharedPreferences(getString(R.string.storage_point), Context.MODE_PRIVATE);
        // When the key is missing, pay becomes "Not Available", which does not parse, so feed
        // keeps its default.
        pay = sharedPrefs.getString("APPCODE", "Not Available");
        String tt = sharedPrefs.getString("TRIAL", "Not Available");
        // Switching TRIAL to OFF right away means the toast and the notification appear only on
        // the first launch after the trial ends.
        if(tt.equals("ON")){
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("TRIAL", "OFF");
        editor.commit();
    	Toast.makeText(getBaseContext(), "Trial Ended...", Toast.LENGTH_LONG).show();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification note = new Notification(R.drawable.ic_launcher, "WAEC Success App", System.currentTimeMillis());
        int defaults = 0;
        defaults |= Notification.DEFAULT_SOUND;
        defaults |= Notification.DEFAULT_VIBRATE;
        note.defaults = defaults;
        Intent notificationIntent = new Intent(this, HOME.class);
        PendingIntent contentintent = PendingIntent.getActivity(this, 0,
        notificationIntent, 0);
    	note.setLatestEventInfo(this ,"WAEC Success App","Trial period over. Kindly unlock to continue", contentintent);
    	// A fixed id of 2013 makes a later notify replace this notification instead of adding a
    	// second one.
    	notificationManager.notify(2013, note); 	        	
        }
		WebView webview = (WebView) findViewById(R.id.web_view);
        webview.loadUrl("file:///android_asset/OPENX.html");
		WebView webview2 = (WebView) findViewById(R.id.web_view);
		
		txt = (TextView) findViewById(android.R.attr.exported);
		txt.setText(" APPCODE: "+pay);
		webview2.loadUrl("file:///android_asset/OPENX.html");
		try
		{
			// Sets feed from the stored APPCODE when it is numeric; otherwise feed stays at
			// 200820.
			feed = Long.parseLong(pay);
		}
		catch (NumberFormatException nfe)
		{
		}
	}
}
