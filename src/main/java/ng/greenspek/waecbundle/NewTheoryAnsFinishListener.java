/*
 * Confirmation handler for NEW_THEORY_ANS. Only the positive button acts, finishing the activity
 * with the slide animation pair; negative, neutral and any other code reach the default and do
 * nothing.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryAnsFinishListener implements DialogInterface.OnClickListener
{

    final NEW_THEORY_ANS owner;

    NewTheoryAnsFinishListener(NEW_THEORY_ANS activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        default:
            break;

        case DialogInterface.BUTTON_POSITIVE:
            owner.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            owner.finish();
            break;
        }
    }
}
