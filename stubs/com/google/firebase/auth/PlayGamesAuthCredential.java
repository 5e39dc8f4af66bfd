// Stand-in for Firebase Auth's PlayGamesAuthCredential: a Play Games server auth code.
package com.google.firebase.auth;

public class PlayGamesAuthCredential extends AuthCredential {
    /** The server auth code. */
    public final String a;

    public PlayGamesAuthCredential(String serverAuthCode) {
        this.a = serverAuthCode;
    }

    @Override
    public String getProvider() {
        return "playgames.google.com";
    }

    @Override
    public String getSignInMethod() {
        return "playgames.google.com";
    }

    @Override
    public AuthCredential copy() {
        return new PlayGamesAuthCredential(a);
    }
}
