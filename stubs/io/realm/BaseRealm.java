package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Realm's io.realm.BaseRealm: one instance of a realm, opened on one thread over the
 * in-memory store of its configuration. The generated code reads its fields under short names too
 * (b threadId, c configuration, o sharedRealm, t objectContext).
 */
public abstract class BaseRealm implements Closeable {
    public static volatile Context applicationContext;
    public static final ThreadLocal<RealmObjectContext> t = ThreadLocal.withInitial(RealmObjectContext::new);
    public static final ThreadLocal<RealmObjectContext> objectContext = t;

    public final long b;
    public final long threadId;
    public final RealmConfiguration c;
    public final RealmConfiguration configuration;
    public final OsSharedRealm o;
    public final OsSharedRealm sharedRealm;

    /** What a proxy under construction binds to; the generated code sets it under two sets of names. */
    public static final class RealmObjectContext {
        public BaseRealm a;
        public BaseRealm realm;
        public Row b;
        public Row row;
        public ColumnInfo c;
        public ColumnInfo columnInfo;
        public boolean d;
        public boolean acceptDefaultValue;
        public List<String> e;
        public List<String> excludeFields;
        public List<String> excludedFields;
        public List<String> excludedColumns;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.a = this.realm = realm;
            this.b = this.row = row;
            this.c = this.columnInfo = columnInfo;
            this.d = this.acceptDefaultValue = acceptDefaultValue;
            this.e = this.excludeFields = this.excludedFields = this.excludedColumns = excludeFields;
        }

        public BaseRealm getRealm() {
            return a != null ? a : realm;
        }

        public Row getRow() {
            return b != null ? b : row;
        }

        public ColumnInfo getColumnInfo() {
            return c != null ? c : columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return d || acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return e != null ? e : excludeFields != null ? excludeFields : excludedFields != null ? excludedFields : excludedColumns;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        public void a() {
            clear();
        }
    }

    BaseRealm(OsSharedRealm sharedRealm) {
        this.b = this.threadId = Thread.currentThread().getId();
        this.c = this.configuration = sharedRealm.configuration;
        this.o = this.sharedRealm = sharedRealm;
    }

    BaseRealm(RealmConfiguration configuration) {
        this(OsSharedRealm.getInstance(configuration));
    }

    public abstract RealmSchema getSchema();

    public RealmSchema u() {
        return getSchema();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isFrozen() {
        // Always false in this stub, whereas Realm reports whether this instance is a frozen
        // snapshot.
        return false;
    }

    public boolean y() {
        return isFrozen();
    }

    public boolean isClosed() {
        return sharedRealm.isClosed();
    }

    public boolean w() {
        return isClosed();
    }

    /** Throws when the realm is closed or used from another thread than the one that opened it. */
    public void checkIfValid() {
        if (sharedRealm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void f() {
        checkIfValid();
    }

    void checkIfInTransaction() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** The same store, used from the same thread. */
    boolean sameRealm(BaseRealm other) {
        return other != null && other.sharedRealm.store == sharedRealm.store && other.threadId == threadId;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    /** The object with the given key, as a proxy of the class or, for a dynamic realm, a DynamicRealmObject. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    <E> E get(Class<E> clazz, String className, long objectKey) {
        if (clazz == null || clazz == DynamicRealmObject.class) {
            Table table = sharedRealm.getTable(Table.getTableNameForClass(className));
            return (E) new DynamicRealmObject(this, table.getUncheckedRow(objectKey));
        }
        return (E) get((Class) clazz, objectKey, false, Collections.emptyList());
    }

    public <E extends RealmModel> E get(Class<E> clazz, long objectKey, boolean acceptDefaultValue, List<String> excludeFields) {
        RealmSchema schema = getSchema();
        Table table = schema.getTable(clazz);
        UncheckedRow row = table.getUncheckedRow(objectKey);
        return configuration.getSchemaMediator().newInstance(clazz, this, row, schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E n(Class<E> clazz, long objectKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, objectKey, acceptDefaultValue, excludeFields);
    }

    /** Brings the store's tables in line with the schema the configuration's models declare. */
    static void prepareSchema(OsSharedRealm sharedRealm, RealmConfiguration config, boolean dynamic) {
        RealmProxyMediator mediator = config.getSchemaMediator();
        long wanted = config.getSchemaVersion();
        if (sharedRealm.getSchemaVersion() == wanted && (dynamic || sharedRealm.store.isPrepared(mediator))) return;
        sharedRealm.beginTransaction();
        try {
            long stored = sharedRealm.getSchemaVersion();
            if (stored > wanted) {
                throw new IllegalArgumentException(String.format(java.util.Locale.US,
                        "Provided schema version %d is less than last set version %d.", wanted, stored));
            }
            if (stored >= 0 && stored < wanted) {
                if (config.shouldDeleteRealmIfMigrationNeeded()) {
                    for (String name : sharedRealm.getTableNames()) sharedRealm.removeTable(name);
                } else if (config.getMigration() != null) {
                    config.getMigration().migrate(new DynamicRealm(sharedRealm), stored, wanted);
                }
            }
            if (!dynamic && mediator != null) {
                for (io.realm.internal.OsObjectSchemaInfo info : mediator.getExpectedObjectSchemaInfoMap().values()) {
                    RealmSchema.createOrComplete(sharedRealm, info);
                }
            }
            if (stored != wanted) sharedRealm.setSchemaVersion(wanted);
            sharedRealm.commitTransaction();
            if (!dynamic) sharedRealm.store.markPrepared(mediator);
        } catch (RuntimeException e) {
            if (sharedRealm.isInTransaction()) sharedRealm.cancelTransaction();
            throw e;
        }
    }

    static OsSchemaInfo schemaInfo(OsSharedRealm sharedRealm) {
        return OsSchemaInfo.of(sharedRealm);
    }

    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        sharedRealm.close();
    }
}
