/*
 * Live results over a realm's objects. A factory builds results that follow backlinks from one
 * row, and other methods register listeners, remove them or turn the results into a query. The
 * listener methods share the native results and their listener set q: registering may start native
 * listening, and removal clears through q and always stops it.
 */
package io.realm;

import io.realm.internal.ObservableCollection;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.log.RealmLog;

public class n0_2<E> extends RealmResults<E> {
    public n0_2(BaseRealm baseRealm, OsResults osResults, String str) {
        super(baseRealm, osResults, str);
    }

    public n0_2(BaseRealm baseRealm, OsResults osResults, Class<E> cls) {
        super(baseRealm, osResults, cls);
    }

    // Results holding the objects of the given class that link to the row through the named field.
    public static <T extends RealmModel> n0_2<T> l(BaseRealm baseRealm, io.realm.internal.Row row, Class<T> cls, String str) {
        // The row must be an UncheckedRow, or this cast throws ClassCastException.
        UncheckedRow uncheckedRow = (UncheckedRow) row;
        Table table = baseRealm.u().j(cls);
        OsSharedRealm osSharedRealm = baseRealm.o;
        int ignored = OsResults.s;
        // The native call takes the realm pointer, the row's c, the class table's a_5 and the
        // value h looks up for str in that table, so str is resolved against the table of cls.
        return new n0_2<>(baseRealm, new OsResults(osSharedRealm, table, OsResults.nativeCreateResultsFromBacklinks(osSharedRealm.getNativePtr(), uncheckedRow.c, table.a_5, table.h(str))), cls);
    }

    // Registers a change listener on these results.
    public void k(RealmChangeListener<n0_2<E>> observer) {
        this.a.f();
        ((io.realm.internal.Capabilities) this.a.o.capabilities).throwIfUnsupported("Listeners cannot be used on current thread.");
        OsResults osResults = this.n;
        // Native listening starts only when q.d() holds, and before the new listener joins the
        // set.
        if (osResults.q.d()) {
            osResults.nativeStartListening(osResults.a);
        }
        // The wrapper pairs the observer with these results, so the callback receives this
        // instance.
        ObservableCollection.a_2 listener = new ObservableCollection.a_2<>(this, observer);
        osResults.q.a(listener);
    }

    // Drops the registered listeners and stops listening for changes.
    public void m() {
        // A closed realm only causes a logged warning, and removal still goes ahead.
        if (this.a.w()) {
            RealmLog.c("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.", this.a.c.c);
        }
        OsResults osResults = this.n;
        osResults.q.b();
        // Native listening stops even when no listener was registered.
        osResults.nativeStopListening(osResults.a);
    }

    // Starts a query on these results.
    public RealmQuery<E> n() {
        this.a.f();
        // When b is null, the query uses c and treats these results as holding DynamicRealmObject;
        // otherwise it uses b.
        if (this.b == null) {
            return new RealmQuery<>((n0_2<DynamicRealmObject>) this, this.c);
        }
        return new RealmQuery<>(this, this.b);
    }
}
