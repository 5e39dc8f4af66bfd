// Stand-in for Firebase Auth's FirebaseAuthException: a sign-in service error with its error code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    /** The error code, e.g. "ERROR_WRONG_PASSWORD"; callers read it as {@code a} or getErrorCode(). */
    public final String a;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.a = errorCode;
    }

    public String getErrorCode() {
        return a;
    }
}
