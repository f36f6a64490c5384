/*
 * Long-press handler for NEW_Q views that returns true, consuming the long click so no default
 * long-press handling follows.
 */
package ng.greenspek.waecbundle;

import android.view.View;

class NewQLongClickListener
    implements android.view.View.OnLongClickListener
{

    final NEW_Q owner;

    NewQLongClickListener(NEW_Q activity)
    {
        owner = activity;
    }

    public boolean onLongClick(View view)
    {
        return true;
    }
}
