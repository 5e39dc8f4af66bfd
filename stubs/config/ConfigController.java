// Stand-in for Firebase Remote Config's FirebaseRemoteConfig as the tree names it: the fetched and the active configs and the executor that activates.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import configmodel.ConfigContent;

public final class ConfigController {
    public final ConfigStore activeConfigs = new ConfigStore();
    public final ConfigStore fetchedConfigs = new ConfigStore();
    public final Executor executor;

    public ConfigController(Executor executor) {
        this.executor = executor;
    }

    /** Holds one config set in memory. */
    public static final class ConfigStore {
        private ConfigContent content;

        /**
         * Keeps the set in memory only; Remote Config's cache also writes it to a file.
         */
        public synchronized Task<ConfigContent> put(ConfigContent content) {
            this.content = content;
            return Tasks.forResult(content);
        }

        public synchronized void clear() {
            content = null;
        }
    }
}
