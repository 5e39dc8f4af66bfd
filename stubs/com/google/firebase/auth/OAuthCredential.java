// Stand-in for Firebase Auth's OAuthCredential: a credential of a generic OAuth provider (Apple, ...).
package com.google.firebase.auth;

public abstract class OAuthCredential extends AuthCredential {
    public abstract String getIdToken();

    public abstract String getAccessToken();

    public abstract String getSecret();
}
