/*
 * Gives the app one shared cached thread pool, which makes threads as needed and reuses idle ones;
 * the holder cannot be instantiated.
 */
package app.channel;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ObjectRef {

    // Runs the Task listeners of the reminder and push jobs off the main thread; those jobs block
    // in Tasks.await until the listeners finish.
    public static final Executor executor = Executors.newCachedThreadPool();

    private ObjectRef() {
    }
}
