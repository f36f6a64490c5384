/*
 * Dialog button handler holding a NEW_THEORY_ANS owner; its onClick is empty, so a press triggers
 * no owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class NewTheoryAnsNeutralListener implements DialogInterface.OnClickListener
{

    final NEW_THEORY_ANS owner;

    NewTheoryAnsNeutralListener(NEW_THEORY_ANS activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
