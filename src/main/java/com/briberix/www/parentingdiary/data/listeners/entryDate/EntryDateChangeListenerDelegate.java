/*
 * Callback for changes to the cached ___EntryDate Realm results, passing the listener, the current
 * results and the change set describing what changed.
 */
package com.briberix.www.parentingdiary.data.listeners.entryDate;

import com.briberix.www.parentingdiary.data.cache.___EntryDate;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface EntryDateChangeListenerDelegate {
    void entryDateCacheDidChange(
            EntryDateChangeListener listener,
            RealmResults<___EntryDate> t,
            OrderedCollectionChangeSet changeSet
    );
}
