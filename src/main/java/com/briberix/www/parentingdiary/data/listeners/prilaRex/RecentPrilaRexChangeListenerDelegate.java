package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.briberix.www.parentingdiary.data.cache.___RecentStory;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

/**
 * Receives the cached recent stories, newest first, and their change set after each Realm update.
 */
public interface RecentPrilaRexChangeListenerDelegate {
    void recentPrilaRexCacheDidChange(RecentPrilaRexChangeListener listener, RealmResults<___RecentStory> results, OrderedCollectionChangeSet changeSet);
}
