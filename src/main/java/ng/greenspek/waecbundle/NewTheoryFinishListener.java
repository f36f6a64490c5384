/*
 * Confirmation handler for NEW_THEORY. Only the positive button acts, finishing the activity with
 * the slide animation pair; negative, neutral and any other code reach the default and do nothing.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryFinishListener implements DialogInterface.OnClickListener
{
    final NEW_THEORY owner;

    NewTheoryFinishListener(NEW_THEORY activity)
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
