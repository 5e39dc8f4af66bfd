package io.realm.internal;

import io.realm.RealmModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Realm's io.realm.internal.ColumnIndices: the ColumnInfo of each model class of a
 * realm, made by the mediator from the schema the store has.
 */
public final class ColumnIndices {
    private final Map<Class<? extends RealmModel>, ColumnInfo> byClass = new HashMap<>();
    private final Map<String, ColumnInfo> byName = new HashMap<>();
    private final RealmProxyMediator mediator;
    private final OsSchemaInfo schemaInfo;

    public ColumnIndices(RealmProxyMediator mediator, OsSchemaInfo schemaInfo) {
        this.mediator = mediator;
        this.schemaInfo = schemaInfo;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = byClass.get(clazz);
        if (info == null) {
            info = mediator.createColumnInfo(clazz, schemaInfo);
            byClass.put(clazz, info);
            byName.put(mediator.getSimpleClassName(clazz), info);
        }
        return info;
    }

    public ColumnInfo a(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }

    public ColumnInfo getColumnInfo(String className) {
        ColumnInfo info = byName.get(className);
        if (info == null) {
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                if (mediator.getSimpleClassName(clazz).equals(className)) return getColumnInfo(clazz);
            }
        }
        return info;
    }
}
