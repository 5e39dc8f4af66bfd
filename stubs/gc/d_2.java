// Stand-in for Firestore's throttled executor (obfuscated name d_2): at most as many tasks run at once as it has permits.
package gc;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class d_2 implements Executor {
    public final Semaphore a;
    private final Executor executor;

    public d_2(int maxConcurrency, Executor executor) {
        this.a = new Semaphore(maxConcurrency);
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        if (a.tryAcquire()) {
            executor.execute(() -> {
                try {
                    command.run();
                } finally {
                    a.release();
                }
            });
        } else {
            command.run();
        }
    }
}
