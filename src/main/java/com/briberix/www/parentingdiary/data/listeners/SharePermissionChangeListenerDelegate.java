/*
 * Callback for objects passed to SharePermissionChangeListenerWrapper. It receives the listener,
 * the current ___Permission results and the change set describing what changed.
 */
package com.briberix.www.parentingdiary.data.listeners;

import com.briberix.www.parentingdiary.data.cache.___Permission;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface SharePermissionChangeListenerDelegate {
    void sharePermissionCacheDidChange(SharePermissionChangeListener changeListener, RealmResults<___Permission> permissions, OrderedCollectionChangeSet changeSet);
}
