// Stand-in for Firestore's LocalStore (obfuscated name m_2) as the tree's merged callbacks reach into it: its
// persistence, reference set, target cache and targets. The app keeps its data in the in-memory Firestore stand-in, so
// these hold only what a callback puts in them.
package bc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class m_2 {
    /** How many limbo documents are resolved at a time. */
    public static final int n = 100;

    public final Persistence a = new Persistence();
    public final ReferenceSet h = new ReferenceSet();
    public final TargetCache i = new TargetCache();
    public final Map<Integer, g1_2> j = new HashMap<>();
    public final MutationQueue c = new MutationQueue();
    public final OverlayCache d = new OverlayCache();
    public final j_2 f_4 = new j_2();
    public final RemoteDocumentCache e = new RemoteDocumentCache();

    /** The documents as the backend last sent them. */
    public static final class RemoteDocumentCache {
        private final Map<cc.k_2, cc.o_2> documents = new HashMap<>();

        /** The documents of the keys; a key never seen gives an invalid document. */
        public synchronized Map<cc.k_2, cc.o_2> f(Iterable<cc.k_2> keys) {
            Map<cc.k_2, cc.o_2> result = new HashMap<>();
            for (cc.k_2 key : keys) {
                cc.o_2 document = documents.get(key);
                result.put(key, document != null ? document : new cc.o_2(key, cc.o_2.Kind.INVALID, cc.s_2.b, cc.s_2.b, null));
            }
            return result;
        }

        public synchronized void c(cc.o_2 document, cc.s_2 readTime) {
            document.e = readTime;
            documents.put(document.b, document);
        }

        public synchronized void removeAll(Iterable<cc.k_2> keys) {
            for (cc.k_2 key : keys) {
                documents.remove(key);
            }
        }
    }

    /** The local write batches not yet acknowledged. */
    public static final class MutationQueue {
        private final Map<Integer, dc.g_2> batches = new HashMap<>();

        public synchronized void add(dc.g_2 batch) {
            batches.put(batch.batchId, batch);
        }

        /** The batch with the id, or null. */
        public synchronized dc.g_2 h(int batchId) {
            return batches.get(batchId);
        }

        public synchronized void b(dc.g_2 batch) {
            batches.remove(batch.batchId);
        }

        /** Checks that no batch is held twice under different ids. */
        public synchronized void a() {
            for (Map.Entry<Integer, dc.g_2> entry : batches.entrySet()) {
                f.a_2.I(entry.getKey() == entry.getValue().batchId, "Mutation batch held under a wrong id");
            }
        }
    }

    /** The pending writes of each batch, laid over the documents. */
    public static final class OverlayCache {
        private final Map<Integer, Set<cc.k_2>> byBatch = new HashMap<>();

        public synchronized void d(int batchId) {
            byBatch.remove(batchId);
        }
    }

    /** Whether a target's new data is worth writing: a new resume token or an added or removed document. */
    public static boolean c(g1_2 oldData, g1_2 newData, Object change) {
        // This stub compares the tokens by reference and counts any non-null change, even one with
        // no documents, whereas Firestore counts the change's added, modified and removed
        // documents and also writes when the old token has grown stale.
        return oldData.e != newData.e || change != null;
    }

    public static final class Persistence {
        private final ReferenceDelegate delegate = new ReferenceDelegate();

        public ReferenceDelegate f() {
            return delegate;
        }

        /** Runs the action as one transaction. */
        public synchronized void k(String action, Runnable runnable) {
            // This stub runs the action directly, with no transaction and no new sequence number,
            // whereas Firestore's persistence wraps the action in a transaction.
            runnable.run();
        }
    }

    public static final class ReferenceDelegate {
        private final Set<cc.k_2> references = new HashSet<>();
        private long sequenceNumber;

        /** The sequence number of the current transaction. */
        public synchronized long g() {
            // sequenceNumber is never assigned here, so this always gives 0, whereas Firestore
            // gives the number of the running transaction.
            return sequenceNumber;
        }

        /** Marks the document as touched in the current transaction. */
        public synchronized void e(cc.k_2 key) {
            references.add(key);
        }

        /** Stops holding the document. */
        public synchronized void j(cc.k_2 key) {
            references.remove(key);
        }
    }

    public static final class ReferenceSet {
        private final Map<Integer, Set<cc.k_2>> byTarget = new HashMap<>();

        public synchronized void e(pb.e_2<cc.k_2> keys, int targetId) {
            Set<cc.k_2> set = byTarget.computeIfAbsent(targetId, id -> new HashSet<>());
            for (cc.k_2 key : keys) {
                set.add(key);
            }
        }

        public synchronized void r(pb.e_2<cc.k_2> keys, int targetId) {
            Set<cc.k_2> set = byTarget.get(targetId);
            if (set == null) {
                return;
            }
            for (cc.k_2 key : keys) {
                set.remove(key);
            }
        }
    }

    public static final class TargetCache {
        private final Map<Integer, g1_2> targets = new HashMap<>();
        private final Map<Integer, Set<cc.k_2>> keysByTarget = new HashMap<>();
        private cc.s_2 lastRemoteSnapshotVersion = cc.s_2.b;

        /** Removes the keys from the target. */
        public synchronized void b(Iterable<cc.k_2> keys, int targetId) {
            Set<cc.k_2> set = keysByTarget.get(targetId);
            if (set == null) return;
            for (cc.k_2 key : keys) set.remove(key);
        }

        /** Adds the keys to the target. */
        public synchronized void i(Iterable<cc.k_2> keys, int targetId) {
            Set<cc.k_2> set = keysByTarget.computeIfAbsent(targetId, id -> new HashSet<>());
            for (cc.k_2 key : keys) set.add(key);
        }

        public synchronized cc.s_2 h() {
            return lastRemoteSnapshotVersion;
        }

        public synchronized void d(cc.s_2 version) {
            lastRemoteSnapshotVersion = version;
        }

        public synchronized void a(g1_2 data) {
            targets.put(data.targetId, data);
        }
    }
}
