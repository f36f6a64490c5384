/*
 * Dialog button handler holding a SETPREFER_WAEC owner; its onClick is empty, so a press triggers
 * no owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class SetPreferWaecDismissListener implements DialogInterface.OnClickListener
{

	final SETPREFER_WAEC owner;
    SetPreferWaecDismissListener(SETPREFER_WAEC activity)
    {
        owner = activity;
    }
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
