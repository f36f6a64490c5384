package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewQDismissListener implements DialogInterface.OnClickListener
{
    final NEW_Q owner;

    NewQDismissListener(NEW_Q inew_q)
    {
        owner = inew_q;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
