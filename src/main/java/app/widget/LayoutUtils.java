/*
 * Adds a text view to a linear layout with the given params, then returns new, unrelated params of
 * the given size for the caller's next child.
 */
package app.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutUtils {
    public static LinearLayout.LayoutParams addViewWithParams(LinearLayout layout, TextView view, LinearLayout.LayoutParams defaultParams, int width, int height) {
        layout.addView(view, defaultParams);
        return new LinearLayout.LayoutParams(width, height);
    }
}
