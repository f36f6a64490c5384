/*
 * Dialog button handler holding a NEW_Q owner; its onClick is empty, so a press triggers no owner
 * action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewQDismissListener implements DialogInterface.OnClickListener
{
    final NEW_Q owner;

    NewQDismissListener(NEW_Q activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
