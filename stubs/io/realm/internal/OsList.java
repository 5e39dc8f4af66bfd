/*
 * The list is kept as a Java list inside the in-memory table rather than in native storage; each
 * edit checks for a write transaction and saves the table first, so cancelling the transaction can
 * restore it.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;
import java.util.List;

/**
 * Stands in for Realm's io.realm.internal.OsList: the list held in one list column of one object,
 * either object keys (a list of links) or plain values.
 */
public class OsList {
    public final long a;
    public final long nativePtr;
    private final UncheckedRow row;
    private final long columnKey;

    public OsList(UncheckedRow row, long columnKey) {
        this.row = row;
        this.columnKey = columnKey;
        this.a = Util.register(this);
        this.nativePtr = a;
    }

    public long getNativePtr() {
        return a;
    }

    @SuppressWarnings("unchecked")
    private List<Object> list() {
        return (List<Object>) row.table.get(row.key, columnKey);
    }

    private List<Object> edit() {
        row.table.store.willChange(row.table);
        row.table.touch(row.key);
        return list();
    }

    public RealmFieldType getType() {
        return row.table.getColumnType(columnKey);
    }

    /** The table the links of this list point to. */
    public Table getTargetTable() {
        return row.table.getLinkTarget(columnKey);
    }

    public boolean isValid() {
        return row.isValid();
    }

    public long size() {
        return list().size();
    }

    public long d() {
        return size();
    }

    public boolean isEmpty() {
        return list().isEmpty();
    }

    public Object getValue(long index) {
        Object v = list().get((int) index);
        return v instanceof Date ? new Date(((Date) v).getTime()) : v;
    }

    public Object b(long index) {
        return getValue(index);
    }

    public long getObjectKey(long index) {
        return (Long) list().get((int) index);
    }

    public UncheckedRow getUncheckedRow(long index) {
        return getTargetTable().getUncheckedRow(getObjectKey(index));
    }

    public void addRow(long objectKey) {
        edit().add(objectKey);
    }

    public void insertRow(long index, long objectKey) {
        edit().add((int) index, objectKey);
    }

    public void setRow(long index, long objectKey) {
        edit().set((int) index, objectKey);
    }

    public void addValue(Object value) {
        edit().add(stored(value));
    }

    public void addDate(Date value) {
        addValue(value);
    }

    public void insertValue(long index, Object value) {
        edit().add((int) index, stored(value));
    }

    public void setValue(long index, Object value) {
        edit().set((int) index, stored(value));
    }

    private Object stored(Object value) {
        RealmFieldType type = getType();
        if (value == null) return null;
        switch (type) {
            case INTEGER_LIST: return ((Number) value).longValue();
            case FLOAT_LIST: return ((Number) value).floatValue();
            case DOUBLE_LIST: return ((Number) value).doubleValue();
            case DATE_LIST: return new Date(((Date) value).getTime());
            default: return value;
        }
    }

    public void remove(long index) {
        edit().remove((int) index);
    }

    public void removeAll() {
        edit().clear();
    }

    /** Deletes every object the list links to (they leave the list as they are deleted). */
    public void deleteAll() {
        Table target = getTargetTable();
        for (Object key : list().toArray()) {
            target.remove((Long) key);
        }
        removeAll();
    }

    /**
     * These statics find the list by the handle Util.register gave it and call its Java methods,
     * where Realm's methods of the same names are native calls.
     */
    public static void nativeAddRow(long ptr, long objectKey) { OsList l = Util.lookup(ptr); l.addRow(objectKey); }
    public static void nativeRemoveAll(long ptr) { OsList l = Util.lookup(ptr); l.removeAll(); }
    public static void nativeAddNull(long ptr) { OsList l = Util.lookup(ptr); l.addValue(null); }
    public static void nativeAddLong(long ptr, long value) { OsList l = Util.lookup(ptr); l.addValue(value); }
    public static void nativeAddDouble(long ptr, double value) { OsList l = Util.lookup(ptr); l.addValue(value); }
    public static void nativeAddFloat(long ptr, float value) { OsList l = Util.lookup(ptr); l.addValue(value); }
    public static void nativeAddBoolean(long ptr, boolean value) { OsList l = Util.lookup(ptr); l.addValue(value); }
    public static void nativeAddString(long ptr, String value) { OsList l = Util.lookup(ptr); l.addValue(value); }
    public static void nativeAddBinary(long ptr, byte[] value) { OsList l = Util.lookup(ptr); l.addValue(value); }
    public static void nativeInsertString(long ptr, long index, String value) { OsList l = Util.lookup(ptr); l.insertValue(index, value); }
    public static void nativeSetString(long ptr, long index, String value) { OsList l = Util.lookup(ptr); l.setValue(index, value); }
    public static void nativeInsertFloat(long ptr, long index, float value) { OsList l = Util.lookup(ptr); l.insertValue(index, value); }
    public static void nativeSetFloat(long ptr, long index, float value) { OsList l = Util.lookup(ptr); l.setValue(index, value); }
}
