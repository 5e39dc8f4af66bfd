// Stand-in for com.google.firebase.FirebaseException (Firebase common): the base of Firebase's exceptions.
package com.google.firebase;

public class FirebaseException extends Exception {

    /**
     * An empty or null message is accepted here, unlike Firebase, which throws for an empty detail
     * message.
     */
    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
