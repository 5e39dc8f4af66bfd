// Stand-in for Firestore's TargetData (obfuscated name g1_2): what the local store keeps of a listened query, with its resume token.
package bc;

public final class g1_2 {
    public final int targetId;
    public final long sequenceNumber;
    /** The resume token of the last consistent snapshot. */
    public final Object e;

    public g1_2(int targetId, long sequenceNumber, Object resumeToken) {
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.e = resumeToken;
    }

    /** The same target as of another sequence number. */
    public g1_2 c(long newSequenceNumber) {
        return new g1_2(targetId, newSequenceNumber, e);
    }

    /** The same target with a new resume token, taken at the snapshot version. */
    public g1_2 b(Object resumeToken, Object snapshotVersion) {
        // The snapshot version is ignored in this stub, whereas Firestore's TargetData stores it
        // together with the new token.
        return new g1_2(targetId, sequenceNumber, resumeToken);
    }

    /** The same target with another last limbo-free snapshot. */
    public g1_2 a(Object lastLimboFreeSnapshot) {
        return new g1_2(targetId, sequenceNumber, e);
    }
}
