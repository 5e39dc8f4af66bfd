package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Realm's io.realm.internal.OsObjectSchemaInfo: the properties of one model class,
 * as a proxy declares them or as a table of the store has them.
 */
public class OsObjectSchemaInfo {
    public final long a;
    public final long nativePtr;
    public final String className;
    final List<Property> persisted = new ArrayList<>();
    final List<Property> computed = new ArrayList<>();

    /**
     * internalClassName is ignored; only className is kept.
     */
    public OsObjectSchemaInfo(String className, String internalClassName) {
        this.className = className;
        this.a = Util.register(this);
        this.nativePtr = a;
    }

    /** Builds the schema the proxies declare; the short names are the ones they call. */
    public static class Builder {
        private final OsObjectSchemaInfo info;

        /**
         * The two counts are ignored and the lists grow as properties are added, where Realm's
         * builder uses them to size its arrays of native property handles.
         */
        public Builder(String className, int persistedCount, int computedCount) {
            info = new OsObjectSchemaInfo(className, null);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            info.persisted.add(new Property(name, type, isRequired, isPrimaryKey, isIndexed || isPrimaryKey, null, null));
            return this;
        }

        public Builder c(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return addPersistedProperty(name, type, isPrimaryKey, isIndexed, isRequired);
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean isRequired) {
            info.persisted.add(new Property(name, type, isRequired, false, false, null, null));
            return this;
        }

        public Builder d(String name, RealmFieldType type, boolean isRequired) {
            return addPersistedValueListProperty(name, type, isRequired);
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            info.persisted.add(new Property(name, type, false, false, false, linkedClassName, null));
            return this;
        }

        public Builder b(String name, RealmFieldType type, String linkedClassName) {
            return addPersistedLinkProperty(name, type, linkedClassName);
        }

        public Builder addComputedLinkProperty(String name, String sourceClassName, String sourceFieldName) {
            info.computed.add(new Property(name, RealmFieldType.LINKING_OBJECTS, false, false, false, sourceClassName, sourceFieldName));
            return this;
        }

        public Builder a(String name, String sourceClassName, String sourceFieldName) {
            return addComputedLinkProperty(name, sourceClassName, sourceFieldName);
        }

        public OsObjectSchemaInfo build() {
            return info;
        }

        public OsObjectSchemaInfo e() {
            return build();
        }
    }

    public static void nativeAddProperties(long ptr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info = Util.lookup(ptr);
        for (long p : persistedProperties) info.persisted.add(Util.take(p));
        for (long p : computedProperties) info.computed.add(Util.take(p));
    }

    /** The schema of a table of the store, with its column keys. */
    static OsObjectSchemaInfo of(Table table) {
        OsObjectSchemaInfo info = new OsObjectSchemaInfo(table.getClassName(), null);
        for (Table.Column c : table.columns) {
            Property p = new Property(c.name, c.type, !c.nullable, c.key == table.primaryKey, c.indexed, c.linkTarget, null);
            p.columnKey = c.key;
            info.persisted.add(p);
        }
        return info;
    }

    public long getNativePtr() {
        return a;
    }

    public String getClassName() {
        return className;
    }

    public List<Property> getPersistedProperties() {
        return persisted;
    }

    public Property getProperty(String name) {
        for (Property p : persisted) {
            if (p.name.equals(name)) return p;
        }
        for (Property p : computed) {
            if (p.name.equals(name)) return p;
        }
        throw new IllegalStateException("Property '" + name + "' cannot be found in class '" + className + "'.");
    }
}
