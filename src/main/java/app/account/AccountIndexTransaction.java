/*
 * Runs inside a Firestore transaction to claim an account index for one user. It reads
 * users/{uid}, takes the first number from the user's accountIndexTable, writes the shortened
 * table back and returns the taken number. A missing user document or one that cannot be read as
 * User aborts the transaction with an exception.
 */
package app.account;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Transaction;
import com.briberix.www.parentingdiary.data.firestore.User;

import app.extensions.FirestoreObjectMapper;

import app.data.firestore.FirestoreProvider;

public final class AccountIndexTransaction implements Transaction.Function {
    public final AccountRepository owner;
    public final String uid;

    public AccountIndexTransaction(final AccountRepository owner, final String uid) {
        this.owner = owner;
        this.uid = uid;
    }

    @Override
    public final Object apply(final Transaction transaction) throws Exception {
        // The read has to come before the update below, because Firestore transactions require all
        // reads to happen before any write.
        final DocumentSnapshot snapshot = transaction.get(FirestoreProvider.INSTANCE.provide().collection("users").document(this.uid));
        if (!snapshot.exists()) {
            throw new Exception("User is not exist.");
        }
        final User user = FirestoreObjectMapper.readDocument(snapshot, User.class);
        if (user == null) {
            throw new Exception("User data cannot cast to User::class");
        }
        // Takes the first free account index and stores the shortened table
        final Object accountIndexTable = user.getAccountIndexTable().remove(0);
        final int i = ((Number)accountIndexTable).intValue();
        // The list written here is the same one remove(0) just shortened, so the table must not be
        // empty when this runs.
        transaction.update(snapshot.getReference(), "accountIndexTable", user.getAccountIndexTable());
        return i;
    }
}
