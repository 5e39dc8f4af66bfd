/*
 * Starts false; the atomic lets threads read and change it without a lock.
 */
package app.tasks2;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether session tracking is switched on. */
public final class EnabledState {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private EnabledState() {
    }
}
