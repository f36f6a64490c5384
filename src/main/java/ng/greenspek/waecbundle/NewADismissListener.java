/*
 * Dialog button handler holding a NEW_A owner; its onClick is empty, so a press triggers no owner
 * action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewADismissListener implements DialogInterface.OnClickListener
{
    final NEW_A owner;

    NewADismissListener(NEW_A activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
