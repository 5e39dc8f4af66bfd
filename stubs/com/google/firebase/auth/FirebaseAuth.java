// Stand-in for Firebase Auth's FirebaseAuth: the in-memory sign-in service (e-mail and password, anonymous, custom token).
package com.google.firebase.auth;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.auth.internal.InternalTokenResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth implements InternalAuthProvider {
    private static FirebaseAuth instance;

    public FirebaseApp a;
    /** The backend the service's calls go to. */
    public final AccountStore e = AccountStore.INSTANCE;
    /** The signed-in user, or null. */
    public FirebaseUser currentUser;
    /** The tenant id; callers read it as {@code i} or {@code requestContext}. */
    public String i;
    public String requestContext;
    /** The names of the actions the callers run through this service. */
    public final String k = "getOobCode";
    public final String m = "signUpPassword";
    public final String passwordContext = "signInWithPassword";
    public final String emailLinkContext = "signInWithEmailLink";

    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private final List<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    /** Listeners are called on the main thread, as the service's callbacks are. */
    private synchronized void post(Runnable callback) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(callback);
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Every app gets the one shared instance here, and only the first app passed is kept in a;
     * Firebase Auth keeps a separate instance for each FirebaseApp.
     */
    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = getInstance();
        if (auth.a == null) {
            auth.a = app;
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @Override
    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    static FirebaseAuthException wrongPassword() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.");
    }

    static FirebaseAuthException noProvider(AuthCredential credential) {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                "The " + (credential == null ? "" : credential.getProvider() + " ") + "sign-in needs its identity provider, which this build has none of.");
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        FirebaseAuthException error = e.checkNewEmail(email, password, null);
        if (error != null) {
            return Tasks.forException(error);
        }
        FirebaseUser user = e.create(this, null);
        user.email = email;
        user.password = password;
        return signedIn(user, null);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseAuthException error = AccountStore.checkEmail(email);
        if (error != null) {
            return Tasks.forException(error);
        }
        FirebaseUser user = e.findByEmail(email);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (user.password == null || !user.password.equals(password)) {
            return Tasks.forException(wrongPassword());
        }
        return signedIn(user, null);
    }

    /**
     * Only an e-mail and password credential signs in here, and every other kind fails with
     * ERROR_INVALID_CREDENTIAL; Firebase Auth also signs in with Google, Facebook and other
     * provider credentials.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential && ((EmailAuthCredential) credential).password != null) {
            EmailAuthCredential emailCredential = (EmailAuthCredential) credential;
            return signInWithEmailAndPassword(emailCredential.email, emailCredential.password);
        }
        return Tasks.forException(noProvider(credential));
    }

    /**
     * This stub makes a new anonymous account on every call, even when an anonymous user is
     * already signed in; Firebase Auth returns that signed-in anonymous user instead.
     */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = e.create(this, null);
        user.anonymous = true;
        return signedIn(user, null);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return e.zzD(a, token, i, this::updateCurrentUser);
    }

    /** Sends no mail: the stand-in only checks that the account exists. */
    public Task<Void> sendPasswordResetEmail(String email, ActionCodeSettings settings) {
        FirebaseAuthException error = AccountStore.checkEmail(email);
        if (error == null && e.findByEmail(email) == null) {
            error = new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        return error == null ? Tasks.forResult(null) : Tasks.forException(error);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return sendPasswordResetEmail(email, null);
    }

    public boolean isSignInWithEmailLink(String link) {
        if (link == null) {
            return false;
        }
        Uri uri = Uri.parse(link);
        return "signIn".equals(uri.getQueryParameter("mode")) && uri.getQueryParameter("oobCode") != null;
    }

    public boolean isActionCodeRejected(String link) {
        return !isSignInWithEmailLink(link);
    }

    /** Sign-in through a provider's web page: the stand-in has no provider, so it fails as a cancelled page does. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthWebException("ERROR_WEB_CONTEXT_CANCELED",
                "The " + provider.getProviderId() + " sign-in page can't be opened: this build has no identity provider."));
    }

    /** A provider sign-in still running; the stand-in never leaves one. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<Void> updateCurrentUser(FirebaseUser user) {
        setCurrentUser(user);
        return Tasks.forResult(null);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    private Task<AuthResult> signedIn(FirebaseUser user, AuthCredential credential) {
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult(user, credential));
    }

    private void setCurrentUser(FirebaseUser user) {
        if (currentUser == user) {
            return;
        }
        currentUser = user;
        if (user != null) {
            user.idToken = e.newId(40);
        }
        for (AuthStateListener listener : authStateListeners) {
            post(() -> listener.onAuthStateChanged(this));
        }
        tokenChanged(user);
    }

    void tokenChanged(FirebaseUser user) {
        if (user != currentUser) {
            return;
        }
        InternalTokenResult result = new InternalTokenResult(user == null ? null : user.idToken);
        for (IdTokenListener listener : idTokenListeners) {
            post(() -> listener.a(result));
        }
    }

    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    @Override
    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        FirebaseUser user = currentUser;
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_NO_SIGNED_IN_USER",
                    "Please sign in before trying to get a token."));
        }
        return user.getIdToken(forceRefresh);
    }

    @Override
    public void addIdTokenListener(IdTokenListener listener) {
        idTokenListeners.add(listener);
        InternalTokenResult result = new InternalTokenResult(currentUser == null ? null : currentUser.idToken);
        post(() -> listener.a(result));
    }

    @Override
    public void removeIdTokenListener(IdTokenListener listener) {
        idTokenListeners.remove(listener);
    }
}
