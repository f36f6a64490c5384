/*
 * Progress dialog built with the app's NewDialog style resource rather than the default dialog
 * theme.
 */
package ng.greenspek.waecbundle;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context, R.style.NewDialog);
    }
}
