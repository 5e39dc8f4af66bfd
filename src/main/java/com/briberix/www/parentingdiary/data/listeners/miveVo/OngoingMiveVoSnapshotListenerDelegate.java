/*
 * Callback that receives OngoingMiveVoSnapshotListener and each query snapshot it gets.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.google.firebase.firestore.QuerySnapshot;

public interface OngoingMiveVoSnapshotListenerDelegate {
   void ongoingMiveVoSnapshotDidListen(OngoingMiveVoSnapshotListener listener, QuerySnapshot snapshot);
}
