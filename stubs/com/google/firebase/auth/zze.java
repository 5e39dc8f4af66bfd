// Stand-in for Firebase Auth's default OAuthCredential implementation (obfuscated name zze).
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaev;

public class zze extends OAuthCredential {
    /** The provider id. */
    public final String a;
    /** The id token. */
    public final String b;
    /** The access token. */
    public final String c;
    /** The credential the provider's web sign-in gave, if any. */
    public final zzaev n;
    /** The pending token. */
    public final String o;
    /** The secret. */
    public final String p;
    /** The raw nonce. */
    public final String q;

    public zze(String provider, String idToken, String accessToken, zzaev webSignInCredential, String pendingToken, String secret, String rawNonce) {
        this.a = provider;
        this.b = idToken;
        this.c = accessToken;
        this.n = webSignInCredential;
        this.o = pendingToken;
        this.p = secret;
        this.q = rawNonce;
    }

    @Override
    public String getProvider() {
        return a;
    }

    @Override
    public String getSignInMethod() {
        return a;
    }

    @Override
    public String getIdToken() {
        return b;
    }

    @Override
    public String getAccessToken() {
        return c;
    }

    @Override
    public String getSecret() {
        return p;
    }

    @Override
    public AuthCredential copy() {
        return new zze(a, b, c, n, o, p, q);
    }
}
