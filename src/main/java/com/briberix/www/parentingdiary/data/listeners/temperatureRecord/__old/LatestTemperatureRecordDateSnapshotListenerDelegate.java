/*
 * Receives each snapshot from a LatestTemperatureRecordDateSnapshotListener, together with that
 * listener so the implementation can read its account.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface LatestTemperatureRecordDateSnapshotListenerDelegate {
    void latestTemperatureRecordDateSnapshotDidListen(LatestTemperatureRecordDateSnapshotListener latestTemperatureRecordDateSnapshotListener, QuerySnapshot queryDocumentSnapshots);
}
