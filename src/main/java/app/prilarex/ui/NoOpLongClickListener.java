package app.prilarex.ui;

import android.view.View;

/**
 * The flag passed in is ignored.
 */
public final class NoOpLongClickListener implements View.OnLongClickListener {
    public NoOpLongClickListener(boolean enabled) {
    }

    // Consumes the long click without doing anything
    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long press handled, so no plain click follows it.
        return true;
    }
}
