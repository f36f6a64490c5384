package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewEnglishCancelListener implements DialogInterface.OnClickListener
{
    final NEW_ENGLISH owner;

    NewEnglishCancelListener(NEW_ENGLISH ienglish)
    {
        owner = ienglish;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
