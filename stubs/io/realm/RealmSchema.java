package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for Realm's io.realm.RealmSchema: the classes of a realm. A typed realm's schema only
 * reads (with its ColumnIndices, field f); a dynamic realm's schema can change the store's tables.
 * The short names are the ones the app's code calls (a/checkIndices, j getTable, c create, d get).
 */
public class RealmSchema {
    public final BaseRealm e;
    public final ColumnIndices f;
    public final ColumnIndices columnIndices;

    public RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.e = realm;
        this.f = this.columnIndices = columnIndices;
    }

    private boolean mutable() {
        return e instanceof DynamicRealm;
    }

    public void checkIndices() {
        if (f == null && !mutable()) throw new IllegalStateException("Attempt to use column index before set.");
    }

    public void checkColumnInfo() {
        checkIndices();
    }

    public void a() {
        checkIndices();
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        checkIndices();
        return f.getColumnInfo(clazz);
    }

    protected ColumnInfo g(String className) {
        checkIndices();
        return f.getColumnInfo(className);
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        String className = e.configuration.getSchemaMediator().getSimpleClassName(clazz);
        return e.sharedRealm.getTable(Table.getTableNameForClass(className));
    }

    public Table j(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    public Table getTable(String className) {
        return e.sharedRealm.getTable(Table.getTableNameForClass(className));
    }

    protected static void b(String className, String message) {
        if (className == null || className.isEmpty()) throw new IllegalArgumentException(message);
    }

    public boolean contains(String className) {
        return e.sharedRealm.hasTable(Table.getTableNameForClass(className));
    }

    public RealmObjectSchema create(String className) {
        return c(className);
    }

    public RealmObjectSchema c(String className) {
        b(className, "Null or empty class names are not allowed");
        if (!mutable()) {
            throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
        }
        Table table = e.sharedRealm.createTable(Table.getTableNameForClass(className));
        return new RealmObjectSchema(e, this, table, null);
    }

    public RealmObjectSchema get(String className) {
        return d(className);
    }

    public RealmObjectSchema d(String className) {
        b(className, "Null or empty class names are not allowed");
        if (!contains(className)) return null;
        return new RealmObjectSchema(e, this, getTable(className), null);
    }

    public Set<RealmObjectSchema> e() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        for (String name : e.sharedRealm.getTableNames()) {
            all.add(d(Table.getClassNameForTable(name)));
        }
        return all;
    }

    /** Creates the table of a declared class, or adds the columns it lacks. */
    static void createOrComplete(OsSharedRealm sharedRealm, OsObjectSchemaInfo info) {
        String tableName = Table.getTableNameForClass(info.getClassName());
        Table table = sharedRealm.hasTable(tableName) ? sharedRealm.getTable(tableName) : sharedRealm.createTable(tableName);
        for (Property p : info.getPersistedProperties()) {
            if (table.getColumnKey(p.name) != Table.NO_MATCH) continue;
            long key = table.addColumn(p.type, p.name, !p.required, p.linkedClassName);
            if (p.indexed) table.addSearchIndex(key);
            if (p.primaryKey && table.getPrimaryKey() == Table.NO_MATCH) table.setPrimaryKey(p.name);
        }
    }
}
