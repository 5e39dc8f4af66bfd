/*
 * Supplies ID tokens from a Firebase Auth provider and reports the current user to one registered
 * listener. a() asks auth for a token and wraps the result in a ContinuationWrapper tagged with
 * the tokenVersion at request time. TokenChangeListener calls onTokenChanged, which bumps
 * tokenVersion and pushes currentUser() to changeListener. A request that completes after such a
 * bump is retried through a() again. Every public method locks the instance, and the continuation
 * takes the same lock, so the version check and the counter update never interleave. While auth is
 * null, a() fails and currentUser() is anonymous.
 */
package app.auth2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

import gc.l_2;

public final class FirebaseAuthCredentialsProvider
        extends yb.a_2<User2>
{
    /** Listener for token changes, removed from the auth provider when listening stops. */
    public final com.google.firebase.auth.internal.IdTokenListener authListener =
            new TokenChangeListener(this);

    /** The Firebase Auth provider. */
    public com.google.firebase.auth.internal.InternalAuthProvider auth;

    /** Listener currently waiting for auth changes. */
    public l_2<User2> changeListener;

    /** Incremented on every token change. */
    public int tokenVersion;

    /** Indicates if a token refresh is requested. */
    public boolean forceRefresh;

    @Override
    public synchronized Task<String> a() {
        // With no auth provider the failure is returned as a failed task rather than thrown, so
        // callers always get a Task back.
        if (auth == null) {
            return Tasks.forException(new FirebaseApiNotAvailableException("auth is not available"));
        }
        final Task<com.google.firebase.auth.GetTokenResult> task =
                auth.b(forceRefresh);
        // Clearing the flag here means one b() call forces a refresh on the next request only.
        forceRefresh = false;
        // The continuation compares this captured value with tokenVersion under the lock; for
        // example, captured 3 and a change bumps it to 4, so the stale token is dropped and a()
        // runs again.
        int tokenCounter = this.tokenVersion;
        return task.continueWithTask(
                gc.h_2.b,
                new ContinuationWrapper(this, tokenCounter));
    }

    @Override
    public synchronized void b() {
        forceRefresh = true;
    }

    @Override
    public synchronized void c() {
        // Clearing the listener first means later token changes still bump tokenVersion but notify
        // no one.
        changeListener = null;
        if (auth != null) {
            auth.a(authListener);
        }
    }

    @Override
    public synchronized void d(l_2<User2> listener) {
        this.changeListener = listener;
        // The new listener is told the current user at once, before any token change arrives.
        changeListener.a(currentUser());
    }

    public FirebaseAuthCredentialsProvider(mc.a_2<com.google.firebase.auth.internal.InternalAuthProvider> authProvider) {
        authProvider.a(new l4.AuthDeferredHandler(this));
    }

    public final synchronized User2 currentUser() {
        String uid = (auth == null ? null : auth.getUid());
        if (uid != null) {
            return new User2(uid);
        }
        return User2.ANONYMOUS;
    }

    public final synchronized void onTokenChanged() {
        // The counter is bumped before notifying, so requests already in flight see the mismatch
        // when they finish.
        this.tokenVersion++;
        if (changeListener != null) {
            changeListener
                    .a(currentUser());
        }
    }
}
