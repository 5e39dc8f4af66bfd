// Stand-in for Play services' GoogleSignInOptions: what a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    /** The scope asked for with an id token. */
    public static final Scope w = new Scope("openid");
    /** The profile scope. */
    public static final Scope x = new Scope("profile");
    /** The games-lite scope, dropped when the games scope is asked for. */
    public static final Scope y = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The games scope. */
    public static final Scope z = new Scope("https://www.googleapis.com/auth/games");
    /** The default options: the user's id and basic profile. */
    public static final GoogleSignInOptions u = new GoogleSignInOptions(3, new ArrayList<>(Collections.singletonList(x)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    /** The scopes. */
    public final ArrayList<Scope> b;
    /** The account to sign in with, if one is set. */
    public final Account c;
    public final boolean idTokenRequested;
    /** Whether a server auth code is asked for. */
    public final boolean o;
    /** Whether the server auth code must give a refresh token. */
    public final boolean p;
    /** The server client id. */
    public final String q;
    /** The hosted domain. */
    public final String r;
    /** The extensions. */
    public final ArrayList<Object> s;
    /** The log session id. */
    public final String t;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.version = version;
        this.b = scopes;
        this.c = account;
        this.idTokenRequested = idTokenRequested;
        this.o = serverAuthCodeRequested;
        this.p = forceCodeForRefreshToken;
        this.q = serverClientId;
        this.r = hostedDomain;
        this.s = new ArrayList<>(extensions.values());
        this.t = logSessionId;
    }

    /** The extensions by their position. */
    public static Map<Integer, Object> B(List<Object> extensions) {
        Map<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (int i = 0; i < extensions.size(); i++) {
                map.put(i, extensions.get(i));
            }
        }
        return map;
    }
}
