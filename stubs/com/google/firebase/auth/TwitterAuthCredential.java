// Stand-in for Firebase Auth's TwitterAuthCredential: a Twitter token and secret.
package com.google.firebase.auth;

public class TwitterAuthCredential extends AuthCredential {
    /** The token. */
    public final String a;
    /** The secret. */
    public final String b;

    public TwitterAuthCredential(String token, String secret) {
        this.a = token;
        this.b = secret;
    }

    @Override
    public String getProvider() {
        return "twitter.com";
    }

    @Override
    public String getSignInMethod() {
        return "twitter.com";
    }

    @Override
    public AuthCredential copy() {
        return new TwitterAuthCredential(a, b);
    }
}
