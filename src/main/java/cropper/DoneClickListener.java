/*
 * Click handler for the crop screen's done control. It starts the crop view's asynchronous save
 * and returns at once.
 */
package cropper;

import android.net.Uri;
import android.view.View;

import com.briberix.www.parentingdiary.photo.ImageCropperActivity;

/**
 * Writes the cropped image to the activity's output file; the activity returns it once the crop
 * view reports completion.
 */
public final class DoneClickListener implements View.OnClickListener {
    public final ImageCropperActivity activity;

    public DoneClickListener(ImageCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // outputUri$delegate is a lazy holder, so the uri is made on first use and the same one is
        // reused for every click.
        this.activity.getBinding().cropImageView.saveCroppedImageAsync((Uri) this.activity.outputUri$delegate.getValue());
    }
}
