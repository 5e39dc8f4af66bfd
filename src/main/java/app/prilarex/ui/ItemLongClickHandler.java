/*
 * Reports a long press on the item at a fixed IndexPath through onItemLongClick on the adapter's
 * weakly held ClickCallbacks. It returns true whether or not a callback was found, so the long
 * press is always consumed; the enabled flag is not stored.
 */
package app.prilarex.ui;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final StoryChatAdapter presenter;
    public final IndexPath position;

    public ItemLongClickHandler(boolean enabled, StoryChatAdapter storyChatAdapter, IndexPath indexPath) {
        this.presenter = storyChatAdapter;
        this.position = indexPath;
    }

    @Override
    public final boolean onLongClick(View view) {
        WeakReference<ClickCallbacks> weakReference = this.presenter.listener;
        if (weakReference != null) {
            ClickCallbacks clickCallbacks = weakReference.get();
            if (clickCallbacks != null) {
                clickCallbacks.onItemLongClick(this.position);
            }
        }
        return true;
    }
}
