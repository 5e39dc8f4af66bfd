/*
 * Owns one EntryDateChangeListener at a time and replaces it instead of reconfiguring it. register
 * creates a fresh listener from the stored realm, delegate, record type and sync flag, then
 * registers it for the account. disableDataSaver tears that listener down and replaces it with one
 * whose data saver is off, reusing the old listener's account; it does nothing when the saver is
 * already off or there is no account.
 */
package com.briberix.www.parentingdiary.data.listeners.entryDate;

import app.data.firestore2.RecordType;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import logging.Logger2;

public final class EntryDateChangeListenerWrapper
    extends BaseChangeListenerWrapper<EntryDateChangeListener>{
    private final RecordType metadata;
    private final boolean syncWithFirestore;

    public EntryDateChangeListenerWrapper(Realm realm,
                                          EntryDateChangeListenerDelegate delegate,
                                          RecordType metadata, boolean syncWithFirestore) {
        super(realm, delegate);
        this.metadata = metadata;
        this.syncWithFirestore = syncWithFirestore;
    }

    /**
     * False when no listener exists yet, so disableDataSaver does nothing before register.
     */
    private boolean isDataSaverEnabled() {
        EntryDateChangeListener listener = getListener();
        return listener != null && listener.isDataSaverEnabled();
    }

    public final void disableDataSaver() {
        if (!isDataSaverEnabled()) {
            return;
        }
        // The account must be read here, before setListener replaces the listener that getAccount
        // reads from.
        Account account = getAccount();
        if (account == null) {
            return;
        }

        // The old listener is unregistered before it is replaced, so its registration is not left
        // running once the wrapper no longer holds it.
        if (isRegistered()) {
            unregister();
        }

        Logger2.log("## Disable data saver!!!! " + metadata.value);

        EntryDateChangeListener newListener =
                new EntryDateChangeListener(getRealm(), getDelegate(), metadata, syncWithFirestore);
        newListener.setDataSaverEnabled(false);
        setListener(newListener);

        EntryDateChangeListener entryDateChangeListener = getListener();
        if (entryDateChangeListener != null) {
            entryDateChangeListener.register(account);
        }
    }

    public final Account getAccount() {
        EntryDateChangeListener listener = getListener();
        return listener != null ? listener.getAccount() : null;
    }

    public final void register(Account account) {
        if (isRegistered()) {
            return;
        }
        setListener(new EntryDateChangeListener(getRealm(), getDelegate(), metadata, syncWithFirestore));
        EntryDateChangeListener entryDateChangeListener = getListener();
        if (entryDateChangeListener != null) {
            entryDateChangeListener.register(account);
        }
    }
}
