package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class SetPreferWaecNeutralListener implements DialogInterface.OnClickListener
{

	final SETPREFER_WAEC owner2;
    SetPreferWaecNeutralListener(SETPREFER_WAEC spw)
    {
        owner2 = spw;
    }
    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
