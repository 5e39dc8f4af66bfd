/*
 * Turns a long press into onItemLongClick for the captured IndexPath, fetching the adapter's
 * callbacks from a weak reference at press time. Returning true unconditionally consumes every
 * long press; the constructor's boolean parameter is not kept.
 */
package app.prilarex.ui;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ItemLongPressListener implements View.OnLongClickListener {
    public final StoryChatAdapter presenter;
    public final IndexPath position;

    public ItemLongPressListener(boolean enabled, StoryChatAdapter storyChatAdapter, IndexPath indexPath) {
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
