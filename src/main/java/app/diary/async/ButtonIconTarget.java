/*
 * Loads an image through Glide straight onto one button of a segmented button group, as that
 * button's left compound drawable. Every load stage (start, failure, clear and success) writes its
 * drawable into the same slot, so placeholder, error and final images replace one another on that
 * one button. The button is looked up by position on every callback rather than held, so the group
 * must still have a button at that position when a callback arrives.
 */
package app.diary.async;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;

import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

public final class ButtonIconTarget extends CustomTarget {

    public final SegmentedButtonGroup buttonContainer;

    public final int index;

    /**
     * The first argument picks which button of the group receives the image; the second and third
     * become the fixed width and height passed to Glide's CustomTarget.
     */
    public ButtonIconTarget(SegmentedButtonGroup segmentedButtonGroup, int i, int i2,
            int i3) {
        super(i2, i3);
        this.buttonContainer = segmentedButtonGroup;
        this.index = i;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        ((MaterialButton) buttonContainer.getButtons().get(index)).setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        ((MaterialButton) buttonContainer.getButtons().get(index)).setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        ((MaterialButton) buttonContainer.getButtons().get(index)).setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is expected to be a Drawable; the Kotlin null check throws if Glide
        // delivers null instead.
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(drawable,
                "resource");
        ((MaterialButton) buttonContainer.getButtons().get(index)).setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null);
    }
}
