/*
 * Builds a Firestore subcollection reference from a top-level collection, a document id inside it
 * and a subcollection name.
 */
package app.tasks;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.firestore.CollectionReference;

public final class FirestorePaths {
    public static CollectionReference getDocumentReference(FirebaseFirestore db, String collection, String id, String collection3) {
        return db.collection(collection).document(id).collection(collection3);
    }
}
