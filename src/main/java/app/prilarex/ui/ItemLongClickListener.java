/*
 * On a long press, looks up the adapter's ClickCallbacks through its WeakReference and passes the
 * stored IndexPath to onItemLongClick. An unset or collected reference skips the call, yet true is
 * still returned, so the press never reaches other handlers.
 */
package app.prilarex.ui;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final StoryChatAdapter presenter;
    public final IndexPath position;

    public ItemLongClickListener(boolean enabled, StoryChatAdapter storyChatAdapter, IndexPath indexPath) {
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
