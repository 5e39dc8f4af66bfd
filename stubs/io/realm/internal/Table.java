/*
 * Realm's Table wraps a table in its native core; this stub keeps the columns, rows and change
 * marks in Java collections instead.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Realm's io.realm.internal.Table: one class of the in-memory store, its typed
 * columns (keyed by column key) and its rows (keyed by object key).
 */
public class Table {
    public static final long NO_MATCH = -1;
    public static final String CLASS_PREFIX = "class_";

    /** A column of the table. */
    public static final class Column {
        public final long key;
        public String name;
        public RealmFieldType type;
        public boolean nullable;
        public boolean indexed;
        public String linkTarget;

        Column(long key, String name, RealmFieldType type, boolean nullable, String linkTarget) {
            this.key = key;
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.linkTarget = linkTarget;
        }
    }

    public final long a_5;
    final OsSharedRealm.Store store;
    String name;
    final ArrayList<Column> columns = new ArrayList<>();
    LinkedHashMap<Long, HashMap<Long, Object>> rows = new LinkedHashMap<>();
    HashMap<Long, Long> modified = new HashMap<>();
    long primaryKey = NO_MATCH;
    long nextObjectKey;
    long nextColumnKey = 1;

    Table(OsSharedRealm.Store store, String name) {
        this.store = store;
        this.name = name;
        this.a_5 = Util.register(this);
    }

    // ---- names ----

    public static String l(String className) {
        return CLASS_PREFIX + className;
    }

    public static String getTableNameForClass(String className) {
        return l(className);
    }

    public static String getClassNameForTable(String tableName) {
        return tableName != null && tableName.startsWith(CLASS_PREFIX) ? tableName.substring(CLASS_PREFIX.length()) : tableName;
    }

    public String getName() {
        return name;
    }

    public String k() {
        return getName();
    }

    public String getClassName() {
        return getClassNameForTable(name);
    }

    // ---- columns ----

    public Column column(long key) {
        for (Column c : columns) {
            if (c.key == key) return c;
        }
        throw new IllegalArgumentException("No column with key " + key + " in " + getClassName());
    }

    public Column column(String columnName) {
        for (Column c : columns) {
            if (c.name.equals(columnName)) return c;
        }
        return null;
    }

    public long getColumnKey(String columnName) {
        Column c = column(columnName);
        return c == null ? NO_MATCH : c.key;
    }

    public long h(String columnName) {
        return getColumnKey(columnName);
    }

    public String getColumnName(long key) {
        return column(key).name;
    }

