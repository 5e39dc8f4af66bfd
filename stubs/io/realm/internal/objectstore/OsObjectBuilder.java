/*
 * Values are held in a map keyed by column key, where a later add for the same column replaces the
 * earlier one, and reach the in-memory Table only when createNewObject or
 * updateExistingTopLevelObject runs, not through Realm's native builder; list handles from
 * nativeStartList stay in Util until nativeStopList takes them.
 */
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Realm's io.realm.internal.objectstore.OsObjectBuilder: collects the values of one
 * object and then creates it, or writes them onto the object with the same primary key. The short
 * names are the ones the generated proxies call.
 */
public class OsObjectBuilder {
    public final long c;
    private final Table table;
    private final boolean checkSameValues;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
        this.checkSameValues = flags != null && flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
        this.c = Util.register(this);
    }

    private void put(long columnKey, Object value) {
        values.put(columnKey, value);
    }

    public void addString(long columnKey, String value) { put(columnKey, value); }
    public void w(long columnKey, String value) { addString(columnKey, value); }
    public void addInteger(long columnKey, Integer value) { put(columnKey, value == null ? null : value.longValue()); }
    public void addInteger(long columnKey, Long value) { put(columnKey, value); }
    public void addInteger(long columnKey, long value) { put(columnKey, value); }
    public void j(long columnKey, Integer value) { addInteger(columnKey, value); }
    public void l(long columnKey, Long value) { addInteger(columnKey, value); }
    public void addBoolean(long columnKey, Boolean value) { put(columnKey, value); }
    public void b(long columnKey, Boolean value) { addBoolean(columnKey, value); }
    public void addDouble(long columnKey, Double value) { put(columnKey, value); }
    public void f(long columnKey, Double value) { addDouble(columnKey, value); }
    public void addDate(long columnKey, Date value) { put(columnKey, value == null ? null : new Date(value.getTime())); }
    public void c(long columnKey, Date value) { addDate(columnKey, value); }
    public void addByteArray(long columnKey, byte[] value) { put(columnKey, value); }
    public void addNull(long columnKey) { put(columnKey, null); }

    public void addObject(long columnKey, RealmModel value) {
        put(columnKey, value == null ? null : keyOf(value));
    }

    public <T extends RealmModel> void addObjectList(long columnKey, List<T> list) {
        ArrayList<Object> keys = new ArrayList<>();
        if (list != null) {
            for (T item : list) keys.add(keyOf(item));
        }
        put(columnKey, keys);
    }

    public <T extends RealmModel> void u(long columnKey, List<T> list) {
        addObjectList(columnKey, list);
    }

    private void addValueList(long columnKey, List<?> list) {
        put(columnKey, list == null ? new ArrayList<>() : new ArrayList<Object>(list));
    }

    public void addLongList(long columnKey, List<Long> list) { addValueList(columnKey, list); }
    public void n(long columnKey, List<Long> list) { addLongList(columnKey, list); }

    private static long keyOf(RealmModel object) {
        return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }

    /** Creates the object with every collected value. */
    public UncheckedRow createNewObject() {
        long pk = table.getPrimaryKey();
        long key = pk == Table.NO_MATCH ? table.createObject() : table.createObjectWithPrimaryKey(values.get(pk));
        write(key, false);
        return table.getUncheckedRow(key);
    }

    public UncheckedRow y() {
        return createNewObject();
    }

    /** Writes the values onto the object with the same primary key, creating it if there is none. */
    public void updateExistingTopLevelObject() {
        long pk = table.getPrimaryKey();
        if (pk == Table.NO_MATCH) throw new IllegalStateException(table.getClassName() + " has no primary key.");
        long key = table.findFirst(pk, Table.toStored(table.getColumnType(pk), values.get(pk)));
        if (key == Table.NO_MATCH) {
            createNewObject();
            return;
        }
        write(key, checkSameValues);
    }

    public void updateExistingObject() {
        updateExistingTopLevelObject();
    }

    public void D() {
        updateExistingTopLevelObject();
    }

    private void write(long key, boolean onlyChanged) {
        for (Map.Entry<Long, Object> e : values.entrySet()) {
            if (e.getKey() == table.getPrimaryKey()) continue;
            RealmFieldType type = table.getColumnType(e.getKey());
            Object v = e.getValue();
            if (v instanceof List) {
                ArrayList<Object> list = new ArrayList<>();
                for (Object item : (List<?>) v) list.add(element(type, item));
                v = list;
            } else {
                v = Table.toStored(type, v);
            }
            if (onlyChanged && sameValue(table.get(key, e.getKey()), v)) continue;
            table.set(key, e.getKey(), v);
        }
    }

    private static Object element(RealmFieldType listType, Object item) {
        if (item == null) return null;
        switch (listType) {
            case INTEGER_LIST:
            case LIST:
                return ((Number) item).longValue();
            case FLOAT_LIST: return ((Number) item).floatValue();
            case DOUBLE_LIST: return ((Number) item).doubleValue();
            case DATE_LIST: return new Date(((Date) item).getTime());
            default: return item;
        }
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) {
                if (!Table.same(x.get(i), y.get(i))) return false;
            }
            return true;
        }
        return Table.same(a, b);
    }

    // The "native" list and value calls of the generated code.

    public static long nativeStartList(long size) {
        return Util.hold(new ArrayList<Object>());
    }

    public static void nativeStopList(long builderPtr, long columnKey, long listPtr) {
        OsObjectBuilder builder = Util.lookup(builderPtr);
        List<Object> list = Util.take(listPtr);
        builder.put(columnKey, list);
    }

    private static void addItem(long listPtr, Object item) {
        List<Object> list = Util.lookup(listPtr);
        list.add(item);
    }

    public static void nativeAddNullListItem(long listPtr) { addItem(listPtr, null); }
    public static void nativeAddStringListItem(long listPtr, String value) { addItem(listPtr, value); }
    public static void nativeAddIntegerListItem(long listPtr, long value) { addItem(listPtr, value); }
    public static void nativeAddByteArrayListItem(long listPtr, byte[] value) { addItem(listPtr, value); }

    public static void nativeAddNull(long builderPtr, long columnKey) {
        OsObjectBuilder builder = Util.lookup(builderPtr);
        builder.addNull(columnKey);
    }

    public static void nativeAddByteArray(long builderPtr, long columnKey, byte[] value) {
        OsObjectBuilder builder = Util.lookup(builderPtr);
        builder.addByteArray(columnKey, value);
    }
}
