// Stand-in for Firestore's RemoteEvent (obfuscated name h_2): what one consistent watch snapshot changed.
package a6;

import java.util.Map;
import java.util.Set;

public final class h_2 {
    /** The snapshot version. */
    public final cc.s_2 b;
    /** Target id to its change. */
    public final Map<Integer, fc.w_2> c;
    /** Targets whose data no longer matches, by id. */
    public final Map<Integer, Object> d;
    /** Changed documents by key. */
    public final Map<cc.k_2, cc.o_2> e;
    /** Limbo documents now resolved. */
    public final Set<cc.k_2> f;

    public h_2(cc.s_2 snapshotVersion, Map<Integer, fc.w_2> targetChanges, Map<Integer, Object> targetMismatches,
               Map<cc.k_2, cc.o_2> documentUpdates, Set<cc.k_2> resolvedLimboDocuments) {
        this.b = snapshotVersion;
        this.c = targetChanges;
        this.d = targetMismatches;
        this.e = documentUpdates;
        this.f = resolvedLimboDocuments;
    }
}
