/*
 * Creates and registers a MiveVoChangeListener for an account, a list of used statuses and a date,
 * and exposes that listener's account and date.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

public final class MiveVoChangeListenerWrapper extends BaseChangeListenerWrapper<MiveVoChangeListener> {
    public MiveVoChangeListenerWrapper(Realm realm, MiveVoChangeListenerDelegate delegate) {
        super(realm, delegate);
    }

    /**
     * Returns null when no listener has been set.
     */
    public final Account getAccount() {
        MiveVoChangeListener l = getListener();
        return l != null ? l.getAccount() : null;
    }

    /**
     * Returns null when no listener has been set.
     */
    public final Date getDate() {
        MiveVoChangeListener l = getListener();
        return l != null ? l.getDate() : null;
    }

    /**
     * Does nothing once registered. usedStatusList goes to the listener's constructor, while
     * account, date and first go to its register call.
     */
    public final void register(Account account, List<Integer> usedStatusList, Date date, boolean first) {
        if (isRegistered()) {
            return;
        }

        MiveVoChangeListener listener = new MiveVoChangeListener(getRealm(), usedStatusList, getDelegate());
        setListener(listener);
        MiveVoChangeListener l = getListener();
        if (l != null) {
            l.register(account, date, first);
        }
    }
}
