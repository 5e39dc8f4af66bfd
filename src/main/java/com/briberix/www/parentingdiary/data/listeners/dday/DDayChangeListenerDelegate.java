/*
 * Callback through which DDayChangeListener passes the live Realm results of cached D-days and the
 * change set of each update.
 */
package com.briberix.www.parentingdiary.data.listeners.dday;

import com.briberix.www.parentingdiary.data.cache.___DDay;

import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public interface DDayChangeListenerDelegate {
    void ddayCacheDidChange(DDayChangeListener listener, RealmResults<___DDay> results, OrderedCollectionChangeSet changeSet);
}
