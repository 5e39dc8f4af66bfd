/*
 * Maps field names to column keys read from a class's schema; unlike Realm's ColumnInfo, it keeps
 * no column type or link target.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Realm's io.realm.internal.ColumnInfo: the column keys of one model class, by field
 * name. The generated subclasses keep one key per field; the short names are the ones they call.
 */
public abstract class ColumnInfo {
    private final Map<String, Long> columnKeys;
    private final boolean mutable;

    protected ColumnInfo(int mapSize, boolean mutable) {
        this.columnKeys = new HashMap<>(Math.max(mapSize, 1));
        this.mutable = mutable;
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long key = objectSchemaInfo.getProperty(internalName).getColumnKey();
        columnKeys.put(javaName, key);
        return key;
    }

    protected final long b(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, internalName, objectSchemaInfo);
    }

    /** Backlinks are computed from the source class's field at query time, so nothing is kept. */
    protected final void addBacklinkDetails(OsSchemaInfo schemaInfo, String name, String sourceClass, String sourceField) {
    }

    protected final void a(OsSchemaInfo schemaInfo, String name, String sourceClass, String sourceField) {
        addBacklinkDetails(schemaInfo, name, sourceClass, sourceField);
    }

    /** Copies the keys of src into dst; each generated class overrides one of the two names. */
    public void copy(ColumnInfo src, ColumnInfo dst) {
        c(src, dst);
    }

    public void c(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }
}
