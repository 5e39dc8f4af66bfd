/*
 * Glide target that hands the decoded bitmap to the crop view once loading completes, keeping the
 * activity alongside the view.
 */
package cropper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.briberix.www.parentingdiary.photo.ImageCropperActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

/** Puts a bitmap loaded through Glide into the crop view. */
public final class CropImageViewTarget extends CustomTarget<Bitmap> {
    public final ImageCropperActivity activity;
    public final CropImageView cropImageView;

    public CropImageViewTarget(ImageCropperActivity activity, CropImageView cropImageView) {
        this.activity = activity;
        this.cropImageView = cropImageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.cropImageView.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
