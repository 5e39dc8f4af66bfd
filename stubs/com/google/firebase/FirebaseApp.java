// Stand-in for com.google.firebase.FirebaseApp (Firebase common): the named app instances the Firebase services hang off.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> INSTANCES = new TreeMap<>();

    public final Context applicationContext;
    public final String name;
    public final FirebaseOptions options;
    private boolean deleted;

    protected FirebaseApp(Context applicationContext, String name, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.name = name;
        this.options = options;
    }

    /**
     * Returns the existing default app, or makes one whose only option is the package name as
     * application id. Firebase instead reads the options from the app's resources, and returns
     * null when they are missing.
     */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (INSTANCES) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app != null) {
                return app;
            }
            return initializeApp(context, new FirebaseOptions.Builder().setApplicationId(context.getPackageName()).build());
        }
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        String normalized = name.trim();
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(normalized)) {
                throw new IllegalStateException("FirebaseApp name " + normalized + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(applicationContext, normalized, options);
            INSTANCES.put(normalized, app);
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (INSTANCES) {
            FirebaseApp app = INSTANCES.get(name.trim());
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. Call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (INSTANCES) {
            return new ArrayList<>(INSTANCES.values());
        }
    }

    public Context getApplicationContext() {
        checkNotDeleted();
        return applicationContext;
    }

    public String getName() {
        checkNotDeleted();
        return name;
    }

    public FirebaseOptions getOptions() {
        checkNotDeleted();
        return options;
    }

    /**
     * Reads the name without the deleted check, so a deleted app still answers here, while
     * Firebase's getName check throws.
     */
    public boolean isDefaultApp() {
        return DEFAULT_APP_NAME.equals(name);
    }

    public void delete() {
        synchronized (INSTANCES) {
            deleted = true;
            INSTANCES.remove(name);
        }
    }

    private final Map<Class<?>, Object> components = new java.util.HashMap<>();

    /** The app's component of the type, made once through its no-argument constructor. */
    public synchronized <T> T get(Class<T> type) {
        checkNotDeleted();
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component of type " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    @Override
    public String toString() {
        return "FirebaseApp{name=" + name + "}";
    }
}
