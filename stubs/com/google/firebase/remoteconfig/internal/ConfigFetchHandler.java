// Stand-in for Firebase Remote Config's ConfigFetchHandler: this build has no Remote Config backend, so fetches fail.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** The fetch statuses. */
    public static final int[] j = {0, 1, 2};

    /** Where fetched configs are kept. */
    public final ConfigCache e = new ConfigCache();
    /** The executor the fetch continuations run on. */
    public final Executor c;
    /** The fetch state. */
    public final c_2 g;

    public ConfigFetchHandler(Executor executor, c_2 metadataClient) {
        this.c = executor;
        this.g = metadataClient;
    }

    /**
     * Ignores the cached configs and the interval and fails every call, while the library returns
     * the cached configs while they are still fresh.
     */
    public Task<FetchResponse> fetchIfCacheExpiredAndNotThrottled(Task<?> cachedConfigs, long minimumFetchInterval, Map<String, String> customHeaders) {
        return Tasks.forException(new FirebaseRemoteConfigClientException("There is no Remote Config backend in this build."));
    }

    /** Fetches from the backend; there is none. */
    public final FetchResponse a(String installationId, String installationToken, Date fetchTime, Map<String, String> customHeaders)
            throws FirebaseRemoteConfigClientException {
        throw new FirebaseRemoteConfigClientException("There is no Remote Config backend in this build.");
    }

    /** What a fetch gave: a status and, when it got one, a config. */
    public static final class FetchResponse {
        public final int a;
        public final Map<String, String> b;

        public FetchResponse(int status, Map<String, String> configs) {
            this.a = status;
            this.b = configs;
        }
    }

    /** The cache of fetched configs. */
    public static final class ConfigCache {
        private Map<String, String> configs;

        public synchronized Task<Map<String, String>> c(Map<String, String> fetched) {
            configs = fetched;
            return Tasks.forResult(fetched);
        }
    }
}
