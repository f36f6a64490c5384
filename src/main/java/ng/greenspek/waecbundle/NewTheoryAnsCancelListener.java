package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryAnsCancelListener implements DialogInterface.OnClickListener
{

	final NEW_THEORY_ANS owner;
    NewTheoryAnsCancelListener(NEW_THEORY_ANS inew_theory_ans)
    {
        owner = inew_theory_ans;
    }
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
