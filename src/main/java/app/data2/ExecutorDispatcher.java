/*
 * Hands each event to an Executor by wrapping it, with its context and listener, in a
 * DispatchRunnable, so schedule does not do the work on the caller's thread. The fields are public
 * so collaborators given this dispatcher, such as AsyncTaskHandler's execute, can read writer and
 * repository directly.
 */
package app.data2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.dispatch2.WorkScheduler;
import app.tasks.EventStore;

import backend.BackendStore;

import jobs.DispatchRunnable;

import runtime.DisplayUtils;
import runtime.EventRuntime;
import runtime.RequestHandle;

import sync.SyncGuard;

import transport.TaskListener;

public class ExecutorDispatcher implements EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());
    public final SyncGuard cache;
    public final Executor executor;
    public final WorkScheduler repository;
    public final EventStore writer;

    public final BackendStore store;

    public ExecutorDispatcher(Executor executor, BackendStore store, WorkScheduler workScheduler, EventStore eventStore, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.repository = workScheduler;
        this.writer = eventStore;
        this.cache = guard;
    }

    @Override
    public void schedule(RequestHandle context, DisplayUtils event, TaskListener callback) {
        // Returns as soon as the runnable is handed to the executor; DispatchRunnable gets this
        // dispatcher plus context, callback and event, in that argument order.
        this.executor.execute(new DispatchRunnable(this, context, callback, event));
    }
}
