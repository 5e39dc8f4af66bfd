/*
 * Callback that receives each snapshot from LatestMiveVoSnapshotListener, together with that
 * listener.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface LatestMiveVoSnapshotListenerDelegate {
   void latestMiveVoSnapshotDidListen(LatestMiveVoSnapshotListener listener, QuerySnapshot snapshot);
}
