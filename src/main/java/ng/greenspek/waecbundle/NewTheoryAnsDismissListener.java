package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryAnsDismissListener
    implements DialogInterface.OnClickListener
{

    final NEW_THEORY_ANS owner;

    NewTheoryAnsDismissListener(NEW_THEORY_ANS inew_theory_ans)
    {
        owner = inew_theory_ans;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
