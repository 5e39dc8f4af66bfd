/*
 * Adds a view to a LinearLayout with new layout params whose width is i7 and whose height is i10.
 */
package app.diary.ui;

import android.widget.LinearLayout;

public final class LinearLayoutHelper {
    public static void addViewWithSize(int i7, int i10, LinearLayout linearLayout, LinearLayout view) {
        linearLayout.addView(view, new LinearLayout.LayoutParams(i7, i10));
    }
}
