// Stand-in for Data Transport's SynchronizationGuard as the tree names it: runs an action as one critical section.
package sync;

public interface SyncGuard {

    <T> T runGuarded(GuardedAction<T> action);

    /** An action run while the guard is held. */
    interface GuardedAction<T> {
        T run();
    }

    /** The same, under the library's method name. */
    interface CriticalSection<T> {
        T execute();
    }
}
