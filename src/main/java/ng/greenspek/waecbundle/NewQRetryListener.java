/*
 * Dialog handler that ignores the button code: any press sends the NEW_Q owner back through
 * openMainMenu.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewQRetryListener implements DialogInterface.OnClickListener
{
    final NEW_Q owner;

    NewQRetryListener(NEW_Q activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        owner.openMainMenu();
    }
}
