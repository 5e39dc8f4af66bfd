/*
 * Holds one-shot Runnables in a shared static list until dispatch runs them. dispatch snapshots
 * and empties the list before running anything, so a callback added while a batch runs waits for
 * the next dispatch. If one callback throws, the rest of that batch are dropped.
 */
package app.upload;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks that wait for the registry to be dispatched; each runs once.
 */
public final class CallbackRegistry {
    public static final CallbackRegistry INSTANCE = new CallbackRegistry();
    public static final List<Runnable> callbacks = new ArrayList<>();

    private CallbackRegistry() {
    }

    public static synchronized void dispatch() {
        List<Runnable> pending = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Runnable callback : pending) {
            callback.run();
        }
    }
}
