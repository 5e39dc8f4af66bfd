package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Receives each snapshot of the signed-in user's unread marker of one story.
 */
public interface UnreadPrilaRexSnapshotListenerDelegate {
    void unreadPrilaRexSnapshotDidListen(UnreadPrilaRexSnapshotListener listener, DocumentSnapshot snapshot);
}
