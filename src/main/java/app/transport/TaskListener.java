/*
 * A single-method callback that receives the exception of a failed task.
 */
package app.transport;

/**
 * Told when a task failed.
 */
public interface TaskListener {
    void onFailure(Exception error);
}
