/*
 * Answers the validity and managed checks, and deletes managed objects through the row in their
 * proxy state.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Stands in for Realm's io.realm.RealmObject, the base of the model classes: whether an object is
 * managed and valid, and deleting it from its realm.
 */
public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            BaseRealm realm = state.getRealm$realm();
            Row row = state.getRow$realm();
            return realm != null && !realm.isClosed() && row != null && row.isValid();
        }
        return object != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        // Always false in this stub, unlike Realm, where objects of a frozen realm report true.
        return false;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        Row row = state.getRow$realm();
        if (row == null) throw new IllegalStateException("Object malformed: missing Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        state.getRealm$realm().checkIfValid();
        row.checkIfAttached();
        row.getTable().remove(row.getObjectKey());
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }
}
