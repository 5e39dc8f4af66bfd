package io.realm;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

/**
 * Stands in for Realm's io.realm.DynamicRealm: a realm read and changed by class and field name,
 * with a schema that can change, as migrations use it.
 */
public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema;

    DynamicRealm(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        this.schema = new RealmSchema(this, null);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        OsSharedRealm sharedRealm = OsSharedRealm.getInstance(configuration);
        prepareSchema(sharedRealm, configuration, true);
        // This builds a new instance on every call, whereas Realm hands back the thread's cached
        // instance and counts its references.
        return new DynamicRealm(sharedRealm);
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    private Table table(String className) {
        checkIfValid();
        if (!schema.contains(className)) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return schema.getTable(className);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(this, className);
    }

    public DynamicRealmObject createObject(String className) {
        checkIfInTransaction();
        Table table = table(className);
        if (table.getPrimaryKey() != Table.NO_MATCH) {
            throw new io.realm.exceptions.RealmException(String.format("'%s' has a primary key, use 'createObject(String, Object)' instead.", className));
        }
        return new DynamicRealmObject(this, table.getUncheckedRow(table.createObject()));
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        checkIfInTransaction();
        Table table = table(className);
        return new DynamicRealmObject(this, table.getUncheckedRow(table.createObjectWithPrimaryKey(primaryKeyValue)));
    }

    public void delete(String className) {
        checkIfInTransaction();
        table(className).clear();
    }
}
