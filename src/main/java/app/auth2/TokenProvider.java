/*
 * Contract for asynchronous token sources: fetch a token, force a refresh, and start or stop
 * listening.
 */
package app.auth2;

import com.google.android.gms.tasks.Task;

import common.ChatListener;

public abstract class TokenProvider<T> {
    public abstract Task<String> getToken();

    public abstract void requestForceRefresh();

    public abstract void setListener(ChatListener<T> listener);

    public abstract void stopListening();
}
