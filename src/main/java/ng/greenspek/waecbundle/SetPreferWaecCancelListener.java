package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class SetPreferWaecCancelListener implements DialogInterface.OnClickListener
{

	final SETPREFER_WAEC owner2;
    SetPreferWaecCancelListener(SETPREFER_WAEC spw)
    {
        owner2 = spw;
    }
    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
