package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewADismissListener implements DialogInterface.OnClickListener
{
    final NEW_A owner;

    NewADismissListener(NEW_A inew_a)
    {
        owner = inew_a;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
