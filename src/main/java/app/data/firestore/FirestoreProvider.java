/*
 * Every accessor here ends in FirebaseFirestore.getInstance() for the default app. The same call
 * appears under many aliases on the class, on Companion and on FirebaseHolder, so callers written
 * against any of those names get the same object. Only FirebaseHolder.named reaches another app.
 * It looks up the FirebaseApp of that name, creates it once from the default app's context and
 * options if it does not exist yet, and returns that app's Firestore.
 */
package app.data.firestore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

/**
 * Hands out the app's Firestore: the default app's instance, or the instance of a named Firebase
 * app ("secondary", "memory") that shares the default app's options. Reads go through
 * Source.DEFAULT, the server first and the local cache when offline.
 */
public final class FirestoreProvider {
    /**
     * The lower-case fields below are further names for the same single Companion and
     * FirebaseHolder objects, not separate instances.
     */
    public static final FirestoreProvider INSTANCE = new FirestoreProvider();
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final FirebaseHolder FirebaseHolder = new FirebaseHolder();
    public static final FirebaseHolder holder = FirebaseHolder;
    public static final FirebaseHolder instance = FirebaseHolder;
    public static final FirebaseHolder firebaseHolder = FirebaseHolder;

    private FirestoreProvider() {
    }

    public static FirebaseFirestore getFirestore() {
        return FirebaseFirestore.getInstance();
    }

    public static FirebaseFirestore firestore() {
        return getFirestore();
    }

    public static FirebaseFirestore get() {
        return getFirestore();
    }

    public static FirebaseFirestore provide() {
        return getFirestore();
    }

    public static FirebaseFirestore provider() {
        return getFirestore();
    }

    public static FirebaseFirestore getDatabase() {
        return getFirestore();
    }

    public static FirebaseFirestore getInstance() {
        return getFirestore();
    }

    /**
     * Returns the default Firestore itself, the same object as every other static accessor here.
     */
    public static FirebaseFirestore getCollectionReference() {
        return getFirestore();
    }

    public static FirebaseHolder getHolder() {
        return FirebaseHolder;
    }

    /** The Firestore of the default app and of the named apps. */
    public static final class FirebaseHolder {
        private FirebaseHolder() {
        }

        public FirebaseFirestore current() {
            return FirebaseFirestore.getInstance();
        }

        public FirebaseFirestore getFirestore() {
            return current();
        }

        public FirebaseFirestore firestore() {
            return current();
        }

        public FirebaseFirestore get() {
            return current();
        }

        public FirebaseFirestore defaultHolder() {
            return current();
        }

        /** The instance of the Firebase app of that name, set up from the default app's options on first use. */
        public FirebaseFirestore named(String name) {
            FirebaseApp app;
            // Lookup and creation share one lock on the holder, so two threads asking for a new
            // name cannot both call initializeApp; a second initializeApp with the same name
            // throws.
            synchronized (this) {
                try {
                    app = FirebaseApp.getInstance(name);
                } catch (IllegalStateException notInitialized) {
                    // The default app must already be set up, or this lookup throws as well.
                    FirebaseApp defaultApp = FirebaseApp.getInstance();
                    app = FirebaseApp.initializeApp(defaultApp.getApplicationContext(), defaultApp.getOptions(), name);
                }
            }
            // Firestore is fetched outside the lock; FirebaseFirestore.getInstance gives one
            // instance per app, so repeat calls for a name share it.
            return FirebaseFirestore.getInstance(app);
        }

        public FirebaseFirestore firestore(String name) {
            return named(name);
        }

        public FirebaseFirestore memory() {
            // Only the app name differs from named; no Firestore settings are applied to this
            // instance here.
            return named("memory");
        }

        public WriteBatch getBatch() {
            // Each call gives a new, empty batch on the default Firestore, which the caller must
            // fill and commit.
            return current().batch();
        }
    }

    /** The same accessors under the names the callers' companion objects use. */
    public static final class Companion {
        private Companion() {
        }

        public FirebaseFirestore getFirestore() {
            return FirestoreProvider.getFirestore();
        }

        public FirebaseFirestore getDb() {
            return FirestoreProvider.getFirestore();
        }

        /**
         * Like the other three, this returns the default Firestore, not a FirebaseHolder.
         */
        public FirebaseFirestore getHolder() {
            return FirestoreProvider.getFirestore();
        }

        public FirebaseFirestore getInstance() {
            return FirestoreProvider.getFirestore();
        }
    }
}
