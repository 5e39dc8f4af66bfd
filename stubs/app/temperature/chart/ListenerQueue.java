// Stand-in for Firebase Storage's TaskListenerImpl as the tree names it (ListenerQueue): how a queued listener is told.
package app.temperature.chart;

public final class ListenerQueue {
    private ListenerQueue() {
    }

    /** Tells a listener of a snapshot. */
    public interface Dispatcher {
        void attach(Object listener, Object snapshot);
    }
}
