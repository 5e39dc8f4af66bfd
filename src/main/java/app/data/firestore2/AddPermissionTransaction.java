/*
 * Firestore transaction that grants a permission. It puts the permission's data into the
 * permissions map of the user document at the given reference, keyed by the owner, and writes the
 * same data to users/{owner}/permissions/{to}. Both writes commit together or not at all.
 */
package app.data.firestore2;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.firestore.User;

import app.extensions.FirestoreObjectMapper;
import com.google.firebase.firestore.SetOptions;

public final class AddPermissionTransaction<TResult> implements Transaction.Function {
    public final DocumentReference reference;
    public final UserRepository repository;
    public final Permission permission;

    @Override
    public Object apply(Transaction transaction) throws FirebaseFirestoreException {
        // The read has to come first because Firestore transactions take all reads before any
        // write. On a retry, apply runs again against a new snapshot.
        DocumentSnapshot snapshot = transaction.get(this.reference);
        User data = FirestoreObjectMapper.readDocument(snapshot, User.class);
        // When readDocument returns null, nothing is written and the transaction still completes
        // with a null result.
        if (data != null) {
            Permission permission = this.permission;
            data.getPermissions().put(permission.getOwner(), permission.data());
            transaction.update(snapshot.getReference(), "permissions", data.getPermissions());
            // The document id is the permission's to value under the owner's user path, so
            // granting again for the same pair targets the same document.
            transaction.set(this.repository.getFirestore().collection("users").document(this.permission.getOwner()).collection("permissions").document(this.permission.getTo()), this.permission.data(), SetOptions.OVERWRITE);
        }

        return null;
    }

    public AddPermissionTransaction(DocumentReference reference, UserRepository repository, Permission permission) {
        this.reference = reference;
        this.repository = repository;
        this.permission = permission;
    }
}
