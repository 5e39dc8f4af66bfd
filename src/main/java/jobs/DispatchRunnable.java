/*
 * An AsyncTaskHandler built from the dispatcher, context and event is passed to
 * dispatcher.cache.runGuarded as its execute method. If that returns normally, the callback gets
 * onSchedule(null). If a RuntimeException escapes, it is logged as a warning with its message and
 * passed to onSchedule instead, so the caller learns the outcome either way.
 */
package jobs;

import app.data2.AsyncTaskHandler;
import app.data2.ExecutorDispatcher;
import runtime.DisplayUtils;
import runtime.RequestHandle;
import transport.TaskListener;

/**
 * Stores one event on the scheduler's executor, inside the store's critical section, and tells the
 * callback how that went.
 */
public final class DispatchRunnable implements Runnable {
    public final ExecutorDispatcher dispatcher;
    public final RequestHandle context;
    public final TaskListener callback;
    public final DisplayUtils event;

    public DispatchRunnable(ExecutorDispatcher dispatcher, RequestHandle context, TaskListener callback, DisplayUtils event) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void run() {
        // Only RuntimeException is caught; an Error leaves run without any onSchedule call.
        try {
            AsyncTaskHandler section = new AsyncTaskHandler(dispatcher, context, event);
            dispatcher.cache.runGuarded(section::execute);
            callback.onSchedule(null);
        } catch (RuntimeException e) {
            ExecutorDispatcher.LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }
}
