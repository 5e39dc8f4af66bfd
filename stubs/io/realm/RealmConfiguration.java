package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Realm's io.realm.RealmConfiguration: which store (path), which model classes
 * (through the module's generated mediator), schema version and migration. The app's code reads
 * c (the path), d_4 (the bundled asset file, none here) and j (the mediator); it sets the
 * builder's fields b (file name), d (migration), e (delete if migration needed) and j
 * (compact-on-launch callback) directly.
 */
public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    public final String c;
    public final String canonicalPath;
    public final String d_4;
    public final RealmProxyMediator j;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;

    RealmConfiguration(Builder builder) {
        // Built with getAbsolutePath, so symbolic links are not resolved as they are in Realm's
        // canonical path, which uses getCanonicalPath.
        this.c = this.canonicalPath = new File(builder.directory, builder.b).getAbsolutePath();
        // Always null here, since this builder has no way to name an asset file, unlike Realm's
        // builder, which sets one through assetFile.
        this.d_4 = null;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.d;
        this.deleteRealmIfMigrationNeeded = builder.e;
        this.j = mediatorFor(builder.modules);
    }

    /** The generated mediator of a module is io.realm.<ModuleName>Mediator. */
    private static RealmProxyMediator mediatorFor(List<Object> modules) {
        String name = modules.isEmpty() ? "DefaultRealmModule" : modules.get(0).getClass().getSimpleName();
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName("io.realm." + name + "Mediator").getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            if (modules.isEmpty()) return null;
            throw new RealmException("Could not find io.realm." + name + "Mediator", e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create io.realm." + name + "Mediator", e);
        }
    }

    public String getPath() {
        return c;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public RealmProxyMediator getSchemaMediator() {
        return j;
    }

    /** Builds a configuration; the app sets some of its fields directly. */
    public static class Builder {
        public String b = DEFAULT_REALM_NAME;
        public RealmMigration d;
        public boolean e;
        public DefaultCompactOnLaunchCallback j;
        private File directory;
        private long schemaVersion;
        private final List<Object> modules = new ArrayList<>();

        public Builder(Context context) {
            if (context == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            this.directory = context.getFilesDir();
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule) {
            if (baseModule == null) throw new IllegalArgumentException("A non-null module must be provided");
            modules.clear();
            // Only one module is kept; Realm's modules method also takes additional modules and
            // merges their mediators into one.
            modules.add(baseModule);
            return this;
        }

        public Builder c(Object baseModule) {
            return modules(baseModule);
        }

        public Builder directory(File directory) {
            if (directory == null) throw new IllegalArgumentException("Non-null 'dir' required.");
            this.directory = directory;
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.b = filename;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.d = migration;
            return this;
        }

        /** The store is in memory here, so there is nothing to compact; kept as the default callback. */
        public Builder compactOnLaunch() {
            this.j = new DefaultCompactOnLaunchCallback();
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
