package io.realm.internal;

import android.os.Looper;

/**
 * Stands in for Realm's io.realm.internal.Capabilities: whether the opening thread can receive
 * change notifications (it needs a Looper).
 */
public class Capabilities {
    private final Looper looper;

    public Capabilities(Looper looper) {
        this.looper = looper;
    }

    public boolean canDeliverNotification() {
        return looper != null;
    }

    public void throwIfUnsupported(String message) {
        if (!canDeliverNotification()) throw new IllegalStateException(message);
    }
}
