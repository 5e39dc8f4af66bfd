/*
 * Callback through which a MiveVoChangeListener passes its Realm results and change set to its
 * owner.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.cache.___MiveVo;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface MiveVoChangeListenerDelegate {

    void miveVoCacheDidChange(MiveVoChangeListener listener, RealmResults<___MiveVo> results, OrderedCollectionChangeSet changeSet);
}
