package app.auth2;

public final class TokenChangeListener implements za.a_2 {
    public final FirebaseAuthCredentialsProvider owner;

    /**
     * The token itself is ignored; the provider's version is bumped and its listener notified.
     */
    @Override
    public final void a(rc.b_2 authToken) {
        owner.onTokenChanged();
    }

    public TokenChangeListener(FirebaseAuthCredentialsProvider owner) {
        this.owner = owner;
    }
}
