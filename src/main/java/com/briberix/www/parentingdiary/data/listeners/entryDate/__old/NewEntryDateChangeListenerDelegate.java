/*
 * Callback for changes to the cached ___EntryDate Realm results, receiving the
 * NewEntryDateChangeListener, the current results and the change set that describes them.
 */
package com.briberix.www.parentingdiary.data.listeners.entryDate.__old;

import com.briberix.www.parentingdiary.data.cache.___EntryDate;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface NewEntryDateChangeListenerDelegate {

    void entryDateCacheDidChange(
            NewEntryDateChangeListener entryDateChangeListener,
            RealmResults<___EntryDate> t,
            OrderedCollectionChangeSet changeSet
    );
}
