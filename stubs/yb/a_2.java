// Stand-in for Firestore's CredentialsProvider (obfuscated name a_2): gives the current token and tells a listener of user changes.
package yb;

import com.google.android.gms.tasks.Task;

public abstract class a_2<T> {
    /** The current token. */
    public abstract Task<String> a();

    /** Asks for a fresh token on the next request. */
    public abstract void b();

    /** Stops telling the listener. */
    public abstract void c();

    /** Sets the listener and tells it the current user. */
    public abstract void d(gc.l_2<T> listener);
}
