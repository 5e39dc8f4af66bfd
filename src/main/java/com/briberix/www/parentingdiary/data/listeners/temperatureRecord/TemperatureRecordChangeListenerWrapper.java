/*
 * Creates and holds a TemperatureRecordChangeListener, building one only when register is called
 * and the wrapper isn't already registered. The new listener gets the wrapper's realm and delegate
 * reference and is registered with the given account, date range and flag. getAccount, getFrom and
 * getTo read through to that listener, and each returns null before any listener exists.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import java.util.Date;

public final class TemperatureRecordChangeListenerWrapper extends BaseChangeListenerWrapper<TemperatureRecordChangeListener> {
    public TemperatureRecordChangeListenerWrapper(Realm realm, TemperatureRecordChangeListenerDelegate temperatureRecordChangeListenerDelegate) {
        super(realm, temperatureRecordChangeListenerDelegate);
    }

    public final Account getAccount() {
        TemperatureRecordChangeListener temperatureRecordChangeListener = getListener();
        if (temperatureRecordChangeListener != null) {
            return temperatureRecordChangeListener.getAccount();
        }
        return null;
    }

    public final Date getFrom() {
        TemperatureRecordChangeListener temperatureRecordChangeListener = getListener();
        if (temperatureRecordChangeListener != null) {
            return temperatureRecordChangeListener.getFrom();
        }
        return null;
    }

    public final Date getTo() {
        TemperatureRecordChangeListener temperatureRecordChangeListener = getListener();
        if (temperatureRecordChangeListener != null) {
            return temperatureRecordChangeListener.getTo();
        }
        return null;
    }

    public final void register(Account account, Date from, Date to, boolean flag) {
        if (!isRegistered()) {
            // A fresh listener is made for each registration, so a new account or range starts
            // with a new Firestore query.
            setListener(new TemperatureRecordChangeListener(getRealm(), getDelegate()));
            TemperatureRecordChangeListener temperatureRecordChangeListener = getListener();
            if (temperatureRecordChangeListener != null) {
                temperatureRecordChangeListener.register(account, from, to, flag);
            }
        }
    }
}
