package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryDismissListener implements DialogInterface.OnClickListener
{
    final NEW_THEORY owner;

    NewTheoryDismissListener(NEW_THEORY inew_theory)
    {
        owner = inew_theory;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
