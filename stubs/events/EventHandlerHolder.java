// Stand-in for Firebase Components' Deferred: a value that may come later; handlers are called once it is there.
package events;

public interface EventHandlerHolder<T> {
    void addHandler(EventHandler<T> handler);

    /** Told when the value is there; callers name this call handle, onEvent or onResolved. */
    interface EventHandler<T> {
        /**
         * Override at least one: the three defaults call one another endlessly.
         */
        default void handle(EventData<T> data) {
            onEvent(data);
        }

        default void onEvent(EventData<T> data) {
            onResolved(data);
        }

        default void onResolved(EventData<T> data) {
            handle(data);
        }
    }
}
