/*
 * Callback interface through which LatestDiaryChangeListener passes its owner the Realm results,
 * holding at most one entry, and the change set of each update.
 */
package com.briberix.www.parentingdiary.data.listeners.diary;

import com.briberix.www.parentingdiary.data.cache.___LatestDiary;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface LatestDiaryChangeListenerDelegate {
    void latestDiaryCacheDidChange(LatestDiaryChangeListener service, RealmResults<___LatestDiary> realmList, OrderedCollectionChangeSet changeSet);
}
