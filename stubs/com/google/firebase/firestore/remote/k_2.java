// Stand-in for Firestore's RemoteStore (obfuscated name k_2): runs a transaction's update function on a new transaction, and the callback type it reports to.
package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Task;

import com.google.firebase.firestore.core.Transaction;

/**
 * a applies updateFunction once, to a new Transaction.
 */
public class k_2 {
    public <T> Task<T> a(gc.k_2<Transaction, Task<T>> updateFunction) {
        return updateFunction.apply(new Transaction());
    }

    /** Hears what the remote store reports. */
    public interface c_2 {
    }
}
