/*
 * Wraps a drawable resource id, with -1 meaning no image, and binds it to an ImageView. The shared
 * IconHelper loads a resource as a Drawable and can tint it. It also shows a drawable on an
 * ImageView, optionally with a second drawable for the selected state.
 */
package app.ui.icon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import app.drawer.listeners.TintedDrawable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ImageResource {
    /**
     * Single shared helper; its constructor ignores its argument and it holds no state.
     */
    public static final IconHelper HELPER = new IconHelper(null);
    public int resId;

    public ImageResource(int resId) {
        this.resId = -1;
        this.resId = resId;
    }

    /**
     * Returns true when a resource was set; with -1 it clears the view's image and returns false.
     */
    public boolean bindTo(ImageView imageView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
        boolean flag;
        if (this.resId != -1) {
            imageView.setImageResource(this.resId);
            flag = true;
        } else {
            imageView.setImageBitmap(null);
            flag = false;
        }
        return flag;
    }

    public static final class IconHelper {

        public IconHelper(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * A null drawable hides the view with GONE and ignores the other arguments; otherwise the
         * view is made visible after its drawable is set.
         */
        public final void applyIcon(Drawable drawable, Drawable selectedDrawable, ColorStateList colorStateList, boolean tinted, ImageView imageView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
            if (drawable != null) {
                if (selectedDrawable != null) {
                    if (tinted) {
                        imageView.setImageDrawable(new TintedDrawable(drawable, selectedDrawable, colorStateList));
                    } else {
                        // The order of states matters: StateListDrawable uses the first entry
                        // whose state set matches, and the empty set matches every state. Adding
                        // the empty set first would hide selectedDrawable.
                        StateListDrawable stateListDrawable = new StateListDrawable();
                        stateListDrawable.addState(new int[] {16842913}, selectedDrawable);
                        stateListDrawable.addState(new int[0], drawable);
                        imageView.setImageDrawable(stateListDrawable);
                    }
                } else if (tinted) {
                    imageView.setImageDrawable(new TintedDrawable(drawable, colorStateList));
                } else {
                    imageView.setImageDrawable(drawable);
                }
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        public final Drawable loadTintedDrawable(ImageResource imageResource, Context context, ColorStateList colorStateList, boolean tinted, int size) {
            Drawable drawable;
            // iconColor is required even when tinted is false, because this check runs first.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorStateList, "iconColor");
            if (imageResource != null) {
                drawable = (imageResource.resId != -1) ? androidx.core.content.ContextCompat.getDrawable(context, imageResource.resId) : null;
            } else {
                drawable = null;
            }
            if (drawable != null && tinted) {
                // mutate() gives this drawable its own state, so the color filter does not tint
                // other drawables loaded from the same resource.
                drawable = drawable.mutate();
                drawable.setColorFilter(colorStateList.getDefaultColor(), PorterDuff.Mode.SRC_IN);
            }
            return drawable;
        }
    }
}
