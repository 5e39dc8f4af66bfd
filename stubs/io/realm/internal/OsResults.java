package io.realm.internal;

import android.os.Handler;
import android.os.Looper;

import io.realm.OrderedCollectionChangeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Stands in for Realm's io.realm.internal.OsResults: the live result of a query over one table. It
 * runs the query again whenever the store has committed since the last run, and after each commit
 * it tells its listeners what was inserted, deleted and changed.
 */
public class OsResults implements OsSharedRealm.Observer {
    public static final int s = 0;

    /** Runs the query: the object keys of the result, in order. */
    public interface Query {
        List<Long> run();
    }

    /** The listeners of a result. */
    public static final class Observers {
        final List<ObservableCollection.a_2<?>> pairs = new ArrayList<>();

        public void a(ObservableCollection.a_2<?> pair) {
            if (!pairs.contains(pair)) pairs.add(pair);
        }

        public void b() {
            pairs.clear();
        }

        public boolean d() {
            return pairs.isEmpty();
        }

        public void remove(Object collection, Object listener) {
            pairs.removeIf(p -> p.collection == collection && p.listener == listener);
        }
    }

    public final long a;
    public final Observers q = new Observers();
    public final OsSharedRealm sharedRealm;
    public final Table table;
    private final Query query;
    private List<Long> keys;
    private long version = -1;
    private List<Long> delivered;
    private long deliveredVersion;
    private boolean listening;
    private boolean initialPending;
    private Handler handler;

    public OsResults(OsSharedRealm sharedRealm, Table table, Query query) {
        this.sharedRealm = sharedRealm;
        this.table = table;
        this.query = query;
        this.a = Util.register(this);
    }

    public OsResults(OsSharedRealm sharedRealm, Table table, long queryPtr) {
        this(sharedRealm, table, (Query) Util.take(queryPtr));
    }

    /** A query for the objects of the source table whose column links to the given row. */
    public static long nativeCreateResultsFromBacklinks(long sharedRealmPtr, long rowPtr, long sourceTablePtr, long columnKey) {
        UncheckedRow row = Util.lookup(rowPtr);
        Table source = Util.lookup(sourceTablePtr);
        Query q = () -> {
            List<Long> out = new ArrayList<>();
            for (Long key : source.keys()) {
                Object v = source.get(key, columnKey);
                if (v instanceof Long ? (Long) v == row.key : v instanceof List && ((List<?>) v).contains(row.key)) out.add(key);
            }
            return out;
        };
        return Util.hold(q);
    }

    /** The keys as of the store's current version. */
    public List<Long> keys() {
        long current = sharedRealm.store.mods;
        if (keys == null || version != current) {
            keys = new ArrayList<>(query.run());
            version = current;
        }
        return keys;
    }

    public long size() {
        return keys().size();
    }

    public long getKey(int index) {
        return keys().get(index);
    }

    public UncheckedRow getUncheckedRow(int index) {
        return table.getUncheckedRow(getKey(index));
    }

    public boolean isValid() {
        return !sharedRealm.isClosed();
    }

    /** Marks the first notification of an asynchronous query as INITIAL. */
    public void markAsync() {
        initialPending = true;
    }

    public void nativeStartListening(long ptr) {
        if (listening) return;
        listening = true;
        Looper looper = Looper.myLooper();
        // With no looper on the thread, updates run straight from the commit on the committing
        // thread instead of being posted, where Realm delivers through the thread's looper.
        handler = looper == null ? null : new Handler(looper);
        delivered = new ArrayList<>(keys());
        deliveredVersion = sharedRealm.store.version;
        sharedRealm.store.addObserver(this);
        if (initialPending) post(this::deliverInitial);
    }

    public void nativeStopListening(long ptr) {
        if (!listening) return;
        listening = false;
        sharedRealm.store.removeObserver(this);
    }

    private void post(Runnable r) {
        if (handler == null) r.run();
        else handler.post(r);
    }

    private void deliverInitial() {
        if (sharedRealm.isClosed()) nativeStopListening(a);
        if (!initialPending || !listening) return;
        initialPending = false;
        delivered = new ArrayList<>(keys());
        deliveredVersion = sharedRealm.store.version;
        notifyListeners(new ChangeSet(OrderedCollectionChangeSet.State.INITIAL, new int[0], new int[0], new int[0]));
    }

    @Override
    public void onCommit(long committed) {
        post(this::deliverUpdate);
    }

    private void deliverUpdate() {
        if (sharedRealm.isClosed()) nativeStopListening(a);
        if (!listening) return;
        if (initialPending) {
            deliverInitial();
            return;
        }
        List<Long> now = new ArrayList<>(keys());
        Map<Long, Integer> before = new HashMap<>();
        for (int i = 0; i < delivered.size(); i++) before.put(delivered.get(i), i);
        List<Integer> deletions = new ArrayList<>(), insertions = new ArrayList<>(), changes = new ArrayList<>();
        Map<Long, Integer> after = new HashMap<>();
        for (int i = 0; i < now.size(); i++) after.put(now.get(i), i);
        for (int i = 0; i < delivered.size(); i++) {
            if (!after.containsKey(delivered.get(i))) deletions.add(i);
        }
        for (int i = 0; i < now.size(); i++) {
            long key = now.get(i);
            if (!before.containsKey(key)) insertions.add(i);
            else if (table.lastChange(key) > deliveredVersion) changes.add(i);
        }
        delivered = now;
        deliveredVersion = sharedRealm.store.version;
        if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) return;
        // Realm's core computes this change set; here it comes from diffing the key lists.
        // Position i is a deletion when the old key at i is gone, an insertion when the new key at
        // i is new, and a change when that row was written after the last delivery. For example,
        // [5,7,9] to [7,9,11] gives deletions [0] and insertions [2].
        notifyListeners(new ChangeSet(OrderedCollectionChangeSet.State.UPDATE, ints(deletions), ints(insertions), ints(changes)));
    }

    private void notifyListeners(ChangeSet changeSet) {
        for (ObservableCollection.a_2<?> pair : new ArrayList<>(q.pairs)) {
            if (q.pairs.contains(pair)) pair.onChange(changeSet);
        }
    }

    private static int[] ints(List<Integer> list) {
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    /** The change set handed to the listeners. */
    public static final class ChangeSet implements OrderedCollectionChangeSet {
        private final State state;
        private final int[] deletions, insertions, changes;

        public ChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
            this.state = state;
            this.deletions = deletions;
            this.insertions = insertions;
            this.changes = changes;
        }

        @Override public State getState() { return state; }
        @Override public int[] getDeletions() { return deletions; }
        @Override public int[] getInsertions() { return insertions; }
        @Override public int[] getChanges() { return changes; }

        @Override
        public String toString() {
            return state + " deletions=" + Arrays.toString(deletions) + " insertions=" + Arrays.toString(insertions)
                    + " changes=" + Arrays.toString(changes);
        }
    }

    /**
     * Walks a snapshot of a result, so objects deleted while walking do not shift the rest; next()
     * reads the element at the position through get().
     */
    public abstract static class a_2<T> implements java.util.Iterator<T> {
        protected final OsResults iteratorOsResults;
        protected final List<Long> snapshot;
        protected int pos = -1;

        public a_2(OsResults osResults) {
            this.iteratorOsResults = osResults;
            this.snapshot = new ArrayList<>(osResults.keys());
        }

        @Override
        public boolean hasNext() {
            return pos + 1 < snapshot.size();
        }

        @Override
        public T next() {
            if (!hasNext()) throw new NoSuchElementException();
            pos++;
            return get(pos);
        }

        protected abstract T get(int pos);
    }
}
