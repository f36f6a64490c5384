/*
 * Long-press handler for NEW_A views that returns true, consuming the long click so no default
 * long-press handling follows.
 */
package ng.greenspek.waecbundle;

import android.view.View;

class NewALongClickListener
    implements android.view.View.OnLongClickListener
{

    final NEW_A owner;

    NewALongClickListener(NEW_A activity)
    {
        owner = activity;
    }

    public boolean onLongClick(View view)
    {
        return true;
    }
}
