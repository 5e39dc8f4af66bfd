/*
 * Click handler that removes the photo shown on the editor's pager from the photo adapter's list
 * and notifies the adapter of that single removal.
 */
package app.diary.async;

import android.view.View;

import app.ui.MediaUtilsKt;

import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;

public final class RemoveImageClickListener implements View.OnClickListener {

    public final AddEditDiaryActivity activity;

    public final PageEditorView binding;

    public RemoveImageClickListener(PageEditorView pageEditorView,
            AddEditDiaryActivity addEditDiaryActivity) {
        this.binding = pageEditorView;
        this.activity = addEditDiaryActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentItem = binding.pager.getCurrentItem();
        AddEditDiaryActivity addEditDiaryActivity = this.activity;
        int defaultIndex = AddEditDiaryActivity.defaultIndex;
        // The index-range check skips the removal when the list is empty or the pager position is
        // past its end, so remove(int) is only reached with a valid index.
        if (MediaUtilsKt.getIndices(addEditDiaryActivity.getPhotoAdapter().images).contains(
                currentItem)) {
            this.activity.getPhotoAdapter().images.remove(currentItem);
            // Notifying just this position lets the adapter drop one page, and any data observer
            // registered on it sees the change.
            this.activity.getPhotoAdapter().notifyItemRemoved(currentItem);
        }
    }
}
