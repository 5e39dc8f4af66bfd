/*
 * Callback through which DDaySnapshotListener forwards each raw Firestore snapshot of D-days.
 */
package com.briberix.www.parentingdiary.data.listeners.dday.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface DDaySnapshotListenerDelegate {
    void ddaySnapshotDidListen(DDaySnapshotListener listener, QuerySnapshot snapshot);
}
