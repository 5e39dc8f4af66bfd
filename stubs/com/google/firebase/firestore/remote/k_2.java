// Stand-in for Firestore's RemoteStore (obfuscated name k_2): the callback type it reports to.
package com.google.firebase.firestore.remote;

public class k_2 {

    /** Hears what the remote store reports. */
    public interface c_2 {
    }
}
