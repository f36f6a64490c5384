package ng.greenspek.waecbundle;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

public class CodeCheckTask extends AsyncTask<String, Void, String> {

	final OPENX activity;
	
	public CodeCheckTask(OPENX activity){
		this.activity = activity;
	}
	
    @Override
    protected String doInBackground(String... urls) {
           
        // params comes from the execute() call: params[0] is the url()
        return OPENX.getHtmlFromUrl(urls[0]);
    }
    
    @Override
    protected void onPostExecute(String result) {
    	activity.pd.dismiss();
    	
    if(activity.c.trim().length()==13 && result.trim().equals("DONE"))
    	{
    		Toast.makeText(activity.getBaseContext(), "Code Valid. App Unlocked.", Toast.LENGTH_LONG).show();
			activity.myOpenX();
    	}	
		
    	else if(result.trim().equals("WRONG"))
    	{
				Toast.makeText(activity.getBaseContext(), "Invalid or Already Used Code", Toast.LENGTH_LONG).show();
				 
		        Intent alertIntent = new Intent(activity, ALERTME.class);
		        Bundle bundle = new Bundle();

		        	bundle.putString("webalert", "Invalid or Already Used Code");
			    // Add the set of extras to the intent
			    alertIntent.putExtras(bundle);

			    // Fire the intent to start the activity
			    activity.startActivity(alertIntent);
		    
    	}
		  else if(result.trim().equals("DONE"))
		  {
			  Toast.makeText(activity.getBaseContext(), "Message Sent. You will get the UNLOCK CODE soon.", Toast.LENGTH_LONG).show();
				 
		        Intent alertIntent = new Intent(activity, ALERTME.class);
		        Bundle bundle = new Bundle();

		        	bundle.putString("webalert", "Message Sent. You will get the UNLOCK CODE soon.");
			    // Add the set of extras to the intent
			    alertIntent.putExtras(bundle);

			    // Fire the intent to start the activity
			    activity.startActivity(alertIntent);
		    
		  } 
			else if(result.indexOf("FUCKME")>=0)
	    	{
		 		  try
		 		  {
		     			int cut = result.trim().indexOf("FUCKME");
		    			String wordAlert =  result.trim().substring(0,cut);
			
		    			Toast.makeText(activity.getBaseContext(), wordAlert, Toast.LENGTH_LONG).show();
					 
				        Intent alertIntent = new Intent(activity, ALERTME.class);
				        Bundle bundle = new Bundle();

		        		bundle.putString("webalert", wordAlert);
		    			    // Add the set of extras to the intent
		    			    alertIntent.putExtras(bundle);

		    			    // Fire the intent to start the activity
		    			    activity.startActivity(alertIntent);
		    			    
	    		  } catch(Exception e2){
	    			  	
	    		  }
	    		}
		  else
		  {
		  
				Toast.makeText(activity.getBaseContext(), result, Toast.LENGTH_LONG).show();
			 
		        Intent alertIntent = new Intent(activity, ALERTME.class);
		        Bundle bundle = new Bundle();

		        	bundle.putString("webalert", result);
			    // Add the set of extras to the intent
			    alertIntent.putExtras(bundle);

			    // Fire the intent to start the activity
			    activity.startActivity(alertIntent);		    
		    }
    		
    	} // onPostExecute

    }
