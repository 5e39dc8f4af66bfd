// Stand-in for com.google.firebase.firestore.model.SnapshotVersion (Firestore internals): the version of a document, a point in time.
package com.google.firebase.firestore.model;

import com.google.firebase.Timestamp;

/**
 * Order, equality and hash all come from the wrapped Timestamp; NONE is the zero instant.
 */
public final class SnapshotVersion implements Comparable<SnapshotVersion> {

    public static final SnapshotVersion NONE = new SnapshotVersion(new Timestamp(0, 0));

    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SnapshotVersion && timestamp.equals(((SnapshotVersion) other).timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}
