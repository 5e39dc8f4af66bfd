/*
 * Values live in the in-memory Table, found by this object key and a column key, rather than in
 * Realm's native core; c is a Util handle, not a native pointer, and a null stored value reads as
 * 0, false or NO_MATCH in the typed getters.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Stands in for Realm's io.realm.internal.UncheckedRow: a row of the in-memory store, addressed by
 * its table and object key.
 */
public class UncheckedRow implements Row {
    public final Table table;
    public final long key;
    public final long c;

    public UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
        this.c = Util.register(this);
    }

    private Object get(long columnKey) {
        return table.get(key, columnKey);
    }

    @Override public long getObjectKey() { return key; }
    @Override public Table getTable() { return table; }
    @Override public boolean isValid() { return table.has(key) && table.store.tables.containsValue(table); }

    @Override
    public void checkIfAttached() {
        if (!isValid()) throw new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }

    @Override public boolean isNull(long columnKey) { return get(columnKey) == null; }
    @Override public void setNull(long columnKey) { table.set(key, columnKey, null); }

    @Override
    public long getLong(long columnKey) {
        Object v = get(columnKey);
        return v == null ? 0 : ((Number) v).longValue();
    }

    @Override public void setLong(long columnKey, long value) { table.set(key, columnKey, value); }

    @Override
    public boolean getBoolean(long columnKey) {
        Object v = get(columnKey);
        return v != null && (Boolean) v;
    }

    @Override public void setBoolean(long columnKey, boolean value) { table.set(key, columnKey, value); }

    @Override
    public double getDouble(long columnKey) {
        Object v = get(columnKey);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    @Override public void setDouble(long columnKey, double value) { table.set(key, columnKey, value); }
    @Override public String getString(long columnKey) { return (String) get(columnKey); }
    @Override public void setString(long columnKey, String value) { table.set(key, columnKey, value); }

    @Override
    public Date getDate(long columnKey) {
        Date d = (Date) get(columnKey);
        return d == null ? null : new Date(d.getTime());
    }

    @Override
    public void setDate(long columnKey, Date value) {
        table.set(key, columnKey, value == null ? null : new Date(value.getTime()));
    }

    @Override public byte[] getBinaryByteArray(long columnKey) { return (byte[]) get(columnKey); }
    @Override public void setBinaryByteArray(long columnKey, byte[] value) { table.set(key, columnKey, value); }

    @Override
    public long getLink(long columnKey) {
        Object v = get(columnKey);
        return v == null ? Table.NO_MATCH : (Long) v;
    }

    @Override public boolean isNullLink(long columnKey) { return get(columnKey) == null; }
    @Override public void setLink(long columnKey, long value) { table.set(key, columnKey, value); }
    @Override public void nullifyLink(long columnKey) { table.set(key, columnKey, null); }
    @Override public OsList getModelList(long columnKey) { return new OsList(this, columnKey); }
    @Override public OsList getValueList(long columnKey, RealmFieldType type) { return new OsList(this, columnKey); }

    @Override
    public boolean equals(Object o) {
        return o instanceof UncheckedRow && ((UncheckedRow) o).table == table && ((UncheckedRow) o).key == key;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(key) * 31 + System.identityHashCode(table);
    }
}
