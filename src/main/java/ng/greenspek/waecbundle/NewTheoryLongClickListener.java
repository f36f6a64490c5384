/*
 * Long-press handler for NEW_THEORY views that returns true, consuming the long click so no
 * default long-press handling follows.
 */
package ng.greenspek.waecbundle;

import android.view.View;

class NewTheoryLongClickListener
    implements android.view.View.OnLongClickListener
{

    final NEW_THEORY owner;

    NewTheoryLongClickListener(NEW_THEORY activity)
    {
        owner = activity;
    }

    public boolean onLongClick(View view)
    {
        return true;
    }
}
