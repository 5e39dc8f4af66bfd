// Stand-in for Firebase Auth's AuthCredential: what a user proves his identity with.
package com.google.firebase.auth;

public abstract class AuthCredential {
    /** The provider id, e.g. "password" or "google.com". */
    public abstract String getProvider();

    public abstract String getSignInMethod();

    public abstract AuthCredential copy();
}
