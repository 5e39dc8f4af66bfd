/*
 * Realm implements the three create factories natively and returns a pointer into its core; here
 * each builds a Java Property and returns the handle Util.hold gives for it.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stands in for Realm's io.realm.internal.Property: one property of a class schema. Its "native"
 * factories return handles that OsObjectSchemaInfo.nativeAddProperties consumes.
 */
public class Property {
    public static final int TYPE_NULLABLE = 64;

    public final String name;
    public final RealmFieldType type;
    public final boolean required;
    public final boolean primaryKey;
    public final boolean indexed;
    public final String linkedClassName;
    public final String linkOriginPropertyName;
    long columnKey = Table.NO_MATCH;

    public Property(String name, RealmFieldType type, boolean required, boolean primaryKey, boolean indexed,
                    String linkedClassName, String linkOriginPropertyName) {
        this.name = name;
        this.type = type;
        this.required = required;
        this.primaryKey = primaryKey;
        this.indexed = indexed;
        this.linkedClassName = linkedClassName;
        this.linkOriginPropertyName = linkOriginPropertyName;
    }

    public static int convertFromRealmFieldType(RealmFieldType type, boolean isRequired) {
        return type.ordinal() | (isRequired ? 0 : TYPE_NULLABLE);
    }

    public static int a(RealmFieldType type, boolean isRequired) {
        return convertFromRealmFieldType(type, isRequired);
    }

    private static RealmFieldType typeOf(int code) {
        return RealmFieldType.values()[code & ~TYPE_NULLABLE];
    }

    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimary, boolean isIndexed) {
        return Util.hold(new Property(name, typeOf(type), (type & TYPE_NULLABLE) == 0, isPrimary, isIndexed || isPrimary, null, null));
    }

    public static long nativeCreatePersistedLinkProperty(String name, int type, String linkedToName) {
        return Util.hold(new Property(name, typeOf(type), false, false, false, linkedToName, null));
    }

    public static long nativeCreateComputedLinkProperty(String name, String sourceClassName, String sourceFieldName) {
        return Util.hold(new Property(name, RealmFieldType.LINKING_OBJECTS, false, false, false, sourceClassName, sourceFieldName));
    }

    public long getColumnKey() {
        return columnKey;
    }
}
