/*
 * Holds the Listener whose onEvent receives an event's category, name and value.
 */
package app.util3;

/**
 * Passes ad events to its listener.
 */
public final class AdEventHandler {
    public final Listener listener;

    public AdEventHandler(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onEvent(String category, String name, Object value);
    }
}
