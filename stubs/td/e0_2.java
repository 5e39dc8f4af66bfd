// Stand-in for Firestore's WriteResult message (obfuscated name e0_2): one write's update time and transform results.
package td;

import java.util.List;

public final class e0_2 {
    /**
     * Firebase Timestamp here; the Firestore WriteResult message holds a protobuf Timestamp.
     */
    public final com.google.firebase.Timestamp updateTime;
    public final List<Object> transformResults;

    public e0_2(com.google.firebase.Timestamp updateTime, List<Object> transformResults) {
        this.updateTime = updateTime;
        this.transformResults = transformResults;
    }
}
