package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewEnglishDismissListener implements DialogInterface.OnClickListener
{
    final NEW_ENGLISH owner;

    NewEnglishDismissListener(NEW_ENGLISH ienglish)
    {
        owner = ienglish;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
