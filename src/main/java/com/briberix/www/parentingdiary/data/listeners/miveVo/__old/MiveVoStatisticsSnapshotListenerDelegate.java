/*
 * Callback that receives each snapshot from MiveVoStatisticsSnapshotListener, together with that
 * listener.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface MiveVoStatisticsSnapshotListenerDelegate {
   void miveVoStatisticsSnapshotDidListen(MiveVoStatisticsSnapshotListener listener, QuerySnapshot snapshot);
}
