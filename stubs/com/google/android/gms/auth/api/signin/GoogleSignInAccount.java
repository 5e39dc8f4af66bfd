// Stand-in for Play services' GoogleSignInAccount: a signed-in Google account (never made in this build).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    /** The id token. */
    public final String c;
    private final String email;

    public GoogleSignInAccount(String idToken, String email) {
        this.c = idToken;
        this.email = email;
    }

    public String getIdToken() {
        return c;
    }

    public String getEmail() {
        return email;
    }
}
