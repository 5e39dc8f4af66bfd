/*
 * The counter is static and so shared by all instances, while each client keeps its own map of
 * waiting tasks by string key.
 */
package app.resolve.model;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls to the messaging service waiting for an answer, by key; each call takes the next request
 * number.
 */
public final class RpcClient {
    public static int requestCounter;

    public final Map<String, TaskCompletionSource<?>> pendingRequests = new HashMap<>();
}
