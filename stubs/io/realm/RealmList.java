package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Stands in for Realm's io.realm.RealmList: a plain list while unmanaged, and once managed a view
 * of a list field of an object in the store (links to objects, or plain values). The generated
 * code calls o (isManaged).
 */
public class RealmList<E> extends AbstractList<E> {
    private final ArrayList<E> unmanaged;
    private final BaseRealm realm;
    private final OsList osList;
    public final Class<E> clazz;
    private final String className;

    public RealmList() {
        this.unmanaged = new ArrayList<>();
        this.realm = null;
        this.osList = null;
        this.clazz = null;
        this.className = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        if (objects == null) throw new IllegalArgumentException("The objects argument cannot be null");
        unmanaged.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanaged = null;
        this.realm = realm;
        this.osList = osList;
        this.clazz = clazz;
        this.className = osList.getType() == RealmFieldType.LIST ? osList.getTargetTable().getClassName() : null;
    }

    public RealmList(String className, OsList osList, BaseRealm realm) {
        this.unmanaged = null;
        this.realm = realm;
        this.osList = osList;
        this.clazz = null;
        this.className = className;
    }

    public OsList getOsList() {
        return osList;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean o() {
        return isManaged();
    }

    public boolean isValid() {
        if (realm == null) return true;
        return !realm.isClosed() && osList.isValid();
    }

    private boolean links() {
        return osList.getType() == RealmFieldType.LIST;
    }

    private void check() {
        realm.checkIfValid();
    }

    @Override
    public int size() {
        if (realm == null) return unmanaged.size();
        check();
        return (int) osList.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        if (realm == null) return unmanaged.get(location);
        check();
        if (links()) return realm.get(clazz, className, osList.getObjectKey(location));
        Object v = osList.getValue(location);
        if (v instanceof Long && clazz != null && clazz != Long.class) {
            long x = (Long) v;
            if (clazz == Integer.class) v = (int) x;
            else if (clazz == Short.class) v = (short) x;
            else if (clazz == Byte.class) v = (byte) x;
        }
        return (E) v;
    }

    /** The key of an element in this list's realm, copying an unmanaged object into it first. */
    private long keyOf(E object) {
        if (object == null) throw new IllegalArgumentException("RealmList does not accept null values.");
        RealmModel model = (RealmModel) object;
        if (model instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) model).realmGet$proxyState();
            if (state.getRealm$realm() != null && state.getRealm$realm().sameRealm(realm)) {
                return state.getRow$realm().getObjectKey();
            }
            if (model instanceof DynamicRealmObject) {
                throw new IllegalArgumentException("Cannot copy DynamicRealmObject between Realm instances.");
            }
        }
        if (!(realm instanceof Realm)) throw new IllegalArgumentException("Cannot copy an object into a DynamicRealm.");
        Realm typed = (Realm) realm;
        Table table = osList.getTargetTable();
        RealmModel managed = table.getPrimaryKey() == Table.NO_MATCH ? typed.copyToRealm(model) : typed.copyToRealmOrUpdate(model);
        return ((RealmObjectProxy) managed).realmGet$proxyState().getRow$realm().getObjectKey();
    }

    @Override
    public boolean add(E object) {
        if (realm == null) return unmanaged.add(object);
        check();
        if (links()) osList.addRow(keyOf(object));
        else osList.addValue(object);
        modCount++;
        return true;
    }

    @Override
    public void add(int location, E object) {
        if (realm == null) {
            unmanaged.add(location, object);
            return;
        }
        check();
        if (location < 0 || location > size()) throw new IndexOutOfBoundsException("Invalid index " + location + ", size is " + size());
        if (links()) osList.insertRow(location, keyOf(object));
        else osList.insertValue(location, object);
        modCount++;
    }

    @Override
    public boolean addAll(Collection<? extends E> objects) {
        boolean changed = false;
        for (E e : objects) changed |= add(e);
        return changed;
    }

    @Override
    public E set(int location, E object) {
        if (realm == null) return unmanaged.set(location, object);
        check();
        E old = get(location);
        if (links()) osList.setRow(location, keyOf(object));
        else osList.setValue(location, object);
        return old;
    }

    @Override
    public E remove(int location) {
        if (realm == null) return unmanaged.remove(location);
        check();
        E old = get(location);
        osList.remove(location);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (realm == null) {
            unmanaged.clear();
            return;
        }
        check();
        osList.removeAll();
        modCount++;
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(size() - 1);
    }

    private void checkManaged() {
        if (realm == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        check();
    }

    /** Deletes the objects of the list from the realm; the list ends up empty. */
    public boolean deleteAllFromRealm() {
        checkManaged();
        if (!links()) throw new IllegalStateException("Only lists of objects can delete their objects.");
        if (osList.isEmpty()) return false;
        osList.deleteAll();
        modCount++;
        return true;
    }

    public RealmQuery<E> where() {
        checkManaged();
        if (!links()) throw new UnsupportedOperationException("Lists of values cannot be queried.");
        return new RealmQuery<>(realm, osList, clazz, className);
    }
}
