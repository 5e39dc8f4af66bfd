/*
 * Eager singleton holding one JsonSmartMappingProvider, created with the instance and shared
 * through INSTANCE.
 */
package jsonpath;

import com.jayway.jsonpath.spi.mapper.JsonSmartMappingProvider;
import com.jayway.jsonpath.spi.mapper.MappingProvider;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final MappingProvider provider;

    public ConfigHolder() {
        this.provider = new JsonSmartMappingProvider();
    }
}
