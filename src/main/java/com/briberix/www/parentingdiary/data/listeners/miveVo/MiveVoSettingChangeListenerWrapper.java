/*
 * Creates and registers a MiveVoSettingChangeListener for a uid, passing along the wrapper's
 * realm, delegate and createIfNotExist flag.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class MiveVoSettingChangeListenerWrapper extends BaseChangeListenerWrapper<MiveVoSettingChangeListener> {
    /**
     * Copied into each listener this wrapper creates.
     */
    private final boolean createIfNotExist;

    public MiveVoSettingChangeListenerWrapper(Realm realm, boolean createIfNotExist, MiveVoSettingChangeListenerDelegate delegate) {
        super(realm, delegate);

        this.createIfNotExist = createIfNotExist;
    }

    /**
     * Returns null when no listener exists yet.
     */
    public final String getUid() {
        MiveVoSettingChangeListener l = getListener();
        return l != null ? l.getUid() : null;
    }

    /**
     * Skips when already registered. Otherwise it installs a fresh listener and registers it with
     * the uid.
     */
    public final void register(String uid) {
        if (isRegistered()) {
            return;
        }

        MiveVoSettingChangeListener listener = new MiveVoSettingChangeListener(getRealm(), createIfNotExist,
		        getDelegate());
        setListener(listener);
        MiveVoSettingChangeListener l = getListener();
        if (l != null) {
            l.register(uid);
        }
    }
}
