/*
 * Dialog button handler holding a PHY_SUBMIT owner; its onClick is empty, so a press triggers no
 * owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class PhySubmitDismissListener implements DialogInterface.OnClickListener
{

	final PHY_SUBMIT owner;
    PhySubmitDismissListener(PHY_SUBMIT activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
