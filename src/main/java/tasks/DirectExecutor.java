/*
 * Runs each submitted Runnable at once on the calling thread, so execute returns only after the
 * runnable finishes. Both shared instances, and any other mode value, take the same path.
 */
package tasks;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor directExecutor = new DirectExecutor(0);
    public static final DirectExecutor inlineExecutor = new DirectExecutor(1);
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(java.lang.Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
