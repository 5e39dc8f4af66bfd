/*
 * Runnable singleton that calls flush(true) on every listener in ListenerRegistry, then clears the
 * registry's flushing flag in a finally block, even if a listener throws.
 */
package app.upload;

public final class ListenerFlushTask implements Runnable {
    public static final ListenerFlushTask INSTANCE = new ListenerFlushTask();

    @Override
    public final void run() {
        ListenerRegistry listenerRegistry = ListenerRegistry.INSTANCE;
        try {
            for (ListenerRegistry.FlushListener flushListener : ListenerRegistry.listeners) {
                flushListener.flush(true);
            }
        } finally {
            ListenerRegistry.flushing.set(false);
        }
    }
}
