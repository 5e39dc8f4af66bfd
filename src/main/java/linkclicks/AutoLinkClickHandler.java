/*
 * At tap time the handler reads the adapter's listener field again, so a listener replaced after
 * this handler was made still gets the tap. The link mode and matched text are passed on unchanged
 * as an item action.
 */
package linkclicks;

import java.lang.ref.WeakReference;

import app.autolink.AutoLinkMode;
import app.autolink.AutoLinkOnClickListener;
import app.prilarex.ui.ClickCallbacks;
import app.prilarex.ui.StoryChatAdapter;

/**
 * Forwards a tap on a link in a message to the adapter's listener as an item action.
 */
public final class AutoLinkClickHandler implements AutoLinkOnClickListener {
    public final StoryChatAdapter adapter;

    public AutoLinkClickHandler(StoryChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText) {
        // The listener is held weakly, so a collected or unset callback drops the tap.
        WeakReference<ClickCallbacks> listener = this.adapter.listener;
        ClickCallbacks callbacks = listener != null ? listener.get() : null;
        if (callbacks != null) {
            callbacks.onItemAction(autoLinkMode, matchedText);
        }
    }
}
