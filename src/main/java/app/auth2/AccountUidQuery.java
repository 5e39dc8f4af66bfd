package app.auth2;

import com.briberix.www.parentingdiary.data.firestore.Account;

import db.CollectionRef;

/**
 * Takes the document named by the account's uid, then its subcollection named collection.
 */
public final class AccountUidQuery {
    public static CollectionRef query(Account account, CollectionRef firestore, String collection) {
        return firestore.document(account.getUid()).collection(collection);
    }
}
