package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewQRetryListener implements DialogInterface.OnClickListener
{
    final NEW_Q owner;

    NewQRetryListener(NEW_Q inew_q)
    {
        owner = inew_q;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        owner.openMainMenu();
    }
}
