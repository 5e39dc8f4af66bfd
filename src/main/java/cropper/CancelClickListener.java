/*
 * Click handler for the crop screen's cancel control. Finishing without setResult leaves the
 * caller the default RESULT_CANCELED.
 */
package cropper;

import android.view.View;

import com.briberix.www.parentingdiary.photo.ImageCropperActivity;

/** Leaves the crop screen without a result. */
public final class CancelClickListener implements View.OnClickListener {
    public final ImageCropperActivity activity;

    public CancelClickListener(ImageCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
