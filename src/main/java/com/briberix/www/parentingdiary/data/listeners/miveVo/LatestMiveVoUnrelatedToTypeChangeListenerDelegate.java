/*
 * Callback through which a LatestMiveVoUnrelatedToTypeChangeListener passes its single-row results
 * and the change set to its owner.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.cache.___LatestMiveVoUnrelatedToType;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface LatestMiveVoUnrelatedToTypeChangeListenerDelegate {

    void latestMiveVoUnrelatedToTypeCacheDidChange(LatestMiveVoUnrelatedToTypeChangeListener listener, RealmResults<___LatestMiveVoUnrelatedToType> results, OrderedCollectionChangeSet changeSet);
}
