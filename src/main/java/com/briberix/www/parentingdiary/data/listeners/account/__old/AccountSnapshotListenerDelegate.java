/*
 * Callback that receives each accounts query snapshot together with the listener that produced it.
 */
package com.briberix.www.parentingdiary.data.listeners.account.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface AccountSnapshotListenerDelegate {
    void accountSnapshotDidListen(AccountSnapshotListener listener, QuerySnapshot snapshot);
}
