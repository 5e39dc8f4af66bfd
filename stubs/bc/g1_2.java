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

    /** The same target with another last limbo-free snapshot. */
    public g1_2 a(Object lastLimboFreeSnapshot) {
        return new g1_2(targetId, sequenceNumber, e);
    }
}
