package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewQFinishListener implements DialogInterface.OnClickListener
{
    final NEW_Q owner;

    NewQFinishListener(NEW_Q inew_q)
    {
        owner = inew_q;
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
