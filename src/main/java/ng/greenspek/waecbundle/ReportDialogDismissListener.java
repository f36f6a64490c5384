package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class ReportDialogDismissListener implements DialogInterface.OnClickListener
{
	final ReportDialogScreen owner;

	ReportDialogDismissListener(ReportDialogScreen reportdialogscreen)
	{
		owner = reportdialogscreen;
	}

	public void onClick(DialogInterface dialog, int i)
	{
	}
}
