/*
 * Called with each user document snapshot and the UserSnapshotListener that received it.
 */
package com.briberix.www.parentingdiary.data.listeners.__old;

import com.google.firebase.firestore.DocumentSnapshot;

public interface UserSnapshotListenerDelegate {
   public void userSnapshotDidListen(UserSnapshotListener listener, DocumentSnapshot snapshot);
}
