/*
 * Callback through which SelteRexSnapshotListener delivers each raw Firestore query snapshot,
 * along with itself.
 */
package com.briberix.www.parentingdiary.data.listeners.selteRex.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface SelteRexSnapshotListenerDelegate {
    void selteRexSnapshotDidListen(SelteRexSnapshotListener selteRexSnapshotListener,
                                       QuerySnapshot firestoreQuerySnapshot);
}
