/*
 * Starts cropping of the image shown in the pager. It records the pager position in the fragment's
 * pendingIndex and launches the cropper with request code 1000. The fragment's onActivityResult
 * then writes the cropped image back at that position.
 */
package app.story.photos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.briberix.www.parentingdiary.photo.ImageCropperActivity;

public final class CropClickListener implements View.OnClickListener {
    public final PhotoGalleryView ui;
    public final StoryImagesFragment fragment;

    public CropClickListener(PhotoGalleryView ui, StoryImagesFragment fragment) {
        this.ui = ui;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int currentItem = this.ui.pager.getCurrentItem();
        // getOrNull yields null for an empty list or an out-of-range position, so in that case the
        // click does nothing.
        Uri uri = (Uri) CollectionsKt.getOrNull(this.fragment.getAdapter().items, currentItem);
        if (uri != null) {
            StoryImagesFragment storyImagesFragment = this.fragment;
            // Remembered so the cropped result replaces the right image
            storyImagesFragment.pendingIndex = currentItem;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyImagesFragment, "fragment");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
            Context context = storyImagesFragment.getContext();
            if (context != null) {
                Intent intent = new Intent(context, ImageCropperActivity.class);
                // The URI goes under the same extra key that onActivityResult reads the cropped
                // image from.
                intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_URI", uri);
                storyImagesFragment.startActivityForResult(intent, 1000);
            }
        }
    }
}
