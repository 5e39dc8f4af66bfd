/*
 * Holds two shared executors: a cached pool that reuses idle threads and adds new ones as needed,
 * and one that runs each task inline.
 */
package app.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executor that background steps run on when none is given.
 */
public final class ExecutorHolder {
    public static final Executor defaultExecutor = Executors.newCachedThreadPool();
    /** Runs each task at once on the calling thread. */
    public static final Executor directExecutor = Runnable::run;

    private ExecutorHolder() {
    }
}
