/*
 * Callback for OldEntryDateChangeListener, which passes itself along with the Realm results and
 * the change set, so one receiver can serve several listeners.
 */
package com.briberix.www.parentingdiary.data.listeners.entryDate.__old;

import com.briberix.www.parentingdiary.data.cache.___EntryDate;

import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public interface OldEntryDateChangeListenerDelegate {
    void entryDateCacheDidChange(OldEntryDateChangeListener entryDateChangeListener,
                                 RealmResults<___EntryDate> realmResults,
                                 OrderedCollectionChangeSet orderedCollectionChangeSet);
}
