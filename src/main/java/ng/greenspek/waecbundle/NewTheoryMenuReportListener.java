/*
 * Report handler for NEW_THEORY_MENU. The positive button opens the report page through
 * ACTION_VIEW, with the owner's reportQuery as the query; other buttons do nothing.
 */
package ng.greenspek.waecbundle;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class NewTheoryMenuReportListener implements DialogInterface.OnClickListener
{
final NEW_THEORY_MENU owner;
	
	NewTheoryMenuReportListener(NEW_THEORY_MENU menu)
	{
		owner = menu;
	}

    public void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        default:
            break;

        case DialogInterface.BUTTON_POSITIVE:
            // reportQuery is appended after the question mark as is, so the owner must supply it
            // already in query-string form.
            Intent reportWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.exam-app.example/store/BOOKS/W_APP_REPORT.php?" + owner.reportQuery));
            owner.startActivity(reportWeb);
            
            break;
        }
    }
}
