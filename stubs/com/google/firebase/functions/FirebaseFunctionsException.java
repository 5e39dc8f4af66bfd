// Stand-in for Firebase Functions' FirebaseFunctionsException: a failed server function call.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    /**
     * Message only; the library's exception also carries getCode and getDetails.
     */
    public FirebaseFunctionsException(String message) {
        super(message);
    }
}
