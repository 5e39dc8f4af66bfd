// Stand-in for com.google.firebase.firestore.DocumentReference (Firestore): the path of one document, to read, write and listen to it.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;
    public final DocumentKey key;

    DocumentReference(String path, FirebaseFirestore firestore) {
        if (path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + path.split("/").length);
        }
        this.path = path;
        this.key = new DocumentKey(path);
        this.firestore = firestore;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference getParent() {
        return new CollectionReference(path.substring(0, path.lastIndexOf('/')), firestore);
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be null or empty.");
        }
        return new CollectionReference(path + "/" + collectionPath, firestore);
    }

    public Task<Void> set(Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return firestore.write(Collections.singletonList(PendingWrite.set(this, data, options)));
    }

    public Task<Void> update(Map<String, Object> data) {
        return firestore.write(Collections.singletonList(PendingWrite.update(this, data, true)));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return firestore.write(Collections.singletonList(PendingWrite.update(this, PendingWrite.pairs(field, value, moreFieldsAndValues))));
    }

    public Task<Void> update(FieldPath field, Object value, Object... moreFieldsAndValues) {
        return firestore.write(Collections.singletonList(PendingWrite.update(this, PendingWrite.pairs(field, value, moreFieldsAndValues))));
    }

    public Task<Void> delete() {
        return firestore.write(Collections.singletonList(PendingWrite.delete(this)));
    }

    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<DocumentSnapshot> get(Source source) {
        // Returns an already completed task: Source.CACHE only marks the snapshot as from cache,
        // while Firestore's cache read fails when the document is not in the cache.
        return Tasks.forResult(snapshot(source == Source.CACHE));
    }

    DocumentSnapshot snapshot(boolean fromCache) {
        return new DocumentSnapshot(firestore, this, firestore.store.read(path), new SnapshotMetadata(false, fromCache));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(MemoryStore.MAIN_THREAD, MetadataChanges.EXCLUDE, listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(MemoryStore.MAIN_THREAD, metadataChanges, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(executor, MetadataChanges.EXCLUDE, listener);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        // The activity is ignored, so the listener stays until removed; Firestore removes an
        // activity-scoped listener when the activity stops.
        return addSnapshotListener(MemoryStore.MAIN_THREAD, MetadataChanges.EXCLUDE, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, MetadataChanges metadataChanges, EventListener<DocumentSnapshot> listener) {
        // metadataChanges is not used, so INCLUDE gives no metadata-only events as it does in
        // Firestore.
        return firestore.store.listen(executor, listener, previous -> {
            DocumentSnapshot next = snapshot(false);
            if (previous != null && previous.exists() == next.exists()
                    && (!next.exists() || Values.equal(previous.data, next.data))) {
                return null;
            }
            return next;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && path.equals(((DocumentReference) other).path)
                && firestore == ((DocumentReference) other).firestore;
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + System.identityHashCode(firestore);
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
