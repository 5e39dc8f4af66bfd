// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firestore): the entry point; one in-memory database
// for the whole process, reached by the default app's instance and by those of named apps set up with its options.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    final MemoryStore store;
    /** The app of this instance, null while the default app is not set up. */
    public FirebaseApp g;
    /** The client once started (null until then), the context, the database id and the persistence key. */
    public zb.r_2 k;
    public android.content.Context a;
    public String b = "(default)";
    public String c = "[DEFAULT]";
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    FirebaseFirestore(FirebaseApp app, MemoryStore store) {
        this.g = app;
        this.store = store;
    }

    public static FirebaseFirestore getInstance() {
        FirebaseApp app;
        try {
            app = FirebaseApp.getInstance();
        } catch (IllegalStateException notInitialized) {
            // Firestore's getInstance() throws when the default app is not set up. This stub
            // instead returns an instance without an app and gives it one on a later call.
            app = null;
        }
        return instance(app, FirebaseApp.DEFAULT_APP_NAME);
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return instance(app, app.getName());
    }

    private static FirebaseFirestore instance(FirebaseApp app, String name) {
        synchronized (INSTANCES) {
            FirebaseFirestore firestore = INSTANCES.get(name);
            if (firestore == null) {
                firestore = new FirebaseFirestore(app, FirebaseApp.DEFAULT_APP_NAME.equals(name) ? new MemoryStore() : getInstance().store);
                INSTANCES.put(name, firestore);
            } else if (firestore.g == null) {
                firestore.g = app;
            }
            return firestore;
        }
    }

    /** The app of this instance; the default app is looked up when the instance was made without one. */
    public FirebaseApp getApp() {
        return g != null ? g : FirebaseApp.getInstance();
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        if (settings == null) {
            throw new NullPointerException("Provided settings must not be null.");
        }
        // Firestore refuses a change of settings once the instance has started. This stub replaces
        // them at any time, and in the shown code they are only read back by getFirestoreSettings.
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be null or empty.");
        }
        return new CollectionReference(collectionPath, this);
    }

    public Query collectionGroup(String collectionId) {
        if (collectionId.contains("/")) {
            throw new IllegalArgumentException("Invalid collectionId '" + collectionId + "'. Collection IDs must not contain '/'.");
        }
        return new Query(this, collectionId, true, java.util.Collections.emptyList(), java.util.Collections.emptyList(), -1, false, null, null);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be null or empty.");
        }
        return new DocumentReference(documentPath, this);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = batch();
        function.apply(batch);
        return batch.commit();
    }

    /** Runs the function with the store locked, so that what it reads stays as it was until its writes are applied. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
        synchronized (store) {
            Transaction transaction = new Transaction(this);
            try {
                // The function runs once, on the calling thread, and the task is already complete
                // when it is returned. Firestore runs it off the calling thread and may run it
                // again when the data it read changes.
                TResult result = function.apply(transaction);
                store.commit(transaction.writes);
                return Tasks.forResult(result);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }

    Task<Void> write(List<PendingWrite> writes) {
        try {
            store.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    /** Deletes the document and every document under it, as the server's Admin SDK does (for the server function stand-ins). */
    public Task<Void> recursiveDelete(DocumentReference reference) {
        List<PendingWrite> writes = new ArrayList<>();
        synchronized (store) {
            for (String path : store.documents.keySet()) {
                if (path.equals(reference.path) || path.startsWith(reference.path + "/")) {
                    writes.add(PendingWrite.delete(document(path)));
                }
            }
        }
        return write(writes);
    }

    /** The store stands for the server: there is no separate local cache to drop, so the data stays. */
    public Task<Void> clearPersistence() {
        return Tasks.forResult(null);
    }

    /** Every write is applied when it is made, so none is ever pending. */
    public Task<Void> waitForPendingWrites() {
        return Tasks.forResult(null);
    }

    /** Nothing runs in the background for an instance, so there is nothing to stop; its data stays for the next user. */
    public Task<Void> terminate() {
        // Unlike Firestore, later calls on a terminated instance still work, and getInstance keeps
        // returning this same instance.
        return Tasks.forResult(null);
    }
}
