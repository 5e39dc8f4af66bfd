/*
 * A click listener that runs its action at most once per throttle interval and drops clicks that
 * arrive sooner.
 */
package app.extensions;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ThrottledClickListener implements View.OnClickListener {
    public final Function1<View, Unit> action;
    public int throttleMillis;
    public long lastClickTime;

    public ThrottledClickListener(int throttleMillis, Function1 action, int defaultMask) {
        // When bit 1 of defaultMask is set, the interval is 1000 ms and the passed value is
        // ignored.
        int interval = (defaultMask & 1) != 0 ? 1000 : throttleMillis;
        this.throttleMillis = interval;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that arrive within the throttle interval.
        if (SystemClock.elapsedRealtime() - lastClickTime < throttleMillis) return;
        // Only accepted clicks update lastClickTime. With 1000 ms, clicks at 0, 600 and 1100 ms
        // run the action at 0 and 1100 only.
        lastClickTime = SystemClock.elapsedRealtime();
        this.action.invoke(v);
    }
}
