// Stand-in for Firebase Storage's task listener machinery as the tree names it (ChartEvents): how a listener is told of a task's state.
package app.temperature.chart;

public final class ChartEvents {
    private ChartEvents() {
    }

    /** Tells a listener of a task's result. */
    public interface ChartListener {
        void notifySuccess(Object listener, Object result);
    }
}
