/*
 * Callback through which a LatestMiveVoChangeListener hands its Realm results and change set to
 * the object that owns it.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.cache.___LatestMiveVo;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface LatestMiveVoChangeListenerDelegate {

    void latestMiveVoCacheDidChange(LatestMiveVoChangeListener listener, RealmResults<___LatestMiveVo> results, OrderedCollectionChangeSet changeSet);
}
