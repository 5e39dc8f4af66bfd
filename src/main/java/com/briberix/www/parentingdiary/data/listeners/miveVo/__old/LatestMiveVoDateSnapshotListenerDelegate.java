/*
 * Callback that receives each snapshot from LatestMiveVoDateSnapshotListener, together with that
 * listener.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface LatestMiveVoDateSnapshotListenerDelegate {
   void latestMiveVoDateSnapshotDidListen(LatestMiveVoDateSnapshotListener listener, QuerySnapshot snapshot);
}
