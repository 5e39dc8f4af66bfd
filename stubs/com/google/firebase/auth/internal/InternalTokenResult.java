// Stand-in for Firebase's InternalTokenResult: the id token handed to id-token listeners.
package com.google.firebase.auth.internal;

public class InternalTokenResult {
    private final String token;

    public InternalTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
