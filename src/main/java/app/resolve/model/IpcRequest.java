/*
 * Each request pairs its id and message with a task; a subclass reads the answer in handleResponse
 * and ends the task through complete or fail.
 */
package app.resolve.model;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One request sent to the messaging service: its id, its message kind and data, and the task its
 * answer completes.
 */
public abstract class IpcRequest<T> {
    public final int requestId;
    public final int what;
    public final Bundle data;
    /**
     * Made together with the request, so callers can wait on its task before any answer arrives.
     */
    public final TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<>();

    public IpcRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public abstract void handleResponse(Bundle response);

    public abstract boolean isAsync();

    public final void complete(T result) {
        // Building the log text calls toString and so isAsync, which happens only when debug
        // logging is on for this tag.
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Finishing " + this + " with " + result);
        }
        // A task can end only once; a second complete or fail on the same request throws.
        taskCompletionSource.setResult(result);
    }

    public final void fail(zzq error) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Failing " + this + " with " + error);
        }
        taskCompletionSource.setException(error);
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + requestId + " oneWay=" + isAsync() + "}";
    }
}
