// Stand-in for com.google.firebase.FirebaseApiNotAvailableException (Firebase common).
package com.google.firebase;

public class FirebaseApiNotAvailableException extends FirebaseException {

    public FirebaseApiNotAvailableException(String message) {
        super(message);
    }
}
