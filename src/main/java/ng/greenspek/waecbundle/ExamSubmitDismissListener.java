package ng.greenspek.waecbundle;

import android.content.DialogInterface;

class ExamSubmitDismissListener implements DialogInterface.OnClickListener {
  
    final  ExamSubmitScreen owner;

    ExamSubmitDismissListener(ExamSubmitScreen examSubmit) {
        owner = examSubmit;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
