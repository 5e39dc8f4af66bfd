/*
 * Click handler that opens the image cropper for the photo currently shown in the editor's pager.
 * The pager's current position picks the URI from the photo adapter's image list, and getOrNull
 * gives null when that position is past the end, for example on an empty list, in which case the
 * click does nothing.
 */
package app.diary.async;

import android.net.Uri;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;
import com.briberix.www.parentingdiary.photo.ImageCropperActivity;

public final class CropImageClickListener implements View.OnClickListener {

    public final AddEditDiaryActivity activity;

    public final PageEditorView binding;

    public CropImageClickListener(PageEditorView pageEditorView,
            AddEditDiaryActivity addEditDiaryActivity) {
        this.binding = pageEditorView;
        this.activity = addEditDiaryActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentItem = binding.pager.getCurrentItem();
        AddEditDiaryActivity addEditDiaryActivity = this.activity;
        int defaultIndex = AddEditDiaryActivity.defaultIndex;
        Uri uri = CollectionsKt.getOrNull(addEditDiaryActivity.getPhotoAdapter().images, currentItem);
        if (uri != null) {
            AddEditDiaryActivity cropActivity = this.activity;
            // The pager position is stored on the activity before the cropper starts, so at launch
            // it and the URI refer to the same list entry.
            cropActivity.pendingPhotoIndex = currentItem;
            ImageCropperActivity.launch(cropActivity, uri);
        }
    }
}
