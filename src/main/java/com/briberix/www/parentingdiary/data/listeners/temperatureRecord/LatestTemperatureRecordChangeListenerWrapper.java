/*
 * Creates and holds a LatestTemperatureRecordChangeListener, building it only at registration
 * time. register(account) makes a new listener with the wrapper's realm and delegate reference and
 * registers it for that account, unless the wrapper already counts as registered. getAccount reads
 * through to that listener and returns null while none exists.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

public final class LatestTemperatureRecordChangeListenerWrapper extends BaseChangeListenerWrapper<LatestTemperatureRecordChangeListener> {
    public LatestTemperatureRecordChangeListenerWrapper(Realm realm, LatestTemperatureRecordChangeListenerDelegate latestTemperatureRecordChangeListenerDelegate) {
        super(realm, latestTemperatureRecordChangeListenerDelegate);
    }

    public final Account getAccount() {
        LatestTemperatureRecordChangeListener latestTemperatureRecordChangeListener = getListener();
        if (latestTemperatureRecordChangeListener != null) {
            return latestTemperatureRecordChangeListener.getAccount();
        }
        return null;
    }

    public final void register(Account account) {
        if (!isRegistered()) {
            // A new listener is made for each registration, so no account state carries over from
            // an earlier one.
            setListener(new LatestTemperatureRecordChangeListener(getRealm(), getDelegate()));
            LatestTemperatureRecordChangeListener latestTemperatureRecordChangeListener = getListener();
            if (latestTemperatureRecordChangeListener != null) {
                latestTemperatureRecordChangeListener.register(account);
            }
        }
    }
}
