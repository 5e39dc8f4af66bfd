/*
 * Each getInstance and getDefaultInstance call here opens a new Realm over its configuration's
 * store, unlike Realm, whose getInstance hands back the instance already open on the calling
 * thread and counts references to it.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnIndices;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Realm's io.realm.Realm: a realm of model classes over the in-memory store of its
 * configuration. Besides the public API it answers to the short names the generated code calls
 * (R copyToRealm, U/V createObjectInternal, u the schema).
 */
public class Realm extends BaseRealm {
    public static final String DEFAULT_REALM_NAME = RealmConfiguration.DEFAULT_REALM_NAME;
    private static final Object LOCK = new Object();
    private static RealmConfiguration defaultConfiguration;

    public final RealmSchema u;
    public final RealmSchema schema;

    /** Work done in a write transaction. */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    Realm(RealmConfiguration configuration) {
        this(open(configuration));
    }

    Realm(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        this.u = this.schema = new RealmSchema(this, new ColumnIndices(mediator, schemaInfo(sharedRealm)));
    }

    private static OsSharedRealm open(RealmConfiguration configuration) {
        if (configuration.getSchemaMediator() == null) {
            throw new RealmException("No model classes were found for " + configuration.getPath()
                    + ": give the configuration a module.");
        }
        OsSharedRealm sharedRealm = OsSharedRealm.getInstance(configuration);
        try {
            prepareSchema(sharedRealm, configuration, false);
        } catch (RuntimeException e) {
            sharedRealm.close();
            throw e;
        }
        return sharedRealm;
    }

    public static void init(Context context) {
        init(context, "");
    }

    public static void init(Context context, String userAgent) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        synchronized (LOCK) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            BaseRealm.applicationContext = app;
            defaultConfiguration = new RealmConfiguration.Builder(app).build();
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(configuration);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    private static RealmConfiguration getDefaultConfiguration() {
        synchronized (LOCK) {
            return defaultConfiguration;
        }
    }


    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    // ---- writing ----

    public void checkNotNullObject(RealmModel object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
    }

    private void checkHasPrimaryKey(Class<? extends RealmModel> clazz) {
        if (schema.getTable(clazz).getPrimaryKey() == Table.NO_MATCH) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        checkIfValid();
        checkIfInTransaction();
        if (update) checkHasPrimaryKey((Class<E>) Util.getOriginalModelClass(object.getClass()));
        return configuration.getSchemaMediator().copyOrUpdate(this, object, update, cache, flags);
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        return copyOrUpdate(object, false, new HashMap<>(), Util.toSet(flags));
    }

    public <E extends RealmModel> E R(E object) {
        return copyToRealm(object);
    }


    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        return copyOrUpdate(object, true, new HashMap<>(), Util.toSet(flags));
    }


    public void insert(RealmModel object) {
        // Goes through copyToRealm, building a managed proxy and dropping it, where Realm's insert
        // writes the object without creating managed objects.
        copyToRealm(object);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        schema.getTable(clazz).clear();
    }




    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfInTransaction();
        Table table = schema.getTable(clazz);
        if (table.getPrimaryKey() != Table.NO_MATCH) {
            throw new RealmException(String.format("'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.", table.getClassName()));
        }
        long key = table.createObject();
        return get(clazz, key, acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E V(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfInTransaction();
        Table table = schema.getTable(clazz);
        long key = table.createObjectWithPrimaryKey(primaryKeyValue);
        return get(clazz, key, acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E U(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, primaryKeyValue, acceptDefaultValue, excludeFields);
    }


    // ---- unmanaged copies ----

    public void checkMaxDepth(int maxDepth) {
        if (maxDepth < 0) throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
    }

    public void checkValidObjectForDetach(RealmModel object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        if (!(RealmObject.isManaged(object) && RealmObject.isValid(object))) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        if (object instanceof DynamicRealmObject) {
            throw new IllegalArgumentException("DynamicRealmObject cannot be copied from Realm.");
        }
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkMaxDepth(maxDepth);
        checkValidObjectForDetach(object);
        checkIfValid();
        return configuration.getSchemaMediator().createDetachedCopy(object, maxDepth, new HashMap<>());
    }

    /** Unmanaged copies of all the objects, sharing one cache so shared objects are copied once. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) return new ArrayList<>(0);
        checkIfValid();
        ArrayList<E> unmanagedObjects = new ArrayList<>();
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> listCache = new HashMap<>();
        for (E object : realmObjects) {
            checkValidObjectForDetach(object);
            unmanagedObjects.add(configuration.getSchemaMediator().createDetachedCopy(object, Integer.MAX_VALUE, listCache));
        }
        return unmanagedObjects;
    }



    // ---- transactions ----

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            if (e instanceof Error) throw (Error) e;
            throw new RealmException("Transaction failed", e);
        }
    }




    /**
     * Runs the transaction on a realm of its own and reports the outcome through the caller's
     * Looper, after the caller's code that started it has returned.
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Looper looper = Looper.myLooper();
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async transaction callbacks must be invoked on a thread with a looper.");
        }
        AsyncTask task = new AsyncTask();
        Throwable failure = null;
        Realm realm = new Realm(configuration);
        try {
            // The transaction runs here synchronously on the calling thread before this method
            // returns, while Realm runs it on a background thread; only the callbacks wait for the
            // caller's Looper.
            realm.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            realm.close();
        }
        Throwable error = failure;
        Runnable report = () -> {
            if (task.cancelled) return;
            if (error == null) {
                if (onSuccess != null) onSuccess.onSuccess();
            } else if (onError != null) {
                onError.onError(error);
            } else {
                throw new RealmException("Async transaction failed", error);
            }
        };
        if (looper != null) new Handler(looper).post(report);
        else report.run();
        return task;
    }

    private static final class AsyncTask implements RealmAsyncTask {
        volatile boolean cancelled;

        @Override
        public void cancel() {
            // Cancelling here can only suppress the callbacks, since the transaction has already
            // been committed or rolled back, whereas Realm's cancel can also stop a transaction
            // that has not run yet.
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
