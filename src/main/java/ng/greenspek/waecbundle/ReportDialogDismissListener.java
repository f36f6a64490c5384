/*
 * Dialog button handler holding a CRK_SUBMIT owner; its onClick is empty, so presses trigger no
 * owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class ReportDialogDismissListener implements DialogInterface.OnClickListener
{
	final CRK_SUBMIT owner;

	ReportDialogDismissListener(CRK_SUBMIT activity)
	{
		owner = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
	}
}
