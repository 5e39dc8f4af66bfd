package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.cache.___MiveVo;

import io.realm.OrderedCollectionChangeSet;
import io.realm.n0_2;

/**
 * Receives the Realm results and change set each time the statistics cache changes.
 */
public interface MiveVoStatisticsChangeListenerDelegate {
   void miveVoStatisticsCacheDidChange(MiveVoStatisticsChangeListener listener, n0_2<___MiveVo> results, OrderedCollectionChangeSet changeSet);
}
