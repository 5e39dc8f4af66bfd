// Stand-in for Data Transport's TransportScheduleCallback: told when an event was stored, or why not.
package transport;

public interface TaskListener {
    void onSchedule(Exception error);
}
