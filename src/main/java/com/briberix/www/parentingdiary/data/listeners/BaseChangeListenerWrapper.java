/*
 * Base for wrappers that own at most one change listener at a time and give it the Realm and a
 * weak reference to a delegate, so the wrapper does not keep the delegate alive. Subclasses create
 * and register the listener. unregister detaches the delegate, stops the listener and drops it, so
 * the next register builds a fresh one.
 */
package com.briberix.www.parentingdiary.data.listeners;

import io.realm.Realm;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseChangeListenerWrapper<L extends BaseChangeListener<?, ?> > {

    private final Realm realm;

    private L listener;

    /**
     * Null when the constructor received a null delegate.
     */
    private final WeakReference<?> delegate;

    public final WeakReference<?> getDelegate() {
        return this.delegate;
    }

    public final L getListener() {
        return this.listener;
    }

    public final void setListener(L listener) {
        this.listener = listener;
    }

    public final Realm getRealm() {
        return this.realm;
    }

    public final boolean isRegistered() {
        // False while no listener exists, including after unregister.
        return this.listener != null ? ((BaseChangeListener)this.listener).isRegistered() : false;
    }

    public final void unregister() {
        if (this.listener != null) {
            ((BaseChangeListener)this.listener).setDelegate((WeakReference)null);
        }

        if (this.listener != null) {
            ((BaseChangeListener)this.listener).unregister();
        }

        // Dropping the listener makes isRegistered false and lets a subclass register build a new
        // listener.
        this.listener = null;
    }

    public BaseChangeListenerWrapper(Realm realm, Object delegate) {
        Intrinsics.checkNotNullParameter(realm, "realm");
        this.realm = realm;
        this.delegate = delegate != null ? new WeakReference(delegate) : (WeakReference)null;
    }

}
