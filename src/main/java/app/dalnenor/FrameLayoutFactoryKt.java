/*
 * Creates a FrameLayout for a context and assigns it the given view id before returning it.
 */
package app.dalnenor;

import android.content.Context;
import android.widget.FrameLayout;

public final class FrameLayoutFactoryKt {
    public static final FrameLayout createFrameLayout(Context context, int id) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(id);
        return frameLayout;
    }
}
