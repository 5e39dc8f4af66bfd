package app.sync2;

import java.util.List;

import execution.ExecutionContext;
import execution.ProfileUpdateListener;

import updates.KeyHolder;
import updates.ListUpdateHandler;

import holders.ContextHolder;

import cache.CacheStore;
import cache.CacheStoreImpl;

/**
 * Appends the key of every edge to the end of the atomic operation when that value is a list, and
 * returns the same object.
 */
public class ListSyncer implements ListUpdateHandler {

    @Override
    public Object applyUpdates(String key, ProfileUpdateListener listener, Object atomicOperation, ExecutionContext executionContext, List<KeyHolder> edges) {
        CacheStore cs = ((ContextHolder) executionContext).config.cacheStore;
        // A null or empty edge list leaves the operation unchanged.
        if (edges != null && edges.size() > 0) {
            for (KeyHolder edge : edges) {
                CacheStoreImpl store = (CacheStoreImpl) cs;
                // only lists get the value appended at their end
                if (atomicOperation instanceof List) {
                    // Writing at index length(...) puts each key after the current last element,
                    // so edges are added in list order.
                    store.setIndex(atomicOperation, store.length(atomicOperation), edge.getKey());
                }
            }
        }
        return atomicOperation;
    }
}
