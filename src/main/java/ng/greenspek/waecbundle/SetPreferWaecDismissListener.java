package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class SetPreferWaecDismissListener implements DialogInterface.OnClickListener
{

	final SETPREFER_WAEC owner2;
    SetPreferWaecDismissListener(SETPREFER_WAEC spw)
    {
        owner2 = spw;
    }
    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
