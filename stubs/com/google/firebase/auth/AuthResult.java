// Stand-in for Firebase Auth's AuthResult: the user a sign-in or link ended with.
package com.google.firebase.auth;

/**
 * A class here with only the user and the credential; in Firebase Auth AuthResult is an interface
 * that also gives getAdditionalUserInfo.
 */
public class AuthResult {
    private final FirebaseUser user;
    private final AuthCredential credential;

    public AuthResult(FirebaseUser user, AuthCredential credential) {
        this.user = user;
        this.credential = credential;
    }

    public FirebaseUser getUser() {
        return user;
    }

    public AuthCredential getCredential() {
        return credential;
    }
}
