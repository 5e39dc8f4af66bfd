/*
 * Click listener whose onClick ignores every click and returns without side effects.
 */
package app.prilarex.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
