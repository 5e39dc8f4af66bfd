/*
 * Supplies App Check tokens as tasks once an AppCheck instance has arrived through the event
 * holder. The DateChangeListener registered in the constructor stores that instance and attaches
 * the token listener. A force-refresh request is remembered and used up by the next fetch. Every
 * method locks the provider, which is the same lock the event handler takes when it swaps the
 * instance.
 */
package app.auth2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

import appcheck.AppCheck;
import appcheck.TokenListener;

import common.ChatListener;
import common.TokenMapper;

import concurrent.ContextUtils;

import events.EventHandlerHolder;

import app.dispatch2.AccountObserver;

public final class AppCheckTokenProvider extends TokenProvider<String> {
    public AppCheck appCheck;
    public boolean forceRefresh = false;
    public final TokenListener listener = new AccountObserver(this);

    public AppCheckTokenProvider(EventHandlerHolder<AppCheck> holder) {
        holder.addHandler(new DateChangeListener(this));
    }

    @Override
    public final synchronized Task<String> getToken() {
        AppCheck appCheck = this.appCheck;
        if (appCheck == null) {
            // Until the holder has delivered an instance, callers get a failed task instead of a
            // null.
            return Tasks.forException(new FirebaseApiNotAvailableException("AppCheck is not available"));
        }
        Task token = appCheck.getToken(this.forceRefresh);
        // Cleared right after use, so one requestForceRefresh affects only the single next fetch.
        this.forceRefresh = false;
        return token.continueWithTask(TokenMapper.RESULT, ContextUtils.EXECUTOR);
    }

    @Override
    public final synchronized void requestForceRefresh() {
        this.forceRefresh = true;
    }

    @Override
    public final synchronized void setListener(ChatListener<String> chatListener) {
    }

    @Override
    public final synchronized void stopListening() {
        AppCheck appCheck = this.appCheck;
        // Nothing to detach if no instance was ever delivered or the last event cleared it.
        if (appCheck != null) {
            appCheck.removeListener(this.listener);
        }
    }
}
