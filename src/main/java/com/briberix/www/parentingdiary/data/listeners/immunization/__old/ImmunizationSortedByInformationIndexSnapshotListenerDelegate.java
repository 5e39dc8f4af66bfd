/*
 * Receives each immunization snapshot ordered by the repository's query, together with the
 * listener that produced it.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface ImmunizationSortedByInformationIndexSnapshotListenerDelegate {
    void immunizationSortedByInformationIndexSnapshotDidListen(
            ImmunizationSortedByInformationIndexSnapshotListener listener,
            QuerySnapshot snapshot);
}
