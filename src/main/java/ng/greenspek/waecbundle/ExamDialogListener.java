/*
 * Dialog button listener that keeps a reference to a CHEM_SUBMIT screen; its click handler runs no
 * statements.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class ExamDialogListener implements DialogInterface.OnClickListener {

    final CHEM_SUBMIT owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {



    }

    ExamDialogListener(CHEM_SUBMIT owner) {
        this.owner = owner;
    }
}
