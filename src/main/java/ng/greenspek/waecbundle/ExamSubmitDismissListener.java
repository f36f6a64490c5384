package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class ExamSubmitDismissListener implements DialogInterface.OnClickListener {
  
    final  BIO_SUBMIT owner;

    ExamSubmitDismissListener(BIO_SUBMIT examSubmit) {
        owner = examSubmit;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
