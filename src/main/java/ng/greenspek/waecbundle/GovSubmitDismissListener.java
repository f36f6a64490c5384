/*
 * Dialog button handler holding a GOV_SUBMIT owner; its onClick is empty, so a press triggers no
 * owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class GovSubmitDismissListener implements DialogInterface.OnClickListener {
   
    final  GOV_SUBMIT owner;

    GovSubmitDismissListener(GOV_SUBMIT activity) {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
