/*
 * Owns a LatestDiaryChangeListener for a delegate, building a new one on each register and
 * exposing the account it watches.
 */
package com.briberix.www.parentingdiary.data.listeners.diary;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class LatestDiaryChangeListenerWrapper extends BaseChangeListenerWrapper<LatestDiaryChangeListener> {
    public LatestDiaryChangeListenerWrapper(Realm realm, LatestDiaryChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    /* getter */
    public final Account getAccount() {
        // Returns null until register has created a listener.
        LatestDiaryChangeListener listener = getListener();
        return (listener == null ? null : listener.getAccount());
    }


    /* Public API */
    public final void register(Account account) {
        // Calls made while registered are ignored, so the account passed first stays in effect.
        if (isRegistered()) return;
        setListener(new LatestDiaryChangeListener(getRealm(), getDelegate()));
        LatestDiaryChangeListener listener = getListener();
        if (listener != null) {
            listener.register(account);
        }
    }

}
