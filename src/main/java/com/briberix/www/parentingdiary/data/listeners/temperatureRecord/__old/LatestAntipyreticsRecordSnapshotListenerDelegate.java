/*
 * Callback that receives the antipyretics listener itself and the raw snapshot of its one-document
 * query.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface LatestAntipyreticsRecordSnapshotListenerDelegate {
    void latestAntipyreticsRecordSnapshotDidListen(LatestAntipyreticsRecordSnapshotListener latestAntipyreticsRecordSnapshotListener, QuerySnapshot queryDocumentSnapshots);
}
