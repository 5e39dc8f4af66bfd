// Stand-in for com.google.firebase.firestore.SnapshotMetadata (Firestore): whether a snapshot has pending writes or came from the cache.
package com.google.firebase.firestore;

public final class SnapshotMetadata {

    public final boolean a;
    public final boolean b;

    SnapshotMetadata(boolean hasPendingWrites, boolean isFromCache) {
        this.a = hasPendingWrites;
        this.b = isFromCache;
    }

    public boolean hasPendingWrites() {
        return a;
    }

    public boolean isFromCache() {
        return b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SnapshotMetadata && ((SnapshotMetadata) other).a == a && ((SnapshotMetadata) other).b == b;
    }

    @Override
    public int hashCode() {
        return (a ? 2 : 0) + (b ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{hasPendingWrites=" + a + ", isFromCache=" + b + "}";
    }
}
