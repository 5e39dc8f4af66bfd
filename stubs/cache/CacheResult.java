// Stand-in for Remote Config's ConfigContainer as the tree names it (CacheResult): the config stored in a cache file.
package cache;

import java.util.Map;

public class CacheResult {
    public final Map<String, String> configs;

    public CacheResult(Map<String, String> configs) {
        this.configs = configs;
    }
}
