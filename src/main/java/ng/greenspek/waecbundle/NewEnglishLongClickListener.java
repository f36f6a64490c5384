/*
 * Long-press handler for NEW_ENGLISH views that returns true, consuming the long click so no
 * default long-press handling follows.
 */
package ng.greenspek.waecbundle;

import android.view.View;

class NewEnglishLongClickListener
    implements android.view.View.OnLongClickListener
{

    final NEW_ENGLISH owner;

    NewEnglishLongClickListener(NEW_ENGLISH activity)
    {
        owner = activity;
    }

    public boolean onLongClick(View view)
    {
        return true;
    }
}
