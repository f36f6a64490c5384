package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryAnsFinishListener implements DialogInterface.OnClickListener
{

    final NEW_THEORY_ANS owner;

    NewTheoryAnsFinishListener(NEW_THEORY_ANS inew_theory_ans)
    {
        owner = inew_theory_ans;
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
