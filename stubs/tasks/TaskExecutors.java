// Stand-in for Play services Tasks' internal TaskExecutors as the tree names it: the executor that runs a listener at once on the calling thread.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor executor = Runnable::run;

    private TaskExecutors() {
    }
}
