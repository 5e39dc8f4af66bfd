// Stand-in for Firestore's MutationBatch (obfuscated name g_2): the local writes made together, by batch id, and the documents they touch.
package dc;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class g_2 {
    public final int batchId;
    private final Set<cc.k_2> keys;

    public g_2(int batchId, Set<cc.k_2> keys) {
        this.batchId = batchId;
        this.keys = Collections.unmodifiableSet(new LinkedHashSet<>(keys));
    }

    /** The keys of the documents the batch writes. */
    public Set<cc.k_2> b() {
        return keys;
    }
}
