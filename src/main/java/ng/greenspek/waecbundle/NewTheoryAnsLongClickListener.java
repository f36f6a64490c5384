/*
 * Long-press handler for NEW_THEORY_ANS views that returns true, consuming the long click so no
 * default long-press handling follows.
 */
package ng.greenspek.waecbundle;

import android.view.View;

class NewTheoryAnsLongClickListener
    implements android.view.View.OnLongClickListener
{

    final NEW_THEORY_ANS owner;

    NewTheoryAnsLongClickListener(NEW_THEORY_ANS activity)
    {
        owner = activity;
    }

    public boolean onLongClick(View view)
    {
        return true;
    }
}
