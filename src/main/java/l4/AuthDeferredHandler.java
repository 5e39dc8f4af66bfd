/*
 * When c delivers the handle, the result of its get becomes provider.auth. onTokenChanged then
 * runs, and the provider's authListener is added so that later ID token changes reach it.
 */
package l4;

import com.google.firebase.auth.internal.InternalAuthProvider;

import app.auth2.FirebaseAuthCredentialsProvider;

/**
 * Once Firebase Auth is there, the credentials provider takes it, tells its listener of the current
 * user and listens for token changes.
 */
public final class AuthDeferredHandler implements mc.a_2.a_3<InternalAuthProvider> {
    private final FirebaseAuthCredentialsProvider provider;

    public AuthDeferredHandler(FirebaseAuthCredentialsProvider provider) {
        this.provider = provider;
    }

    @Override
    public void c(mc.b_2<InternalAuthProvider> authProvider) {
        // The provider's lock keeps other code synchronized on the provider from seeing auth set
        // before the listener is added; auth is assigned first because addIdTokenListener is
        // called on it.
        synchronized (provider) {
            provider.auth = authProvider.get();
            provider.onTokenChanged();
            provider.auth.addIdTokenListener(provider.authListener);
        }
    }
}
