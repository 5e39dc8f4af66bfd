// Stand-in for com.google.firebase.firestore.SnapshotMetadata (Firestore): whether a snapshot has pending writes or came from the cache.
package com.google.firebase.firestore;

/**
 * The four flag pairs hash to 0, 1, 2 and 3, so equal objects always share a hash.
 */
public final class SnapshotMetadata {

    private final boolean hasPendingWrites;
    private final boolean isFromCache;

    SnapshotMetadata(boolean hasPendingWrites, boolean isFromCache) {
        this.hasPendingWrites = hasPendingWrites;
        this.isFromCache = isFromCache;
    }

    public boolean hasPendingWrites() {
        return hasPendingWrites;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SnapshotMetadata && ((SnapshotMetadata) other).hasPendingWrites == hasPendingWrites && ((SnapshotMetadata) other).isFromCache == isFromCache;
    }

    @Override
    public int hashCode() {
        return (hasPendingWrites ? 2 : 0) + (isFromCache ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{hasPendingWrites=" + hasPendingWrites + ", isFromCache=" + isFromCache + "}";
    }
}
