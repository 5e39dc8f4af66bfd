// Stand-in for Firebase App Check's AppCheckTokenResult: a token, or the error that kept one from being made.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseException;

public class AppCheckTokenResult {
    private final String token;
    private final FirebaseException error;

    public AppCheckTokenResult(String token, FirebaseException error) {
        this.token = token;
        this.error = error;
    }

    public String getToken() {
        return token;
    }

    public FirebaseException getError() {
        return error;
    }
}
