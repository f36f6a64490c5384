/*
 * Dialog button handler holding a BIO_SUBMIT owner; its onClick is empty, so a press triggers no
 * owner action.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class ExamSubmitDismissListener implements DialogInterface.OnClickListener {
  
    final  BIO_SUBMIT owner;

    ExamSubmitDismissListener(BIO_SUBMIT activity) {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
