/*
 * Callback for the object set as delegate, receiving the statistics listener, its current Realm
 * results and the change set after each change.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.cache.___MiveVo;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface MiveVoStatisticsChangeListenerDelegate {
   void miveVoStatisticsCacheDidChange(MiveVoStatisticsChangeListener listener, RealmResults<___MiveVo> results, OrderedCollectionChangeSet changeSet);
}
