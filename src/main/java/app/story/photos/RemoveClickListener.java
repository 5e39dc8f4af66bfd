/*
 * Removes the image shown in the pager from the adapter list. The removal notification makes the
 * fragment's adapter observer refresh the buttons, the page indicator and pictureUris.
 */
package app.story.photos;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener {
    public final PhotoGalleryView ui;
    public final StoryImagesFragment fragment;

    public RemoveClickListener(PhotoGalleryView ui, StoryImagesFragment fragment) {
        this.ui = ui;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int currentItem = this.ui.pager.getCurrentItem();
        // An empty list has no indices, so the click does nothing then.
        if (kotlin.collections.CollectionsKt.getIndices(this.fragment.getAdapter().items).contains(currentItem)) {
            this.fragment.getAdapter().items.remove(currentItem);
            this.fragment.getAdapter().notifyItemRemoved(currentItem);
        }
    }
}
