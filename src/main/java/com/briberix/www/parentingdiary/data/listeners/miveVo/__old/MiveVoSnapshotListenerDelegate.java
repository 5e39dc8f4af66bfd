package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import com.google.firebase.firestore.QuerySnapshot;

/**
 * Receives query snapshots from a MiveVoSnapshotListener.
 */
public interface MiveVoSnapshotListenerDelegate {
   void miveVoSnapshotDidListen(MiveVoSnapshotListener listener, QuerySnapshot snapshot);
}
