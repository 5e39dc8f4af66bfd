package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

/** Stands in for Realm's io.realm.ImmutableRealmObjectSchema: the read-only schema of a class of a typed realm. */
class ImmutableRealmObjectSchema extends RealmObjectSchema {
    ImmutableRealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
        super(realm, schema, table, columnInfo);
    }
}
