/*
 * Applies schema changes for one class directly to its Table, and allows them only when the owning
 * realm is a DynamicRealm. column() turns field names into column keys and throws for a name that
 * does not exist.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for Realm's io.realm.RealmObjectSchema: the fields of one class, which a migration
 * (through a dynamic realm) can add, remove, rename and change.
 */
public class RealmObjectSchema {

    /** Work applied to every object of the class by transform(). */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    final BaseRealm realm;
    final RealmSchema schema;
    final Table table;

    /**
     * The columnInfo argument is not kept in this stub; all lookups go by field name through the
     * table.
     */
    RealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
        this.realm = realm;
        this.schema = schema;
        this.table = table;
    }

    public String getClassName() {
        return table.getClassName();
    }

    private void checkMutable() {
        if (!(realm instanceof DynamicRealm)) {
            throw new UnsupportedOperationException("This 'RealmObjectSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
        }
    }

    private long column(String fieldName) {
        long key = table.getColumnKey(fieldName);
        if (key == Table.NO_MATCH) {
            throw new IllegalArgumentException(String.format("Field name doesn't exist on object '%s': %s", getClassName(), fieldName));
        }
        return key;
    }

    private static RealmFieldType typeOf(Class<?> fieldType, boolean list) {
        RealmFieldType t;
        if (fieldType == String.class) t = RealmFieldType.STRING;
        else if (fieldType == int.class || fieldType == Integer.class || fieldType == long.class || fieldType == Long.class
                || fieldType == short.class || fieldType == Short.class || fieldType == byte.class || fieldType == Byte.class) t = RealmFieldType.INTEGER;
        else if (fieldType == boolean.class || fieldType == Boolean.class) t = RealmFieldType.BOOLEAN;
        else if (fieldType == double.class || fieldType == Double.class) t = RealmFieldType.DOUBLE;
        else if (fieldType == float.class || fieldType == Float.class) t = RealmFieldType.FLOAT;
        else if (fieldType == Date.class) t = RealmFieldType.DATE;
        else if (fieldType == byte[].class) t = RealmFieldType.BINARY;
        else throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldType);
        if (!list) return t;
        return RealmFieldType.valueOf(t.name() + "_LIST");
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkMutable();
        List<FieldAttribute> attrs = Arrays.asList(attributes == null ? new FieldAttribute[0] : attributes);
        boolean required = fieldType.isPrimitive() || attrs.contains(FieldAttribute.REQUIRED);
        boolean primaryKey = attrs.contains(FieldAttribute.PRIMARY_KEY);
        if (primaryKey && table.getPrimaryKey() != Table.NO_MATCH) {
            throw new IllegalStateException("A primary key is already defined");
        }
        long key = table.addColumn(typeOf(fieldType, false), fieldName, !required, null);
        if (attrs.contains(FieldAttribute.INDEXED)) table.addSearchIndex(key);
        if (primaryKey) table.setPrimaryKey(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkMutable();
        table.addColumn(RealmFieldType.OBJECT, fieldName, true, objectSchema.getClassName());
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkMutable();
        table.addColumn(RealmFieldType.LIST, fieldName, false, objectSchema.getClassName());
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        checkMutable();
        table.addColumn(typeOf(primitiveType, true), fieldName, false, null);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkMutable();
        table.removeColumn(column(fieldName));
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkMutable();
        table.renameColumn(column(currentFieldName), newFieldName);
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkMutable();
        table.addSearchIndex(column(fieldName));
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkMutable();
        column(fieldName);
        if (table.getPrimaryKey() != Table.NO_MATCH) {
            throw new IllegalStateException(getClassName() + " already has a primary key: " + table.getColumnName(table.getPrimaryKey()));
        }
        table.setPrimaryKey(fieldName);
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        checkMutable();
        if (table.getPrimaryKey() == Table.NO_MATCH) {
            throw new IllegalStateException(getClassName() + " doesn't have a primary key.");
        }
        table.setPrimaryKey(null);
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        checkMutable();
        table.setNullable(column(fieldName), !required);
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    /** Applies the function to every object of the class. */
    public RealmObjectSchema transform(Function function) {
        // Unlike Realm, this stub runs transform() without the mutability check, so it also works
        // on a schema that does not come from a DynamicRealm, where Realm throws
        // UnsupportedOperationException.
        if (function != null) {
            for (Long key : table.keys()) {
                function.apply(new DynamicRealmObject(realm, table.getUncheckedRow(key)));
            }
        }
        return this;
    }
}
