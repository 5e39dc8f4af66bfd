// Stand-in for Data Transport's critical section as the uploader's error path names it (EventGuard).
package events;

public final class EventGuard {
    private EventGuard() {
    }

    public interface EventHandler {
        Object dispatchErrors();
    }
}
