// Stand-in for Firebase Auth's GetTokenResult: an id token of the signed-in user.
package com.google.firebase.auth;

public class GetTokenResult {
    /** The token. */
    private final String token;

    /**
     * This stub holds only the token, while Firebase Auth's GetTokenResult also carries the expiry
     * time and the token's claims.
     */
    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
