/*
 * Creates an empty ConstraintLayout for a context and gives it the requested view id, so it can be
 * found, or constrained against, by that id.
 */
package app.dalnenor;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutFactoryKt {
    public static final ConstraintLayout createConstraintLayout(Context context, int id) {
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(id);
        return constraintLayout;
    }
}
