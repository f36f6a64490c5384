package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class PhySubmitDismissListener implements DialogInterface.OnClickListener
{

	final PHY_SUBMIT owner;
    PhySubmitDismissListener(PHY_SUBMIT physubmit)
    {
        owner = physubmit;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
