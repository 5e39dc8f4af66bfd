/*
 * Callback for changes to the cached ___Story. It receives the listener, the current live results
 * and the change set that lists the inserted, deleted and changed positions.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.briberix.www.parentingdiary.data.cache.___Story;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface PrilaRexChangeListenerDelegate {
    void prilaRexCacheDidChange(PrilaRexChangeListener listener, RealmResults<___Story> results, OrderedCollectionChangeSet changeSet);
}
