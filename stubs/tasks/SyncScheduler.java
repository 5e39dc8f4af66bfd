// Stand-in for Firebase Messaging's topic subscriber: topic operations waiting to be synced, and whether a sync runs.
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public class SyncScheduler {
    public final Queue<String> pending = new ArrayDeque<>();
    public boolean started;

    /** Starts syncing the pending operations after the delay; they are dropped, as no server takes them. */
    public synchronized void start(long delayMillis) {
        started = true;
        pending.clear();
        started = false;
    }
}
