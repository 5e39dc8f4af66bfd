// Stand-in for Firestore's TargetChange (obfuscated name w_2): what the watch stream changed for one target.
package fc;

import java.util.Set;

public final class w_2 {
    /** The resume token. */
    public final ae.c_2 a;
    /** Documents removed from the target. */
    public final Set<cc.k_2> c;
    /** Documents added to the target. */
    public final Set<cc.k_2> e;

    public w_2(ae.c_2 resumeToken, Set<cc.k_2> added, Set<cc.k_2> removed) {
        this.a = resumeToken;
        this.e = added;
        this.c = removed;
    }
}
