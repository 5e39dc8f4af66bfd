/*
 * Evaluates a JsonPath expression against a JSON string and keeps compiled paths in a shared LRU
 * cache of up to 400 entries, so repeated path and filter combinations are not compiled again.
 * Each call parses the JSON with the default configuration, finds or compiles the path, updates
 * the cache's recency order and reads the result through a ReadContext. Any exception, checked or
 * not, is rethrown unchanged.
 */
package json.path;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Map;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.internal.Utils;
import com.jayway.jsonpath.internal.path.CompiledPath;
import com.jayway.jsonpath.internal.path.PathCompiler;

import jsonpath.ReadContext;

import lru.LruMap;

import pathcache.PathCacheHolder;

public class JsonPathQuery {
    public final CompiledPath compiledPath;

    public JsonPathQuery(String path, Predicate[] filters) {
        this.compiledPath = (CompiledPath) PathCompiler.compile(path, filters);
    }

    public static Object query(String json, String path, Predicate... filters) {
        try {
            Configuration configuration = Configuration.defaultConfiguration();
            Utils.notEmpty(json, "json string can not be null or empty");
            Object jsonObject = configuration.jsonProvider().parse(json);
            ReadContext readContext = new ReadContext(jsonObject, configuration);
            Utils.notEmpty(path, "path can not be null or empty");
            // Lazily create the shared cache of compiled paths
            if (PathCacheHolder.cache == null) {
                synchronized (PathCacheHolder.class) {
                    if (PathCacheHolder.cache == null) {
                        PathCacheHolder.cache = new LruMap(400);
                    }
                }
            }
            LruMap cache = PathCacheHolder.cache;
            String trimmedPath = path.trim();
            // Example: the path " $.a " with no filters gives the key "$.a[]", so paths that
            // differ only in outer spaces share one entry, while filters count through their
            // toString.
            String cacheKey = Utils.concat(trimmedPath, new LinkedList<>(Arrays.asList(filters)).toString());
            JsonPathQuery cached = (JsonPathQuery) ((Map) cache.map).get(cacheKey);
            if (cached != null) {
                cache.markUsed(cacheKey);
            }
            Object result;
            if (cached != null) {
                result = readContext.read(cached);
            } else {
                // Checked again after trimming, so a path made only of spaces is rejected here on
                // a cache miss.
                Utils.notEmpty(trimmedPath, "json can not be null or empty");
                JsonPathQuery created = new JsonPathQuery(trimmedPath, filters);
                // If the key was already present, the entry is replaced and only its recency is
                // refreshed; otherwise it is registered as a new key in the recency order.
                if ((JsonPathQuery) ((Map) cache.map).put(cacheKey, created) != null) {
                    cache.markUsed(cacheKey);
                } else {
                    cache.addKey(cacheKey);
                }
                // Drop the least recently used entry once the capacity is exceeded
                if (((Map) cache.map).size() > cache.capacity) {
                    ((Map) cache.map).remove(cache.eldestKey());
                }
                result = readContext.read(created);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
