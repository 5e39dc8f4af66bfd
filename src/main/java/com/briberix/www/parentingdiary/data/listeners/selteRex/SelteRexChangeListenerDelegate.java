/*
 * Callback through which a SelteRexChangeListener hands its ___SelteRex Realm results and change
 * set to a receiver, with the listener passed in so sources can be told apart.
 */
package com.briberix.www.parentingdiary.data.listeners.selteRex;

import com.briberix.www.parentingdiary.data.cache.___SelteRex;

import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public interface SelteRexChangeListenerDelegate {
    void selteRexCacheDidChange(SelteRexChangeListener selteRexChangeListener,
                                    RealmResults<___SelteRex> realmResults,
                                    OrderedCollectionChangeSet orderedCollectionChangeSet);
}
