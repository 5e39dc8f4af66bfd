// Stand-in for Firebase Installations' InstallationTokenResult (obfuscated name a_2): an installation's auth token.
package com.google.firebase.installations;

public final class a_2 {
    private final String token;

    public a_2(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
