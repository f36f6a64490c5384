/*
 * Decides what a NEW_Q dialog does with its buttons. The positive button checks the stored
 * ExamPass value and either refuses more time or restarts timing and adds time; the negative
 * button returns to the main menu.
 */
package ng.greenspek.waecbundle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class NewQExamPassListener implements DialogInterface.OnClickListener
{
    final NEW_Q owner;

    NewQExamPassListener(NEW_Q activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        default:
            break;

        case DialogInterface.BUTTON_POSITIVE:
        	SharedPreferences settings = owner.getSharedPreferences(owner.getString(R.string.storage_point), Context.MODE_PRIVATE);
        	// A missing key yields the non-empty default, so denyMoreTime runs unless a blank or
        	// whitespace-only value was stored.
        	String examPass = settings.getString("ExamPass", "Not Available");
        			
        	if(examPass.trim().length() > 0)
        		owner.denyMoreTime();
        	else {
        			// stime and now both take the current time before addTime, so the owner sees
        			// them start equal.
        			owner.stime = System.currentTimeMillis();
        		    owner.now = System.currentTimeMillis();
        		    owner.addTime();
        	      }
            break;

        case DialogInterface.BUTTON_NEGATIVE:
            owner.openMainMenu();
            break;
        }
    }
}
