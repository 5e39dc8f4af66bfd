/*
 * Long-click listener that returns true on every long press, consuming it without taking any
 * action.
 */
package app.prilarex.ui;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public ConsumingLongClickListener(boolean enabled) {
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
