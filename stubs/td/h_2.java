// Stand-in for Firestore's CommitResponse message (obfuscated name h_2): the commit time and the result of each write.
package td;

import java.util.List;

public final class h_2 {
    private final com.google.firebase.Timestamp commitTime;
    private final List<e0_2> writeResults;

    public h_2(com.google.firebase.Timestamp commitTime, List<e0_2> writeResults) {
        this.commitTime = commitTime;
        this.writeResults = writeResults;
    }

    /** The commit time. */
    public com.google.firebase.Timestamp O() {
        return commitTime;
    }

    /** The result of the write at the index. */
    public e0_2 Q(int index) {
        return writeResults.get(index);
    }

    /** How many write results there are. */
    public int R() {
        return writeResults.size();
    }
}
