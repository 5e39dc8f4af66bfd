// Stand-in for the Firebase Auth backend: the accounts of the in-memory sign-in service.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.SignInCallback;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountStore {
    static final AccountStore INSTANCE = new AccountStore();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private AccountStore() {
    }

    String newId(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int n = 0; n < length; n++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    synchronized FirebaseUser find(String uid) {
        return accounts.get(uid);
    }

    synchronized FirebaseUser findByEmail(String email) {
        for (FirebaseUser user : accounts.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    synchronized FirebaseUser create(FirebaseAuth auth, String uid) {
        FirebaseUser user = new FirebaseUser(auth, uid == null ? newId(28) : uid);
        accounts.put(user.getUid(), user);
        return user;
    }

    synchronized void remove(FirebaseUser user) {
        accounts.remove(user.getUid());
    }

    /** The account of that uid, or null: what the app's server (its stand-ins in com.google.firebase.functions) reads. */
    public static FirebaseUser getUser(String uid) {
        return INSTANCE.find(uid);
    }

    /** Deletes the account of that uid on the server's side: a device signed in to it stays so until it signs out. */
    public static void deleteUser(String uid) {
        synchronized (INSTANCE) {
            INSTANCE.accounts.remove(uid);
        }
    }

    /** Checks an e-mail and password for a new account; null when they can be used. */
    synchronized FirebaseAuthException checkNewEmail(String email, String password, FirebaseUser owner) {
        FirebaseAuthException error = checkEmail(email);
        if (error != null) {
            return error;
        }
        if (password != null && password.length() < 6) {
            return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]",
                    "Password should be at least 6 characters");
        }
        FirebaseUser other = findByEmail(email);
        if (other != null && other != owner) {
            return new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.");
        }
        return null;
    }

    static FirebaseAuthException checkEmail(String email) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        return null;
    }

    /** Signs in with a custom token; the stand-in's tokens are the uid they sign in, made on first use. */
    public Task<AuthResult> zzD(FirebaseApp app, String token, String tenantId, SignInCallback callback) {
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                    "The custom token format is incorrect. Please check the documentation."));
        }
        FirebaseUser user;
        synchronized (this) {
            user = find(token);
            if (user == null) {
                // The app and tenantId arguments are ignored: a new user always belongs to the
                // default FirebaseAuth instance, not the app that was passed in.
                user = create(FirebaseAuth.getInstance(), token);
            }
        }
        if (callback != null) {
            callback.onSignedIn(user);
        }
        return Tasks.forResult(new AuthResult(user, null));
    }
}
