// Stand-in for Data Transport's TransportRuntime as the scheduler names it (EventRuntime); only its name is used, for the logger.
package runtime;

public final class EventRuntime {
    private EventRuntime() {
    }
}
