/*
 * Shared static state for flushing: the registered FlushListeners and a flag that marks a flush in
 * progress. The copy-on-write list can be iterated while listeners are added or removed, and the
 * AtomicBoolean lets one thread claim the flush with compareAndSet.
 */
package app.upload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listeners told to flush what they hold, and whether a flush is under way.
 */
public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    public static final List<FlushListener> listeners = new CopyOnWriteArrayList<>();
    public static final AtomicBoolean flushing = new AtomicBoolean(false);

    private ListenerRegistry() {
    }

    public interface FlushListener {
        void flush(boolean force);
    }
}
