/*
 * Puts a view into a linear layout with a new LayoutParams of the given width and height, so no
 * two views ever share one params object; addView and addTo only forward to add.
 */
package app.firestore.callbacks;

import android.view.View;
import android.widget.LinearLayout;

/** Adds a view to a linear layout with the given width and height. */
public final class ContentAdder {
    private ContentAdder() {
    }

    /**
     * Width and height are pixel sizes or the LayoutParams MATCH_PARENT and WRAP_CONTENT
     * constants.
     */
    public static void add(int width, int height, LinearLayout layout, View view) {
        layout.addView(view, new LinearLayout.LayoutParams(width, height));
    }

    public static void addView(int width, int height, LinearLayout layout, View view) {
        add(width, height, layout, view);
    }

    public static void addTo(int width, int height, LinearLayout layout, View view) {
        add(width, height, layout, view);
    }
}
