/*
 * Callback for OngoingMiveVoChangeListener: onEvent passes the listener itself, the current Realm
 * results and the change set for each update.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import com.briberix.www.parentingdiary.data.cache.___OngoingMiveVo;

import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public interface OngoingMiveVoChangeListenerDelegate {
    void ongoingMiveVoCacheDidChange(OngoingMiveVoChangeListener ongoingMiveVoChangeListener, RealmResults<___OngoingMiveVo> results, OrderedCollectionChangeSet orderedCollectionChangeSet);
}
