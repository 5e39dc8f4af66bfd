// Stand-in for Firebase Storage's progress and pause listeners as the tree names them (EventListener): told of a task's snapshot.
package app.temperature.chart;

public interface EventListener {
    void onEvent(TaskState.Snapshot snapshot);
}
