/*
 * Glide target that shows a loaded drawable as the left compound drawable of one button in a
 * SegmentedButtonGroup, chosen by index. Every load callback (started, failed, cleared and ready)
 * writes its drawable to that same slot, so placeholder, error image and final image all replace
 * one another in place.
 */
package app.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableTarget extends CustomTarget<Drawable> {
    public final SegmentedButtonGroup buttonHolder;
    public final int index;

    /**
     * The width and height go to CustomTarget and set the size Glide loads the image at; index
     * must be a valid position in the group's button list or each callback throws.
     */
    public DrawableTarget(SegmentedButtonGroup segmentedButtonGroup, int index, int width, int height) {
        super(width, height);
        this.buttonHolder = segmentedButtonGroup;
        this.index = index;
    }

    /**
     * Glide may pass null here, which removes the left icon, so the button stops showing a
     * resource Glide has released.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
        ((MaterialButton) this.buttonHolder.getButtons().get(this.index)).setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        ((MaterialButton) this.buttonHolder.getButtons().get(this.index)).setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        ((MaterialButton) this.buttonHolder.getButtons().get(this.index)).setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
    }

    /**
     * The transition is ignored, so the image appears at once without animation.
     */
    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Throws NullPointerException naming resource if Glide ever hands over null, before the
        // button is touched.
        Intrinsics.checkNotNullParameter(resource, "resource");
        ((MaterialButton) this.buttonHolder.getButtons().get(this.index)).setCompoundDrawablesWithIntrinsicBounds(resource, (Drawable) null, (Drawable) null, (Drawable) null);
    }
}
