/*
 * Callback that receives each snapshot from FeedingRecordSnapshotListener, together with that
 * listener.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface FeedingRecordSnapshotListenerDelegate {
   void feedingRecordSnapshotDidListen(FeedingRecordSnapshotListener listener, QuerySnapshot snapshot);
}
