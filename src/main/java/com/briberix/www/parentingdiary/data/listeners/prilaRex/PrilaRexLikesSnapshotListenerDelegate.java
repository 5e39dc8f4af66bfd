/*
 * Callback that receives each likes document snapshot together with the listener that observed it.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.google.firebase.firestore.DocumentSnapshot;

public interface PrilaRexLikesSnapshotListenerDelegate {
    void prilaRexLikesSnapshotDidListen(PrilaRexLikesSnapshotListener listener, DocumentSnapshot snapshot);
}
