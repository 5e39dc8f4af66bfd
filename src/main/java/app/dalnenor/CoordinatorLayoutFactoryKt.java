/*
 * Creates a CoordinatorLayout from a context and an optional attribute set, and assigns it the
 * given view id before returning it.
 */
package app.dalnenor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorLayoutFactoryKt {
    public static final CoordinatorLayout createCoordinatorLayout(Context context, AttributeSet attrs, int id) {
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context, attrs);
        coordinatorLayout.setId(id);
        return coordinatorLayout;
    }
}
