/*
 * Kotlin function object that takes a selected position and sets the crop view's rotation from it.
 * It returns Unit to fit Function1.
 */
package cropper;

import com.briberix.www.parentingdiary.photo.ImageCropperActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Turns the image to the chosen step of the rotation group, 90 degrees a step. */
public final class RotationChangeListener implements Function1<Integer, Unit> {
    public final ImageCropperActivity activity;

    public RotationChangeListener(ImageCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer position) {
        // Position 2 gives 180 degrees and position 3 gives 270. The value replaces the rotation
        // rather than adding to it.
        this.activity.getBinding().cropImageView.setRotatedDegrees(position * 90);
        return Unit.INSTANCE;
    }
}