    public RealmFieldType getColumnType(long key) {
        return column(key).type;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public Table getLinkTarget(long key) {
        return store.tables.get(l(column(key).linkTarget));
    }

    public long addColumn(RealmFieldType type, String columnName, boolean nullable, String linkTarget) {
        if (column(columnName) != null) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + columnName);
        }
        store.willChange(this);
        Column c = new Column(nextColumnKey++, columnName, type, nullable || type == RealmFieldType.OBJECT, linkTarget);
        columns.add(c);
        for (HashMap<Long, Object> row : rows.values()) {
            row.put(c.key, defaultValue(c));
        }
        return c.key;
    }

    public void removeColumn(long key) {
        store.willChange(this);
        Column c = column(key);
        columns.remove(c);
        for (HashMap<Long, Object> row : rows.values()) {
            row.remove(key);
        }
        if (primaryKey == key) primaryKey = NO_MATCH;
    }

    public void renameColumn(long key, String newName) {
        if (column(newName) != null) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + newName);
        }
        store.willChange(this);
        column(key).name = newName;
    }

    /** Makes a column nullable or required; nulls become the type's default when it turns required. */
    public void setNullable(long key, boolean nullable) {
        store.willChange(this);
        Column c = column(key);
        c.nullable = nullable;
        if (!nullable) {
            for (HashMap<Long, Object> row : rows.values()) {
                if (row.get(key) == null) row.put(key, defaultValue(c));
            }
        }
    }

    public void setPrimaryKey(String columnName) {
        store.willChange(this);
        if (columnName == null) {
            primaryKey = NO_MATCH;
            return;
        }
        Column c = column(columnName);
        if (c == null) throw new IllegalArgumentException("Field does not exist: " + columnName);
        HashMap<Object, Long> seen = new HashMap<>();
        for (Map.Entry<Long, HashMap<Long, Object>> e : rows.entrySet()) {
            Object v = e.getValue().get(c.key);
            if (seen.put(v, e.getKey()) != null) {
                throw new IllegalArgumentException("Field \"" + columnName + "\" cannot be a primary key, it already contains duplicate values: " + v);
            }
        }
        c.indexed = true;
        primaryKey = c.key;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void addSearchIndex(long key) {
        column(key).indexed = true;
    }

    static Object defaultValue(Column c) {
        switch (c.type) {
            case LIST:
            case INTEGER_LIST:
            case BOOLEAN_LIST:
            case STRING_LIST:
            case BINARY_LIST:
            case DATE_LIST:
            case FLOAT_LIST:
            case DOUBLE_LIST:
                return new ArrayList<>();
            default:
                break;
        }
        if (c.nullable) return null;
        switch (c.type) {
            case INTEGER: return 0L;
            case BOOLEAN: return Boolean.FALSE;
            case STRING: return "";
            case BINARY: return new byte[0];
            case DATE: return new Date(0);
            case FLOAT: return 0f;
            case DOUBLE: return 0d;
            default: return null;
        }
    }

    // ---- rows ----

    public long size() {
        synchronized (store) {
            return rows.size();
        }
    }

    public boolean isEmpty() {
        synchronized (store) {
            return rows.isEmpty();
        }
    }

    public List<Long> keys() {
        synchronized (store) {
            return new ArrayList<>(rows.keySet());
        }
    }

    public boolean has(long objectKey) {
        synchronized (store) {
            return rows.containsKey(objectKey);
        }
    }

    public long createObject() {
        synchronized (store) {
            store.willChange(this);
            long key = nextObjectKey++;
            HashMap<Long, Object> row = new HashMap<>();
            for (Column c : columns) {
                row.put(c.key, defaultValue(c));
            }
            rows.put(key, row);
            touch(key);
            return key;
        }
    }

    public long createObjectWithPrimaryKey(Object value) {
        synchronized (store) {
            if (primaryKey == NO_MATCH) {
                throw new IllegalStateException(getClassName() + " has no primary key defined");
            }
            Column pk = column(primaryKey);
            Object stored = toStored(pk.type, value);
            if (stored == null && !pk.nullable) {
                throw new IllegalArgumentException("Primary key value must not be null for " + getClassName());
            }
            if (findFirst(primaryKey, stored) != NO_MATCH) {
                throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                        "Attempting to create an object of type '" + getClassName() + "' with an existing primary key value '" + value + "'.");
            }
            long key = createObject();
            rows.get(key).put(primaryKey, stored);
            return key;
        }
    }

    public UncheckedRow getUncheckedRow(long objectKey) {
        if (!rows.containsKey(objectKey)) {
            throw new IllegalArgumentException("Object " + objectKey + " does not exist in " + getClassName());
        }
        return new UncheckedRow(this, objectKey);
    }

    public UncheckedRow m(long objectKey) {
        return getUncheckedRow(objectKey);
    }

    /** Removes an object; links to it become null and it leaves every list that held it. */
    public void remove(long objectKey) {
        synchronized (store) {
            if (!rows.containsKey(objectKey)) return;
            store.willChange(this);
            rows.remove(objectKey);
            modified.remove(objectKey);
            String className = getClassName();
            for (Table t : store.tables.values()) {
                for (Column c : t.columns) {
                    if (!className.equals(c.linkTarget)) continue;
                    for (Map.Entry<Long, HashMap<Long, Object>> e : t.rows.entrySet()) {
                        Object v = e.getValue().get(c.key);
                        if (c.type == RealmFieldType.OBJECT && v != null && (Long) v == objectKey) {
                            t.store.willChange(t);
                            e.getValue().put(c.key, null);
                            t.touch(e.getKey());
                        } else if (c.type == RealmFieldType.LIST && v != null && ((List<?>) v).contains(objectKey)) {
                            t.store.willChange(t);
                            ((List<?>) v).removeIf(k -> (Long) k == objectKey);
                            t.touch(e.getKey());
                        }
                    }
                }
            }
        }
    }

    public void clear() {
        for (Long key : keys()) {
            remove(key);
        }
    }

    void touch(long objectKey) {
        modified.put(objectKey, store.version + 1);
    }

    public long lastChange(long objectKey) {
        Long v = modified.get(objectKey);
        return v == null ? 0 : v;
    }

    // ---- cells ----

    public Object get(long objectKey, long columnKey) {
        synchronized (store) {
            HashMap<Long, Object> row = rows.get(objectKey);
            if (row == null) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            return row.get(columnKey);
        }
    }

    public void set(long objectKey, long columnKey, Object stored) {
        synchronized (store) {
            HashMap<Long, Object> row = rows.get(objectKey);
            if (row == null) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            Column c = column(columnKey);
            if (stored == null && !c.nullable) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + c.name + "' to null.");
            }
            if (columnKey == primaryKey && !same(row.get(columnKey), stored) && findFirst(columnKey, stored) != NO_MATCH) {
                throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Value already exists: " + stored);
            }
            store.willChange(this);
            row.put(columnKey, stored);
            touch(objectKey);
        }
    }

    public long findFirst(long columnKey, Object stored) {
        synchronized (store) {
            for (Map.Entry<Long, HashMap<Long, Object>> e : rows.entrySet()) {
                if (same(e.getValue().get(columnKey), stored)) return e.getKey();
            }
            return NO_MATCH;
        }
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long d(long columnKey, String value) {
        return findFirstString(columnKey, value);
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long c(long columnKey, long value) {
        return findFirstLong(columnKey, value);
    }

    public void b() {
        store.checkWrite();
    }

    // Setters with the default-value flag, as the proxies call them while an object is built.

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        set(objectKey, columnKey, value);
    }

    public void x(long columnKey, long objectKey, String value, boolean isDefault) {
        setString(columnKey, objectKey, value, isDefault);
    }

    /**
     * isDefault is ignored by this and the other flagged setters here, which all write through
     * set, while Realm passes the flag on to its native core.
     */
    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        set(objectKey, columnKey, value);
    }

    public void v(long columnKey, long objectKey, long value, boolean isDefault) {
        setLong(columnKey, objectKey, value, isDefault);
    }

    public void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault) {
        set(objectKey, columnKey, value);
    }

    public void r(long columnKey, long objectKey, boolean value, boolean isDefault) {
        setBoolean(columnKey, objectKey, value, isDefault);
    }

    public void setDouble(long columnKey, long objectKey, double value, boolean isDefault) {
        set(objectKey, columnKey, value);
    }

    public void t(long columnKey, long objectKey, double value, boolean isDefault) {
        setDouble(columnKey, objectKey, value, isDefault);
    }

    public void setDate(long columnKey, long objectKey, Date value, boolean isDefault) {
        set(objectKey, columnKey, value == null ? null : new Date(value.getTime()));
    }

    public void s(long columnKey, long objectKey, Date value, boolean isDefault) {
        setDate(columnKey, objectKey, value, isDefault);
    }

    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        set(objectKey, columnKey, null);
    }

    public void w(long columnKey, long objectKey, boolean isDefault) {
        setNull(columnKey, objectKey, isDefault);
    }

    public void setLink(long columnKey, long objectKey, long value, boolean isDefault) {
        set(objectKey, columnKey, value);
    }

    public void u(long columnKey, long objectKey, long value, boolean isDefault) {
        setLink(columnKey, objectKey, value, isDefault);
    }

    /**
     * A native method in Realm that takes a core table pointer; here tablePtr is resolved through
     * Util.lookup and isDefault is ignored.
     */
    public static void nativeSetByteArray(long tablePtr, long columnKey, long objectKey, byte[] value, boolean isDefault) {
        Table table = Util.lookup(tablePtr);
        table.set(objectKey, columnKey, value);
    }

    /** The stored form of a value for a column type: whole numbers as Long, dates copied. */
    public static Object toStored(RealmFieldType type, Object value) {
        if (value == null) return null;
        switch (type) {
            case INTEGER:
            case OBJECT:
                return ((Number) value).longValue();
            case FLOAT:
                return ((Number) value).floatValue();
            case DOUBLE:
                return ((Number) value).doubleValue();
            case DATE:
                return new Date(((Date) value).getTime());
            default:
                return value;
        }
    }

    public static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof byte[] && b instanceof byte[]) return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Long && b instanceof Long) return a.equals(b);
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    /** A copy of the rows, kept while a write transaction may still be cancelled. */
    Object[] save() {
        LinkedHashMap<Long, HashMap<Long, Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, HashMap<Long, Object>> e : rows.entrySet()) {
            HashMap<Long, Object> row = new HashMap<>(e.getValue());
            for (Map.Entry<Long, Object> cell : row.entrySet()) {
                if (cell.getValue() instanceof List) cell.setValue(new ArrayList<>((List<?>) cell.getValue()));
            }
            copy.put(e.getKey(), row);
        }
        ArrayList<Column> cols = new ArrayList<>();
        for (Column c : columns) {
            Column k = new Column(c.key, c.name, c.type, c.nullable, c.linkTarget);
            k.indexed = c.indexed;
            cols.add(k);
        }
        return new Object[]{copy, new HashMap<>(modified), cols, primaryKey, nextObjectKey, nextColumnKey, name};
    }

    @SuppressWarnings("unchecked")
    void restore(Object[] saved) {
        rows = (LinkedHashMap<Long, HashMap<Long, Object>>) saved[0];
        modified = (HashMap<Long, Long>) saved[1];
        columns.clear();
        columns.addAll((List<Column>) saved[2]);
        primaryKey = (Long) saved[3];
        nextObjectKey = (Long) saved[4];
        nextColumnKey = (Long) saved[5];
        name = (String) saved[6];
    }
}
