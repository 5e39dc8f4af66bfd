/*
 * Forwards to t_2.c, which does nothing when no input method manager is available.
 */
package androidx.activity;

import android.view.View;

/**
 * Hides the soft keyboard of a view's window.
 */
public final class SoftInput {
    private SoftInput() {
    }

    public static void hide(View view) {
        t_2.c(view);
    }
}
