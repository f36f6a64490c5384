/*
 * Dialog button listener holding an ENG_SUBMIT screen reference; a click executes nothing in its
 * handler.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class SubmitDialogListener implements DialogInterface.OnClickListener {

    final ENG_SUBMIT owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    SubmitDialogListener(ENG_SUBMIT owner) {
        this.owner = owner;
    }
}
