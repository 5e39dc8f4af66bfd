/*
 * Resolves the named subcollection under the document keyed by the account's uid in the given
 * collection.
 */
package app.auth2;

import com.briberix.www.parentingdiary.data.firestore.Account;

import com.google.firebase.firestore.CollectionReference;

public final class AccountUidQuery {
    public static CollectionReference query(Account account, CollectionReference firestore, String collection) {
        return firestore.document(account.getUid()).collection(collection);
    }
}
