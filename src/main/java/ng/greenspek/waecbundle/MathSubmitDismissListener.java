/*
 * Dialog button handler holding a MATH_SUBMIT owner; its onClick body is empty, so presses do
 * nothing further.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class MathSubmitDismissListener implements DialogInterface.OnClickListener
{
	final MATH_SUBMIT owner;

	MathSubmitDismissListener(MATH_SUBMIT activity)
	{
		owner = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
	}
}
