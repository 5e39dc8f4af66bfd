// Stand-in for Firebase Auth's FirebaseAuthWebException: a provider sign-in through a web page that did not complete.
package com.google.firebase.auth;

public class FirebaseAuthWebException extends FirebaseAuthException {
    public FirebaseAuthWebException(String errorCode, String message) {
        super(errorCode, message);
    }
}
