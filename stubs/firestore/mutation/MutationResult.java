// Stand-in for Firestore's internal MutationResult (com.google.firebase.firestore.model.mutation): the server's answer to a mutation.
package firestore.mutation;

import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firestore.v1.Value;

import java.util.List;

public final class MutationResult {

    public final SnapshotVersion version;
    public final List<Value> transformResults;

    public MutationResult(SnapshotVersion version, List<Value> transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
