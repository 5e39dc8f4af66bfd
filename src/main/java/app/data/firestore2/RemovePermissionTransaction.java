/*
 * Firestore transaction that revokes a permission, mirroring the grant. It removes the owner's
 * entry from the permissions map of the user document at the given reference. It then deletes
 * users/{owner}/permissions/{to} in the same commit.
 */
package app.data.firestore2;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.firestore.User;

import app.extensions.FirestoreObjectMapper;

public final class RemovePermissionTransaction<TResult> implements Transaction.Function {
    public final DocumentReference reference;
    public final Permission permission;
    public final UserRepository repository;

    @Override
    public Object apply(Transaction transaction) throws FirebaseFirestoreException {
        // The read must come before the writes, since Firestore transactions take all reads first.
        DocumentSnapshot snapshot = transaction.get(this.reference);
        User data = FirestoreObjectMapper.readDocument(snapshot, User.class);
        // When readDocument returns null, neither the map nor the permission document is touched.
        // Removing an owner key that is not in the map still rewrites the field with its contents
        // unchanged.
        if (data != null) {
            data.getPermissions().remove(this.permission.getOwner());
            transaction.update(snapshot.getReference(), "permissions", data.getPermissions());
            DocumentReference toPermissionReference = this.repository.getFirestore().collection("users").document(this.permission.getOwner()).collection("permissions").document(this.permission.getTo());
            // Deletes the permission document inside the same transaction.
            transaction.delete(toPermissionReference);
        }

        return null;
    }

    public RemovePermissionTransaction(DocumentReference reference, Permission permission, UserRepository repository) {
        this.reference = reference;
        this.permission = permission;
        this.repository = repository;
    }
}
