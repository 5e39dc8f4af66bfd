/*
 * Callback for changes to the cached replies of a story. It receives the listener, the live
 * results sorted by timestamp in ascending order and the change set that lists the inserted,
 * deleted and changed positions.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.briberix.www.parentingdiary.data.cache.___Reply;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface PrilaRexReplyChangeListenerDelegate {
    void prilaRexReplyCacheDidChange(PrilaRexReplyChangeListener listener, RealmResults<___Reply> results, OrderedCollectionChangeSet changeSet);
}
