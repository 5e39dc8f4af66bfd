package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import com.google.firebase.firestore.QuerySnapshot;

/**
 * Receives each snapshot of the signed-in user's unread story markers.
 */
public interface UnreadBabyStoriesSnapshotListenerDelegate {
    void unreadBabyStoriesSnapshotDidListen(UnreadBabyStoriesSnapshotListener listener, QuerySnapshot snapshot);
}
