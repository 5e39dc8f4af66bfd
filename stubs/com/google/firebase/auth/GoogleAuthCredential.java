// Stand-in for Firebase Auth's GoogleAuthCredential: a Google id token and access token.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    /** The id token. */
    public final String a;
    /** The access token. */
    public final String b;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.a = idToken;
        this.b = accessToken;
    }

    @Override
    public String getProvider() {
        return GoogleAuthProvider.PROVIDER_ID;
    }

    @Override
    public String getSignInMethod() {
        return GoogleAuthProvider.PROVIDER_ID;
    }

    @Override
    public AuthCredential copy() {
        return new GoogleAuthCredential(a, b);
    }
}
