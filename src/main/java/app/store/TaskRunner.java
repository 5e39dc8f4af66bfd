/*
 * The default format is built once at class load and shared; the listener interface has a single
 * method, so a lambda can implement it.
 */
package app.store;

import transport.PayloadFormat;

/**
 * The event store's row readers and the payload format they assume.
 */
public final class TaskRunner {
    public static final PayloadFormat DEFAULT_FORMAT = new PayloadFormat("proto");

    private TaskRunner() {
    }

    /** Reads a value from a cursor or row. */
    public interface TaskRunnerListener {
        Object apply(Object input);
    }
}
