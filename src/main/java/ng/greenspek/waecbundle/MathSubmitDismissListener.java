package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class MathSubmitDismissListener implements DialogInterface.OnClickListener
{
	final MATH_SUBMIT owner;

	MathSubmitDismissListener(MATH_SUBMIT mathsubmit)
	{
		owner = mathsubmit;
	}

	public void onClick(DialogInterface dialog, int i)
	{
	}
}
