/*
 * Callback that receives each raw snapshot from a TemperatureRecordSnapshotListener, along with
 * that listener and its record list.
 */
package com.briberix.www.parentingdiary.data.listeners.temperatureRecord.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface TemperatureRecordSnapshotListenerDelegate {
    void temperatureRecordSnapshotDidListen(TemperatureRecordSnapshotListener temperatureRecordSnapshotListener, QuerySnapshot queryDocumentSnapshots);
}
