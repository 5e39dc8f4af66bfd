package io.realm;

import io.realm.internal.OsList;

/**
 * Stands in for Realm's io.realm.ManagedListOperator: the element operations of a managed list of
 * one value type (a append, b check a value, c whether elements are objects, d get, f insert,
 * i set), written against the list's OsList in b.
 */
public abstract class ManagedListOperator<T> {
    protected final BaseRealm a;
    protected final OsList b;
    protected final Class<T> c;

    public ManagedListOperator(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.a = realm;
        this.b = osList;
        this.c = clazz;
    }

    public abstract void a(Object value);

    public abstract void b(Object value);

    public abstract boolean c();

    public abstract Object d(int index);

    public abstract void f(int index, Object value);

    public abstract void i(int index, Object value);
}
