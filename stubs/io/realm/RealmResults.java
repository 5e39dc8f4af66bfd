/*
 * Wraps an OsResults whose keys are read afresh on each size, get and iteration, and turns keys
 * into objects through the realm. Aggregates and where() go back through a RealmQuery over the
 * same keys, and change listeners register on the OsResults.
 */
package io.realm;

import io.realm.internal.ObservableCollection;
import io.realm.internal.OsResults;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stands in for Realm's io.realm.RealmResults: the live result of a query. It reads its objects
 * from the store each time, so it follows later commits, and it tells its change listeners what
 * changed after each commit. The generated code reads its realm, class, class name and OsResults
 * as a, b, c and n.
 */
public class RealmResults<E> extends AbstractList<E> {
    public final BaseRealm a;
    public final Class<E> b;
    public final String c;
    public final OsResults n;

    public RealmResults(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        this.a = realm;
        this.b = clazz;
        this.c = osResults.table.getClassName();
        this.n = osResults;
    }

    public RealmResults(BaseRealm realm, OsResults osResults, String className) {
        this.a = realm;
        this.b = null;
        this.c = className;
        this.n = osResults;
    }

    /** The objects of a class whose field links to the given row. */
    public static <T extends RealmModel> RealmResults<T> createBacklinkResults(BaseRealm realm, Row row, Class<T> srcTableType, String srcFieldName) {
        UncheckedRow uncheckedRow = (UncheckedRow) row;
        Table table = realm.getSchema().getTable(srcTableType);
        long query = OsResults.nativeCreateResultsFromBacklinks(realm.sharedRealm.getNativePtr(), uncheckedRow.c, table.a_5, table.getColumnKey(srcFieldName));
        return new RealmResults<>(realm, new OsResults(realm.sharedRealm, table, query), srcTableType);
    }

    public static <T extends RealmModel> RealmResults<T> l(BaseRealm realm, Row row, Class<T> srcTableType, String srcFieldName) {
        return createBacklinkResults(realm, row, srcTableType, srcFieldName);
    }

    public Realm getRealm() {
        a.checkIfValid();
        if (!(a instanceof Realm)) throw new IllegalStateException("This method is only available for typed Realms");
        return (Realm) a;
    }

    public boolean isValid() {
        return !a.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    @Override
    public int size() {
        if (!isValid()) return 0;
        return (int) n.size();
    }

    @Override
    public E get(int location) {
        a.checkIfValid();
        return a.get(b, c, n.getKey(location));
    }

    @Override
    public Iterator<E> iterator() {
        return new a_2();
    }

    /** Walks a snapshot of the result, so deleting objects while walking is safe. */
    public class a_2 extends OsResults.a_2<E> {
        public a_2() {
            super(RealmResults.this.n);
        }

        @Override
        protected E get(int pos) {
            a.checkIfValid();
            return a.get(b, c, snapshot.get(pos));
        }
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(size() - 1);
    }

    public RealmQuery<E> where() {
        a.checkIfValid();
        return b != null ? new RealmQuery<>(this, b) : query();
    }

    @SuppressWarnings("unchecked")
    private RealmQuery<E> query() {
        return (RealmQuery<E>) new RealmQuery<>((RealmResults<DynamicRealmObject>) this, c);
    }

    // ---- aggregates ----

    private List<Object> values(String field) {
        a.checkIfValid();
        return where().valuesOf(n.keys(), field);
    }

    private Object extreme(String field, boolean max) {
        Object best = null;
        for (Object v : values(field)) {
            if (v == null) continue;
            double x = v instanceof Date ? ((Date) v).getTime() : ((Number) v).doubleValue();
            double y = best == null ? 0 : best instanceof Date ? ((Date) best).getTime() : ((Number) best).doubleValue();
            if (best == null || (max ? x > y : x < y)) best = v;
        }
        return best;
    }

    public Number max(String field) {
        return (Number) extreme(field, true);
    }

    public Number min(String field) {
        return (Number) extreme(field, false);
    }

    // ---- deleting ----

    public boolean deleteAllFromRealm() {
        a.checkIfValid();
        a.checkIfInTransaction();
        List<Long> keys = n.keys();
        if (keys.isEmpty()) return false;
        Table table = n.table;
        for (Long key : new java.util.ArrayList<>(keys)) table.remove(key);
        return true;
    }

    // ---- listeners ----

    private void addListener(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        a.checkIfValid();
        ((io.realm.internal.Capabilities) a.sharedRealm.capabilities).throwIfUnsupported("Listeners cannot be used on current thread.");
        n.q.a(new ObservableCollection.a_2<>(this, listener));
        n.nativeStartListening(n.a);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeAllChangeListeners() {
        // Unlike Realm, removing listeners here makes no check that the realm is open or that the
        // current thread can deliver notifications.
        n.q.b();
        n.nativeStopListening(n.a);
    }
}
