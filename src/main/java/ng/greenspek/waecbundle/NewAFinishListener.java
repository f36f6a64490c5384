package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewAFinishListener implements DialogInterface.OnClickListener
{
    final NEW_A owner;

    NewAFinishListener(NEW_A inew_a)
    {
        owner = inew_a;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        switch(i)
        {
        default:
            break;

        case -1: 
            owner.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            owner.finish();
            break;
        }
    }
}
