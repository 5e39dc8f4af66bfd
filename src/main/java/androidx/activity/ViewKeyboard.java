/*
 * Performs the same action as SoftInput.hide: it forwards to t_2.c, which uses the view's window
 * token.
 */
package androidx.activity;

import android.view.View;

/**
 * Hides the soft keyboard of a view's window.
 */
public final class ViewKeyboard {
    private ViewKeyboard() {
    }

    public static void hideSoftInput(View view) {
        t_2.c(view);
    }
}
