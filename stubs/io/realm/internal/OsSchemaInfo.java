package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Realm's io.realm.internal.OsSchemaInfo: the class schemas of a realm, by class name.
 */
public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> infos = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfoList) {
        for (OsObjectSchemaInfo info : objectSchemaInfoList) {
            infos.put(info.className, info);
        }
    }

    /** The schema the tables of a store have now. */
    public static OsSchemaInfo of(OsSharedRealm sharedRealm) {
        OsSchemaInfo schema = new OsSchemaInfo(java.util.Collections.emptyList());
        for (Table t : sharedRealm.store.tables.values()) {
            schema.infos.put(t.getClassName(), OsObjectSchemaInfo.of(t));
        }
        return schema;
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = infos.get(className);
        if (info == null) throw new IllegalStateException("Class '" + className + "' cannot be found in the schema.");
        return info;
    }

    public OsObjectSchemaInfo a(String className) {
        return getObjectSchemaInfo(className);
    }
}
