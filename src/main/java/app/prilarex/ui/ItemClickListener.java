/*
 * Forwards a click on the item at a fixed IndexPath to the adapter's ClickCallbacks through
 * onItemClick. The callback is looked up through a WeakReference on each click; if the reference
 * is unset or its target has been collected, nothing happens.
 */
package app.prilarex.ui;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ItemClickListener implements View.OnClickListener {
    public final StoryChatAdapter presenter;
    public final IndexPath position;

    public ItemClickListener(StoryChatAdapter storyChatAdapter, IndexPath indexPath) {
        this.presenter = storyChatAdapter;
        this.position = indexPath;
    }

    @Override
    public final void onClick(View view) {
        StoryChatAdapter storyChatAdapter = this.presenter;
        WeakReference<ClickCallbacks> weakReference = storyChatAdapter.listener;
        if (weakReference != null) {
            ClickCallbacks clickCallbacks = weakReference.get();
            if (clickCallbacks != null) {
                clickCallbacks.onItemClick(this.position);
            }
        }
    }
}
