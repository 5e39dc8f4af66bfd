/*
 * Callback that receives each raw QuerySnapshot forwarded by SolriViaSnapshotListener, along with
 * that listener.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface SolriViaSnapshotListenerDelegate {
    void solriViaSnapshotDidListen(SolriViaSnapshotListener solriViaSnapshotListener, QuerySnapshot snapshot);
}
