/*
 * Forwards every ID token change from Firebase Auth to its owner's onTokenChanged, ignoring the
 * token result itself.
 */
package app.auth2;

public final class TokenChangeListener implements com.google.firebase.auth.internal.IdTokenListener {
    public final FirebaseAuthCredentialsProvider owner;

    @Override
    public final void a(com.google.firebase.auth.internal.InternalTokenResult authToken) {
        owner.onTokenChanged();
    }

    public TokenChangeListener(FirebaseAuthCredentialsProvider owner) {
        this.owner = owner;
    }
}
