// Stand-in for Play services' GoogleSignInAccount: a signed-in Google account (never made in this build).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    /** The id token. */
    public final String c;

    public GoogleSignInAccount(String idToken) {
        this.c = idToken;
    }

    public String getIdToken() {
        return c;
    }
}
