/*
 * Static helpers for views built in code: one makes ConstraintLayout parameters from a width and a
 * height, the other swaps a color's alpha byte through ColorUtils.
 */
package helpers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;

/**
 * Layout parameters and colors of the screens built in code.
 */
public final class LayoutHelpers {

    private LayoutHelpers() {
    }

    /** Parameters of a child of parent with the given width and height (0 is match-constraint). */
    public static ConstraintLayout.LayoutParams constraintParams(ConstraintLayout parent, int width, int height) {
        // The result holds only the size and no constraints, so the caller must still connect it
        // before the child is placed.
        return new ConstraintLayout.LayoutParams(width, height);
    }

    /** The color with its alpha replaced, 0 to 255. */
    public static int withAlpha(int color, int alpha) {
        // Only the top byte changes, so 0xFF336699 with alpha 128 becomes 0x80336699; ColorUtils
        // throws IllegalArgumentException for alpha outside 0 to 255.
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
