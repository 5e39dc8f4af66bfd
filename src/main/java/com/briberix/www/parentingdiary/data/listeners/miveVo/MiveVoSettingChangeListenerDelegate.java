/*
 * Callback through which a MiveVoSettingChangeListener passes its sorted setting rows and change
 * set to its owner.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface MiveVoSettingChangeListenerDelegate {

    void miveVoSettingCacheDidChange(MiveVoSettingChangeListener listener, RealmResults<___MiveVoSetting> results, OrderedCollectionChangeSet changeSet);
}
