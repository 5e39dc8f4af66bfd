// Stand-in for Firestore's core transaction as the tree names it (core.TaskExecutorHolder): the handle of one transaction attempt.
package core;

public final class TaskExecutorHolder {
}
