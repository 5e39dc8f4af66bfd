/*
 * Read-only view of the schema. Creating a class is rejected. A lookup finds one class's table and
 * wraps it in an immutable object schema, and the full set is built by resolving each model class
 * name the mediator reports.
 */
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

public class p_2 extends RealmSchema {

    public p_2(BaseRealm baseRealm, ColumnIndices columnIndices) {
        super(baseRealm, columnIndices);
    }

    /**
     * Always throws, so no class can be added through this schema. The message points the caller
     * to a mutable instance instead.
     */
    @Override
    public RealmObjectSchema c(String className) {
        throw new UnsupportedOperationException(
                "This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public RealmObjectSchema d(String className) {
        b(className, "Null or empty class names are not allowed");
        String internalTableName = Table.l(className);

        // A missing table gives null rather than an exception, so callers must check the result.
        // The name returned by Table.l is the key for both hasTable and getTable.
        if (!e.o.hasTable(internalTableName)) {
            return null;
        } else {
            Table realmTable = e.o.getTable(internalTableName);
            return new ImmutableRealmObjectSchema(e, this, realmTable, g(className));
        }
    }

    @Override
    public Set<RealmObjectSchema> e() {
        RealmProxyMediator schemaMediator = e.c.j;
        final Set<Class<? extends RealmModel>> modelClasses = schemaMediator.h();
        // LinkedHashSet keeps the order in which the mediator's set yields model classes, and it
        // is presized to that count.
        final Set<RealmObjectSchema> schemas = new LinkedHashSet<>(modelClasses.size());
        for (Class<? extends RealmModel> clazz : modelClasses) {
            String className = schemaMediator.i(clazz);
            // This reuses d, so each entry comes from the same table lookup as a single-class
            // request.
            final RealmObjectSchema objectSchema = d(className);
            schemas.add(objectSchema);
        }
        return schemas;
    }

}
