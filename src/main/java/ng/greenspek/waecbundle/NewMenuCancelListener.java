/*
 * Dialog button handler holding a NEW_MENU owner; its onClick is empty, so a press triggers no
 * owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewMenuCancelListener implements DialogInterface.OnClickListener
{
    final NEW_MENU owner;

    NewMenuCancelListener(NEW_MENU menu)
    {
        owner = menu;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
