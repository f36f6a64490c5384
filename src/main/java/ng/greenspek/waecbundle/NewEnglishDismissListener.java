/*
 * Dialog button handler holding a NEW_ENGLISH owner; its onClick is empty, so a press triggers no
 * action in the owner.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewEnglishDismissListener implements DialogInterface.OnClickListener
{
    final NEW_ENGLISH owner;

    NewEnglishDismissListener(NEW_ENGLISH activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
