package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryFinishListener implements DialogInterface.OnClickListener
{
    final NEW_THEORY owner;

    NewTheoryFinishListener(NEW_THEORY inew_theory)
    {
        owner = inew_theory;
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
