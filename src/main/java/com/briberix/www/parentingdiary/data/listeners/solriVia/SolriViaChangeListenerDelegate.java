/*
 * Callback that receives the live ___SolriVia results together with the change set each time the
 * cached rows change.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia;

import com.briberix.www.parentingdiary.data.cache.___SolriVia;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface SolriViaChangeListenerDelegate {
    void solriViaCacheDidChange(SolriViaChangeListener solriViaChangeListener, RealmResults<___SolriVia> results, OrderedCollectionChangeSet changeSet);
}
