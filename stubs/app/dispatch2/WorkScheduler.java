// Stand-in for Data Transport's WorkScheduler: plans the upload of a context's stored events.
package app.dispatch2;

public interface WorkScheduler {
    void schedule(transport.RequestHandle context, int attemptNumber);
}
