package ng.greenspek.waecbundle;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class NewAReportListener implements DialogInterface.OnClickListener
{
    final NEW_A owner;

    NewAReportListener(NEW_A inew_a)
    {
        owner = inew_a;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        switch(i)
        {
        default:
            break;

        case -1: 
            Intent reportWeb = new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("https://www.exam-app.example/store/BOOKS/W_APP_REPORT.php?").append(owner.reportQuery).toString()));
            owner.startActivity(reportWeb);
            
            break;
        }
    }
}
