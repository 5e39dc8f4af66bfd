// Stand-in for Firestore's RemoteStore (obfuscated name k_2): runs a transaction's update function on a new transaction, and the callback type it reports to.
package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Task;

import app.firestore.tasks.j0_2;

public class k_2 {
    public <T> Task<T> a(gc.k_2<j0_2, Task<T>> updateFunction) {
        return updateFunction.apply(new j0_2());
    }

    /** Hears what the remote store reports. */
    public interface c_2 {
    }
}
