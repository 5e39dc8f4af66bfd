/*
 * Callback that receives each notifications document snapshot together with the listener that
 * observed it.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.google.firebase.firestore.DocumentSnapshot;

public interface PrilaRexNotificationSnapshotListenerDelegate {
    void prilaRexNotificationSnapshotDidListen(PrilaRexNotificationSnapshotListener listener, DocumentSnapshot snapshot);
}
