/*
 * Callback for TemperatureRecordChangeListener: onEvent hands it the listener, so account, from
 * and to can be read, plus the Realm results and the change set.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord;

import com.briberix.www.parentingdiary.data.cache.___TemperatureRecord;

import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public interface TemperatureRecordChangeListenerDelegate {
    void temperatureRecordCacheDidChange(TemperatureRecordChangeListener temperatureRecordChangeListener, RealmResults<___TemperatureRecord> results, OrderedCollectionChangeSet orderedCollectionChangeSet);
}
