package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Date;

/**
 * Stands in for Realm's io.realm.DynamicRealmObject: an object read and written by field name, as
 * a migration sees it.
 */
public class DynamicRealmObject extends RealmObject implements RealmObjectProxy {
    private final ProxyState<DynamicRealmObject> proxyState = new ProxyState<>(this);

    public DynamicRealmObject(BaseRealm realm, Row row) {
        proxyState.setRealm$realm(realm);
        proxyState.setRow$realm(row);
        proxyState.setConstructionFinished();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private Row row() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm();
    }

    private long column(String fieldName) {
        long key = row().getTable().getColumnKey(fieldName);
        if (key == Table.NO_MATCH) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return key;
    }

    public boolean isNull(String fieldName) {
        return row().isNull(column(fieldName));
    }

    public void setNull(String fieldName) {
        set(fieldName, null);
    }

    public double getDouble(String fieldName) {
        return row().getDouble(column(fieldName));
    }

    public void setDouble(String fieldName, double value) {
        row().setDouble(column(fieldName), value);
    }

    public String getString(String fieldName) {
        return row().getString(column(fieldName));
    }

    public long getLong(String fieldName) {
        return row().getLong(column(fieldName));
    }

    public boolean getBoolean(String fieldName) {
        return row().getBoolean(column(fieldName));
    }

    public Date getDate(String fieldName) {
        return row().getDate(column(fieldName));
    }

    public DynamicRealmObject getObject(String fieldName) {
        long key = column(fieldName);
        Row row = row();
        if (row.isNullLink(key)) return null;
        Table target = row.getTable().getLinkTarget(key);
        return new DynamicRealmObject(proxyState.getRealm$realm(), target.getUncheckedRow(row.getLink(key)));
    }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        long key = column(fieldName);
        Row row = row();
        OsList list = row.getModelList(key);
        return new RealmList<>(row.getTable().column(key).linkTarget, list, proxyState.getRealm$realm());
    }

    /** Sets a field from any value, converting numbers and parsing text for non-text fields. */
    public void set(String fieldName, Object value) {
        long key = column(fieldName);
        Row row = row();
        RealmFieldType type = row.getTable().getColumnType(key);
        if (value instanceof String && type != RealmFieldType.STRING) {
            String s = (String) value;
            switch (type) {
                case INTEGER: value = Long.parseLong(s); break;
                case BOOLEAN: value = Boolean.parseBoolean(s); break;
                case DOUBLE: value = Double.parseDouble(s); break;
                case FLOAT: value = Float.parseFloat(s); break;
                // Text for a DATE field throws here, whereas Realm's own object parses it into a
                // date.
                default: throw new IllegalArgumentException("Field " + fieldName + " is not a String field");
            }
        }
        if (value == null) {
            if (type == RealmFieldType.OBJECT) row.nullifyLink(key);
            else row.setNull(key);
        } else if (value instanceof DynamicRealmObject) {
            setObject(fieldName, (DynamicRealmObject) value);
        } else if (value instanceof RealmList) {
            @SuppressWarnings("unchecked")
            RealmList<DynamicRealmObject> list = (RealmList<DynamicRealmObject>) value;
            setList(fieldName, list);
        } else {
            ((UncheckedRow) row).getTable().set(row.getObjectKey(), key, Table.toStored(type, value));
        }
    }

    public void setString(String fieldName, String value) {
        row().setString(column(fieldName), value);
    }

    public void setLong(String fieldName, long value) {
        row().setLong(column(fieldName), value);
    }

    public void setInt(String fieldName, int value) {
        setLong(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        row().setBoolean(column(fieldName), value);
    }

    public void setDate(String fieldName, Date value) {
        row().setDate(column(fieldName), value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        long key = column(fieldName);
        if (value == null) {
            row().nullifyLink(key);
            return;
        }
        if (!value.isManaged() || !value.isValid()) {
            throw new IllegalArgumentException("Cannot link to objects that are not part of the Realm.");
        }
        // Only managed and valid are checked here; Realm also rejects objects from another realm
        // instance or of the wrong class.
        row().setLink(key, value.proxyState.getRow$realm().getObjectKey());
    }

    public void setList(String fieldName, RealmList<DynamicRealmObject> list) {
        long key = column(fieldName);
        OsList target = row().getModelList(key);
        java.util.List<Long> keys = new java.util.ArrayList<>();
        for (DynamicRealmObject item : list) {
            if (!item.isManaged() || !item.isValid()) {
                throw new IllegalArgumentException("Each element in 'list' must be a valid managed object.");
            }
            // Elements are not checked for being in this realm or of the list's class, as Realm
            // checks them.
            keys.add(item.proxyState.getRow$realm().getObjectKey());
        }
        target.removeAll();
        for (Long k : keys) target.addRow(k);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DynamicRealmObject)) return false;
        Row a = proxyState.getRow$realm(), b = ((DynamicRealmObject) o).proxyState.getRow$realm();
        return a.getTable() == b.getTable() && a.getObjectKey() == b.getObjectKey();
    }

    @Override
    public int hashCode() {
        Row row = proxyState.getRow$realm();
        return System.identityHashCode(row.getTable()) * 31 + Long.hashCode(row.getObjectKey());
    }
}
