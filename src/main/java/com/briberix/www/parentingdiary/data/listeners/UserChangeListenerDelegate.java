/*
 * Callback for objects passed to UserChangeListenerWrapper. It receives the listener, the cached
 * ___User results and the change set describing what changed.
 */
package com.briberix.www.parentingdiary.data.listeners;

import com.briberix.www.parentingdiary.data.cache.___User;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface UserChangeListenerDelegate {
    void userCacheDidChange(UserChangeListener changeListener, RealmResults<___User> users, OrderedCollectionChangeSet changeSet);
}
