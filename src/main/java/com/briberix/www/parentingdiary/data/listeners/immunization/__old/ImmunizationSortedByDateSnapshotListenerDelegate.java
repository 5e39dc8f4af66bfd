/*
 * Receives each date-ordered immunization snapshot together with the listener that produced it.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface ImmunizationSortedByDateSnapshotListenerDelegate {
    void immunizationSortedByDateSnapshotDidListen(ImmunizationSortedByDateSnapshotListener listener, QuerySnapshot snapshot);
}
