/*
 * Long-press counterpart to the site-name click handler: it reads the owner helper's site-name
 * text when pressed and, if that text is non-blank, sends it to onEntryLongClick on the adapter's
 * weakly held ClickCallbacks.
 */
package app.prilarex.ui;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextLongClickListener implements View.OnLongClickListener {
    public final BaseItemUiHelper owner;
    public final StoryChatAdapter presenter;

    public TextLongClickListener(boolean enabled, BaseItemUiHelper itemUiHelper, StoryChatAdapter storyChatAdapter) {
        this.owner = itemUiHelper;
        this.presenter = storyChatAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The text is read fresh on each press; a null view or null text leaves siteName null and
        // skips the callback.
        TextView siteNameText = this.owner.siteNameText;
        CharSequence text = siteNameText != null ? siteNameText.getText() : null;
        String siteName = text != null ? text.toString() : null;
        // Blank site names are not reported
        if (!(siteName == null || kotlin.text.StringsKt.isBlank(siteName))) {
            StoryChatAdapter presenter2 = this.presenter;
            WeakReference<ClickCallbacks> weakReference = presenter2.listener;
            if (weakReference != null) {
                ClickCallbacks clickCallbacks = weakReference.get();
                if (clickCallbacks != null) {
                    clickCallbacks.onEntryLongClick(siteName);
                }
            }
        }
        // Returns true even when nothing was reported, so the long press is always consumed.
        return true;
    }
}
