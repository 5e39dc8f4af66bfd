// Stand-in for Firebase Storage's StorageTask state as the tree names it (TaskState): the snapshot listeners are told.
package app.temperature.chart;

public final class TaskState {
    private TaskState() {
    }

    public static class Snapshot {
    }
}
