// Stand-in for Firebase Auth's GetTokenResult: an id token of the signed-in user.
package com.google.firebase.auth;

public class GetTokenResult {
    /** The token. */
    public final String a;

    public GetTokenResult(String token) {
        this.a = token;
    }

    public String getToken() {
        return a;
    }
}
