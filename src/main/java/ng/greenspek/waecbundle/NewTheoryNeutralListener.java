package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryNeutralListener implements DialogInterface.OnClickListener
{
    final NEW_THEORY owner;

    NewTheoryNeutralListener(NEW_THEORY inew_theory)
    {
        owner = inew_theory;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
