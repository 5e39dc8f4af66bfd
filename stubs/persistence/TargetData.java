// Stand-in for Firestore's TargetData as the garbage collector names it: a listened target and its sequence number.
package persistence;

public final class TargetData {
    public final int targetId;
    public final long sequenceNumber;

    public TargetData(int targetId, long sequenceNumber) {
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
    }
}
