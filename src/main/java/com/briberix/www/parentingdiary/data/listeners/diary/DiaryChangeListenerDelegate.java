/*
 * Callback interface through which DiaryChangeListener hands its owner the current Realm results
 * and the change set of each update.
 */
package com.briberix.www.parentingdiary.data.listeners.diary;

import com.briberix.www.parentingdiary.data.cache.___Diary;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface DiaryChangeListenerDelegate {
    void diaryCacheDidChange(DiaryChangeListener service, RealmResults<___Diary> realmList, OrderedCollectionChangeSet changeSet);
}
