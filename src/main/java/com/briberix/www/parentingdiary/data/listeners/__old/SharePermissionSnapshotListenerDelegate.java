/*
 * Receives each query snapshot that a SharePermissionSnapshotListener delivers, together with that
 * listener.
 */
package com.briberix.www.parentingdiary.data.listeners.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface SharePermissionSnapshotListenerDelegate {
   public void sharePermissionSnapshotDidListen(SharePermissionSnapshotListener listener, QuerySnapshot snapshot);
}
