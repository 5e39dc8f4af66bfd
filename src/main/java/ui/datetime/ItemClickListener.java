/*
 * When an item view is clicked, passes the position captured at creation to the adapter's
 * onItemClick function.
 */
package ui.datetime;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final IconListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.onItemClick.invoke(position);
    }

    public ItemClickListener(final IconListAdapter choiceAdapter, int pos) {
        adapter = choiceAdapter;
        position = pos;
    }
}
