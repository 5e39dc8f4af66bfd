// Stand-in for the Facebook SDK's AccessToken: a Facebook login token (there is no Facebook login in this build).
package com.facebook;

public class AccessToken {
    /** Holds the current token; there is none, since nobody logs in to Facebook in this build. */
    public static final Companion v = new Companion();

    public final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static final class Companion {
        private AccessToken current;

        /** The current token. */
        public synchronized AccessToken b() {
            return current;
        }
    }
}
