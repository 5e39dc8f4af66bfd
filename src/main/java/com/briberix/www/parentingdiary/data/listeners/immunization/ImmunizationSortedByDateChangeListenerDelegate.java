/*
 * Callback receiving every change of ImmunizationSortedByDateChangeListener's cache query, with
 * the date-sorted results and the change set.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import com.briberix.www.parentingdiary.data.cache.___Immunization;

import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public interface ImmunizationSortedByDateChangeListenerDelegate {
    void immunizationSortedByDateCacheDidChange(
            ImmunizationSortedByDateChangeListener listener,
            RealmResults<___Immunization> t,
            OrderedCollectionChangeSet changeSet
    );
}
