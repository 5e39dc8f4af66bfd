/*
 * Callback receiving each cache change from ImmunizationChangeListener, with the live Realm
 * results sorted by dayForSorting and the change set listing changed positions.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import com.briberix.www.parentingdiary.data.cache.___Immunization;

import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

public interface ImmunizationChangeListenerDelegate {
    void immunizationCacheDidChange(
            ImmunizationChangeListener listener,
            RealmResults<___Immunization> t,
            OrderedCollectionChangeSet changeSet
    );
}
