// Stand-in for Firebase Remote Config's fetch step (obfuscated name e_2): once the fetched config is cached, the fetch's response.
package h3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class e_2 implements SuccessContinuation<Object, ConfigFetchHandler.FetchResponse> {
    private final ConfigFetchHandler.FetchResponse response;

    public e_2(ConfigFetchHandler.FetchResponse response) {
        this.response = response;
    }

    @Override
    public Task<ConfigFetchHandler.FetchResponse> then(Object cached) {
        return Tasks.forResult(response);
    }
}
