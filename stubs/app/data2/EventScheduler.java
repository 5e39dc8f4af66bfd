// Stand-in for Data Transport's Scheduler as the tree names it (EventScheduler): stores an event and plans its upload.
package app.data2;

public interface EventScheduler {
    void schedule(runtime.RequestHandle context, runtime.DisplayUtils event, transport.TaskListener callback);
}
