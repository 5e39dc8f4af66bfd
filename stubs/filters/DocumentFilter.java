// Stand-in for Firestore's query matcher as the tree names it (DocumentFilter): whether a cached document matches a query.
package filters;

import cache.CacheEntry;

public interface DocumentFilter {
    boolean matches(CacheEntry entry);
}
