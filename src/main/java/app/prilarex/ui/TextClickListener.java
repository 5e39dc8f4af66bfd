/*
 * On click, reads the owner helper's site-name text and, if it has non-blank content, passes it to
 * onEntryClick on the adapter's weakly held ClickCallbacks.
 */
package app.prilarex.ui;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextClickListener implements View.OnClickListener {
    public final BaseItemUiHelper owner;
    public final StoryChatAdapter presenter;

    public TextClickListener(BaseItemUiHelper itemUiHelper, StoryChatAdapter storyChatAdapter) {
        this.owner = itemUiHelper;
        this.presenter = storyChatAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The text is read at click time, not at construction, so it reflects whatever the view
        // shows now; a missing view yields null.
        TextView siteNameText = this.owner.siteNameText;
        CharSequence text = siteNameText != null ? siteNameText.getText() : null;
        String siteName = text != null ? text.toString() : null;
        // Blank site names are not reported
        if (!(siteName == null || kotlin.text.StringsKt.isBlank(siteName))) {
            StoryChatAdapter presenter2 = this.presenter;
            WeakReference<ClickCallbacks> weakReference = presenter2.listener;
            // A cleared or unset weak reference drops the event.
            if (weakReference != null) {
                ClickCallbacks clickCallbacks = weakReference.get();
                if (clickCallbacks != null) {
                    clickCallbacks.onEntryClick(siteName);
                }
            }
        }
    }
}
