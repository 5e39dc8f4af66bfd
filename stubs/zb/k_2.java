// Stand-in for Firestore's EventManager (obfuscated name k_2): the listeners of each query, over the sync engine.
package zb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class k_2 {
    public final g0_2 a;
    public final Map<c0_2, b_2> b = new HashMap<>();

    public k_2(g0_2 syncEngine) {
        this.a = syncEngine;
    }

    /** The listeners of one query. */
    public static final class b_2 {
        public final List<d0_2> a = new ArrayList<>();
    }
}
