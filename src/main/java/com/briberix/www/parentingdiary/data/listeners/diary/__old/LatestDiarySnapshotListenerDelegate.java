/*
 * Callback that receives each latest-diary query snapshot along with the listener that produced
 * it.
 */
package com.briberix.www.parentingdiary.data.listeners.diary.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface LatestDiarySnapshotListenerDelegate {

    void latestDiarySnapshotDidListen(
            LatestDiarySnapshotListener latestDiarySnapshotListener,
            QuerySnapshot querySnapshot
    );
}
