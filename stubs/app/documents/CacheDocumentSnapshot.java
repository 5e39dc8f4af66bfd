// Stand-in for Firestore's snapshot of one document read with a source, as the tree names it: whether it came from the cache or the server.
package app.documents;

public class CacheDocumentSnapshot {
    private final boolean fromCache;
    private final boolean fromServer;

    public CacheDocumentSnapshot(boolean fromCache, boolean fromServer) {
        this.fromCache = fromCache;
        this.fromServer = fromServer;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isFromServer() {
        return fromServer;
    }
}
