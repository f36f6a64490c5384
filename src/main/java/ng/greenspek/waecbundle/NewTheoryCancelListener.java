/*
 * Dialog button handler holding a NEW_THEORY owner; its onClick is empty, so a press triggers no
 * owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryCancelListener implements DialogInterface.OnClickListener
{

	final NEW_THEORY owner;
    NewTheoryCancelListener(NEW_THEORY activity)
    {
        owner = activity;
    }
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
