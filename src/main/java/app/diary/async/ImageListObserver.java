/*
 * Keeps the editor's photo controls and page indicator in step with the photo adapter. Every
 * adapter notification, whatever range it reports, is routed to onChanged, which re-reads the
 * image count and rebuilds the whole control state from that count instead of applying the
 * reported change.
 */
package app.diary.async;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;

public final class ImageListObserver extends RecyclerView.AdapterDataObserver {

    public final AddEditDiaryActivity activity;

    public ImageListObserver(AddEditDiaryActivity addEditDiaryActivity) {
        this.activity = addEditDiaryActivity;
    }

    @Override
    public void onChanged() {
        AddEditDiaryActivity addEditDiaryActivity = this.activity;
        int defaultIndex = AddEditDiaryActivity.defaultIndex;
        int size = addEditDiaryActivity.getPhotoAdapter().images.size();
        // Three states by count: with 0 images only the large add-button container shows; with 1
        // to 4 the small add, crop and remove buttons show; at exactly 5 the add button hides
        // because the five-photo cap is reached, leaving crop and remove.
        if (size != 0) {
            if (size != 5) {
                this.activity.getBinding().addButtonContainer.setVisibility(View.GONE);
                this.activity.getBinding().addPictureButton.setVisibility(View.VISIBLE);
                this.activity.getBinding().cropButton.setVisibility(View.VISIBLE);
                this.activity.getBinding().removeButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.getBinding().addButtonContainer.setVisibility(View.GONE);
                this.activity.getBinding().addPictureButton.setVisibility(View.GONE);
                this.activity.getBinding().cropButton.setVisibility(View.VISIBLE);
                this.activity.getBinding().removeButton.setVisibility(View.VISIBLE);
            }
        } else {
            this.activity.getBinding().addButtonContainer.setVisibility(View.VISIBLE);
            this.activity.getBinding().addPictureButton.setVisibility(View.GONE);
            this.activity.getBinding().cropButton.setVisibility(View.GONE);
            this.activity.getBinding().removeButton.setVisibility(View.GONE);
        }
        // The count is set before the selection so the selected position is read against the new
        // number of dots; after a removal leaves 2 images, the indicator shows 2 dots and marks
        // the pager's current item.
        this.activity.getBinding().pageIndicator.setCount(size);
        this.activity.getBinding().pageIndicator.setSelection(
                this.activity.getBinding().pager.getCurrentItem());
    }

    /**
     * The reported positions are ignored because onChanged rebuilds everything from the current
     * list size.
     */
    @Override
    public void onItemRangeChanged(int i, int i2) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int i, int i2) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int i, int i2, int i3) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int i, int i2) {
        onChanged();
    }

    @Override
    public void onStateRestorationPolicyChanged() {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int i, int i2, Object payload) {
        onChanged();
    }
}
