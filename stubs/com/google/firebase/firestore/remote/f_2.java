// Stand-in for Firestore's Datastore (obfuscated name f_2): which error codes no retry can mend.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class f_2 {
    /** True for a permanent error; a temporary one (a lost connection, an overload...) may pass on retry. */
    public static boolean b(FirebaseFirestoreException.Code code) {
        switch (code) {
            case OK:
                throw new IllegalArgumentException("Treated status OK as error");
            case CANCELLED:
            case UNKNOWN:
            case DEADLINE_EXCEEDED:
            case RESOURCE_EXHAUSTED:
            case INTERNAL:
            case UNAVAILABLE:
            case UNAUTHENTICATED:
                return false;
            default:
                return true;
        }
    }
}
