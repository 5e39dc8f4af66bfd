/*
 * Mutable state of one session. The start time is fixed at construction, the last ping can be
 * replaced, and pingCount and savedTimestamp start at 0 until they are updated.
 */
package app.util4;

/** One usage session of the app: when it started, its last ping and how often it was resumed. */
public final class SessionRecord {
    public final long startTimestamp;
    public Long lastPingTimestamp;
    public final Integer sessionIndex;
    public int pingCount;
    public long savedTimestamp;

    /** Bit 1 of mask leaves lastPingTimestamp null, bit 2 leaves sessionIndex null. */
    public SessionRecord(long startTimestamp, Long lastPingTimestamp, Integer sessionIndex, int mask) {
        this.startTimestamp = startTimestamp;
        // Mask 2 drops lastPingTimestamp and mask 4 drops sessionIndex; for example, mask 6 nulls
        // both and mask 0 keeps the given values.
        this.lastPingTimestamp = (mask & 2) != 0 ? null : lastPingTimestamp;
        this.sessionIndex = (mask & 4) != 0 ? null : sessionIndex;
    }

    /** Notes that the session's state was brought up to date now. */
    public void touch() {
        savedTimestamp = System.currentTimeMillis();
    }
}
