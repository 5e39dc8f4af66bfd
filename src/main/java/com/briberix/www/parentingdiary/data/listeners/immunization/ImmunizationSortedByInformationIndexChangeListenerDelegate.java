/*
 * Callback receiving every change of ImmunizationSortedByInformationIndexChangeListener's cache
 * query, with results sorted by tag and informationIndex and the change set.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import com.briberix.www.parentingdiary.data.cache.___Immunization;

import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public interface ImmunizationSortedByInformationIndexChangeListenerDelegate {
    void immunizationSortedByInformationIndexCacheDidChange(
            ImmunizationSortedByInformationIndexChangeListener listener,
            RealmResults<___Immunization> t,
            OrderedCollectionChangeSet changeSet
    );
}
