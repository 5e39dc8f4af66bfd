/*
 * Callback that receives each snapshot from FeedingRecordJustBeforeFirstSnapshotListener, together
 * with the listener that produced it.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface FeedingRecordJustBeforeFirstSnapshotListenerDelegate {
   void feedingRecordJustBeforeFirstSnapshotDidListen(FeedingRecordJustBeforeFirstSnapshotListener listener, QuerySnapshot snapshot);
}
