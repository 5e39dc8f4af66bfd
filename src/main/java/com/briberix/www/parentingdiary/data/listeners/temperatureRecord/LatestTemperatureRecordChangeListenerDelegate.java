/*
 * Callback for LatestTemperatureRecordChangeListener: onEvent hands it the listener itself, plus
 * the Realm results and the change set from each update.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord;

import com.briberix.www.parentingdiary.data.cache.___LatestTemperatureRecord;

import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public interface LatestTemperatureRecordChangeListenerDelegate {
    void latestTemperatureRecordCacheDidChange(LatestTemperatureRecordChangeListener latestTemperatureRecordChangeListener, RealmResults<___LatestTemperatureRecord> results, OrderedCollectionChangeSet orderedCollectionChangeSet);
}
