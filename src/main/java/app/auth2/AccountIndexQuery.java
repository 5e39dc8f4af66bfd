/*
 * Narrows a Firestore collection to the documents whose named field equals the account's index
 * value.
 */
package app.auth2;

import com.briberix.www.parentingdiary.data.firestore.Account;

import com.google.firebase.firestore.CollectionReference;

public final class AccountIndexQuery {
    public static com.google.firebase.firestore.Query query(Account account, CollectionReference query, String field) {
        return query.whereEqualTo(field, account.getIndex());
    }
}
