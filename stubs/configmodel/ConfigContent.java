// Stand-in for Firebase Remote Config's ConfigContainer as the tree names it: a set of config values and its version.
package configmodel;

import java.util.Collections;
import java.util.Map;

public final class ConfigContent {
    public final String version;
    public final Map<String, String> values;

    public ConfigContent(String version, Map<String, String> values) {
        this.version = version;
        this.values = values == null ? Collections.emptyMap() : values;
    }
}
