/*
 * Dialog button handler holding a NEW_MENU owner; its onClick is empty, so a press triggers no
 * owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewMenuNeutralListener implements DialogInterface.OnClickListener
{
    final NEW_MENU owner;

    NewMenuNeutralListener(NEW_MENU menu)
    {
        owner = menu;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
