// Stand-in for Firestore's SyncEngine (obfuscated name g0_2): the queries listened to and the targets behind them.
package zb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.grpc.Status;

public final class g0_2 {
    public final bc.m_2 a;
    public final RemoteStore b = new RemoteStore();
    public final Map<c0_2, e0_2> c = new HashMap<>();
    public final Map<Integer, List<c0_2>> d = new HashMap<>();

    public g0_2(bc.m_2 localStore) {
        this.a = localStore;
    }

    /** Checks that the engine is set up for the named action. */
    public void g(String action) {
        f.a_2.I(a != null, "Trying to call %s before setting callback", action);
    }

    /** Drops what is kept for a target once nothing listens to it. */
    public void l(int targetId, Status status) {
        d.remove(targetId);
    }

    /** The watch side: the targets it listens to on the server. */
    public static final class RemoteStore {
        private final java.util.Set<Integer> listened = new java.util.HashSet<>();

        public synchronized void m(int targetId) {
            listened.remove(targetId);
        }
    }
}
