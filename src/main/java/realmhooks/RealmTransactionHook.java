/*
 * Holds one Realm and closes it from the transaction's success callback; the failure path is not
 * handled here.
 */
package realmhooks;

import io.realm.Realm;

/** Closes the realm an asynchronous transaction was started from once the transaction succeeded. */
public final class RealmTransactionHook implements Realm.Transaction.OnSuccess {
    private final Realm realm;

    public RealmTransactionHook(Realm realm) {
        this.realm = realm;
    }

    @Override
    public void onSuccess() {
        realm.close();
    }
}
