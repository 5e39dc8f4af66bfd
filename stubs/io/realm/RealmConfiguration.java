package io.realm;

import android.content.Context;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Realm's io.realm.RealmConfiguration: which store (path), which model classes
 * (through the module's generated mediator), schema version and migration. The app's code reads
 * c (the path), d_4 (the bundled asset file, none here) and j (the mediator); it sets the builder's fields b (file name), d (migration),
 * e (delete if migration needed) and j (compact-on-launch callback) directly.
 */
public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    public final String c;
    public final String canonicalPath;
    public final String d_4;
    public final RealmProxyMediator j;
    private final File realmDirectory;
    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;
    private final DefaultCompactOnLaunchCallback compactOnLaunch;

    RealmConfiguration(Builder builder) {
        this.realmDirectory = builder.directory;
        this.realmFileName = builder.b;
        this.c = this.canonicalPath = new File(builder.directory, builder.b).getAbsolutePath();
        this.d_4 = null;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.d;
        this.deleteRealmIfMigrationNeeded = builder.e;
        this.compactOnLaunch = builder.j;
        this.j = mediatorFor(builder.modules);
    }

    /** The generated mediator of a module is io.realm.<ModuleName>Mediator. */
    private static RealmProxyMediator mediatorFor(List<Object> modules) {
        String name = modules.isEmpty() ? "DefaultRealmModule" : modules.get(0).getClass().getSimpleName();
        if (modules.size() > 1) throw new IllegalArgumentException("Only one Realm module is supported.");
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

    public File getRealmDirectory() {
        return realmDirectory;
    }

    public String getRealmFileName() {
        return realmFileName;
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

    public DefaultCompactOnLaunchCallback getCompactOnLaunchCallback() {
        return compactOnLaunch;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RealmConfiguration)) return false;
        RealmConfiguration other = (RealmConfiguration) o;
        return c.equals(other.c) && schemaVersion == other.schemaVersion
                && (j == null ? other.j == null : other.j != null && j.getClass() == other.j.getClass());
    }

    @Override
    public int hashCode() {
        return c.hashCode() * 31 + Long.hashCode(schemaVersion);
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

        public Builder() {
            this(BaseRealm.applicationContext);
        }

        public Builder(Context context) {
            if (context == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            this.directory = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.b = filename;
            return this;
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.d = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.e = true;
            return this;
        }

        public Builder compactOnLaunch() {
            this.j = new DefaultCompactOnLaunchCallback();
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            addModule(baseModule);
            if (additionalModules != null) {
                for (Object module : additionalModules) addModule(module);
            }
            return this;
        }

        public Builder c(Object baseModule) {
            return modules(baseModule);
        }

        private void addModule(Object module) {
            if (module == null) throw new IllegalArgumentException("A non-null module must be provided");
            if (!module.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName() + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            modules.add(module);
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
