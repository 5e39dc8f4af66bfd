/*
 * Tracks pending requests by id and records, under its lock, when that map has emptied.
 */
package app.resolve.model;

import android.util.SparseArray;

/**
 * A connection to the messaging service: the requests waiting for an answer by id; when none is
 * left, the connection is let go.
 */
public final class MessengerIpcClient {
    public final SparseArray<IpcRequest<?>> pendingRequests = new SparseArray<>();
    private boolean idle;

    public synchronized void finishIfIdle() {
        if (pendingRequests.size() == 0) {
            // Nothing here sets idle back to false, so once a client is idle it stays idle.
            idle = true;
        }
    }

    public synchronized boolean isIdle() {
        return idle;
    }
}
