// Stand-in for Firestore's SnapshotVersion (obfuscated name s_2): a point in time of the backend's data, ordered.
package cc;

public final class s_2 implements Comparable<s_2> {
    /** The version before any data. */
    public static final s_2 b = new s_2(0L, 0);

    public final long seconds;
    public final int nanos;

    /**
     * Accepts any nanos; Firestore's Timestamp rejects nanos outside 0 to 999,999,999.
     */
    public s_2(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public int compareTo(s_2 other) {
        int bySeconds = Long.compare(seconds, other.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof s_2 && ((s_2) o).seconds == seconds && ((s_2) o).nanos == nanos;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    @Override
    public String toString() {
        return "SnapshotVersion(seconds=" + seconds + ", nanos=" + nanos + ")";
    }
}
