// Stand-in for Firebase Auth's FirebaseAuthException: a sign-in service error with its error code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    /** The error code, e.g. "ERROR_WRONG_PASSWORD". */
    private final String errorCode;

    /**
     * This stub keeps any error code, null or empty included, where Firebase Auth's constructor
     * rejects an empty one.
     */
    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
