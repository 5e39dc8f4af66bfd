package io.realm.internal;

import android.os.Looper;

import io.realm.RealmConfiguration;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stands in for Realm's io.realm.internal.OsSharedRealm: one open connection to a store. The store
 * itself (tables, schema version, write lock) lives in memory and is shared by every connection to
 * the same path.
 */
public final class OsSharedRealm implements Closeable {

    public interface InitializationCallback {
        void onInit(OsSharedRealm sharedRealm);
    }

    public interface MigrationCallback {
        void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion);
    }

    /** Called after every commit of the store, with the committed version. */
    public interface Observer {
        void onCommit(long version);
    }

    /** The data of one realm path. */
    public static final class Store {
        final String path;
        final LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
        long schemaVersion = -1;
        long version;
        long mods;
        final ReentrantLock lock = new ReentrantLock();
        Thread writer;
        private HashMap<Table, Object[]> saved;
        private LinkedHashMap<String, Table> savedTables;
        private long savedSchemaVersion;
        private boolean changed;
        final List<Observer> observers = new ArrayList<>();
        private final java.util.Set<Object> prepared = new java.util.HashSet<>();

        Store(String path) {
            this.path = path;
        }

        /**
         * The data stays in memory; the store's file names the store it holds. A copy of another store's
         * file (byte for byte) opens as a copy of that store's tables, and from then on names its own.
         */
        void open(java.io.File file) {
            Store source = STORES.get(named(file));
            if (source != null) {
                for (Table table : source.tables.values()) {
                    Table copy = new Table(this, table.name);
                    copy.restore(table.save());
                    tables.put(table.name, copy);
                }
                schemaVersion = source.schemaVersion;
            }
            try {
                file.getParentFile().mkdirs();
                // Only the path is written, so the file holds no data, unlike a Realm file. A byte
                // copy of it names the same store, and deleting it makes the next getInstance
                // start empty.
                java.nio.file.Files.write(file.toPath(), path.getBytes("UTF-8"));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }

        /** The path of the store the file names, or null when there is no file. */
        static String named(java.io.File file) {
            try {
                return file.exists() ? new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8") : null;
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }

        public void checkWrite() {
            if (writer != Thread.currentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        void willChange(Table table) {
            checkWrite();
            changed = true;
            mods++;
            if (!saved.containsKey(table)) saved.put(table, table.save());
        }

        /** Whether the tables were brought in line with a mediator's schema at the current version. */
        public synchronized boolean isPrepared(Object mediator) {
            return prepared.contains(mediator == null ? this : mediator.getClass());
        }

        public synchronized void markPrepared(Object mediator) {
            prepared.add(mediator == null ? this : mediator.getClass());
        }

        public synchronized void addObserver(Observer o) {
            observers.add(o);
        }

        public synchronized void removeObserver(Observer o) {
            observers.remove(o);
        }
    }

    private static final Map<String, Store> STORES = new HashMap<>();

    public final Store store;
    public final RealmConfiguration configuration;
    public final Object capabilities;
    private final long nativePtr;
    private boolean inTransaction;
    private boolean closed;

    private OsSharedRealm(Store store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
        this.capabilities = new Capabilities(Looper.myLooper());
        this.nativePtr = Util.register(this);
    }

    public static OsSharedRealm getInstance(RealmConfiguration configuration) {
        String path = configuration.getPath();
        synchronized (STORES) {
            Store store = STORES.get(path);
            // A store whose file was removed, or replaced by a copy of another's, opens afresh from the file.
            if (store == null || !path.equals(Store.named(new java.io.File(path)))) {
                store = new Store(path);
                STORES.put(path, store);
                store.open(new java.io.File(path));
            }
            return new OsSharedRealm(store, configuration);
        }
    }

    /** Equal for two connections that see the same committed version. */
    public Object getVersionID() {
        // This is a Long of the commit count, where Realm gives a VersionID; only commits that
        // changed something raise it.
        return store.version;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getPath() {
        return store.path;
    }

    public boolean hasTable(String name) {
        return store.tables.containsKey(name);
    }

    public Table getTable(String name) {
        Table table = store.tables.get(name);
        if (table == null) throw new IllegalArgumentException("The class '" + Table.getClassNameForTable(name) + "' doesn't exist in this Realm.");
        return table;
    }

    public Table createTable(String name) {
        if (hasTable(name)) throw new IllegalArgumentException("The class '" + Table.getClassNameForTable(name) + "' already exists.");
        store.checkWrite();
        store.changed = true;
        store.mods++;
        Table table = new Table(store, name);
        store.tables.put(name, table);
        return table;
    }

    public void removeTable(String name) {
        store.checkWrite();
        Table table = getTable(name);
        table.clear();
        store.changed = true;
        store.mods++;
        store.tables.remove(name);
    }

    public List<String> getTableNames() {
        return new ArrayList<>(store.tables.keySet());
    }

    public long getSchemaVersion() {
        return store.schemaVersion;
    }

    public void setSchemaVersion(long version) {
        store.checkWrite();
        store.schemaVersion = version;
        synchronized (store) {
            store.prepared.clear();
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction || store.writer == Thread.currentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.path);
        }
        store.lock.lock();
        store.writer = Thread.currentThread();
        store.saved = new HashMap<>();
        store.savedTables = new LinkedHashMap<>(store.tables);
        store.savedSchemaVersion = store.schemaVersion;
        store.changed = false;
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        boolean changed = store.changed;
        if (changed) store.version++;
        long version = store.version;
        end();
        if (changed) {
            List<Observer> observers;
            synchronized (store) {
                observers = new ArrayList<>(store.observers);
            }
            // Observers run synchronously on the committing thread after the lock is released;
            // OsResults then posts to its own looper.
            for (Observer o : observers) {
                o.onCommit(version);
            }
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        // Rollback restores the snapshots taken by willChange and the table map saved by
        // beginTransaction. mods still rises, so cached results run their query again.
        for (Map.Entry<Table, Object[]> e : store.saved.entrySet()) {
            e.getKey().restore(e.getValue());
        }
        store.tables.clear();
        store.tables.putAll(store.savedTables);
        store.schemaVersion = store.savedSchemaVersion;
        store.mods++;
        end();
    }

    private void end() {
        store.saved = null;
        store.savedTables = null;
        store.writer = null;
        inTransaction = false;
        store.lock.unlock();
    }

    private void checkInTransaction() {
        if (!inTransaction) throw new IllegalStateException("Not in a write transaction.");
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) return;
        if (inTransaction) cancelTransaction();
        closed = true;
    }
}
