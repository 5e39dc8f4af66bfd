/*
 * Owns a DiaryChangeListener on behalf of a delegate, creating a new one on each register and
 * exposing the account and date range it watches.
 */
package com.briberix.www.parentingdiary.data.listeners.diary;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import java.util.Date;

public final class DiaryChangeListenerWrapper extends BaseChangeListenerWrapper<DiaryChangeListener> {
    public DiaryChangeListenerWrapper(Realm realm, DiaryChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    /* getter */
    public final Account getAccount() {
        // Returns null before the first register, since no listener exists yet; getFrom and getTo
        // behave the same way.
        DiaryChangeListener listener = getListener();
        return (listener == null ? null : listener.getAccount());
    }

    public final Date getFrom() {
        DiaryChangeListener listener = getListener();
        return (listener == null ? null : listener.getFrom());
    }

    public final Date getTo() {
        DiaryChangeListener listener = getListener();
        return (listener == null ? null : listener.getTo());
    }


    /* Public API */
    public final void register(Account account, Date from, Date to, boolean includeCache) {
        // The listener is created here rather than in the constructor, so each registration gets
        // its own instance built with the wrapper's Realm and delegate. While one is registered,
        // further calls do nothing.
        if (isRegistered()) return;
        setListener(new DiaryChangeListener(getRealm(), getDelegate()));
        DiaryChangeListener listener = getListener();
        if (listener != null) {
            listener.register(account, from, to, includeCache);
        }
    }
}
