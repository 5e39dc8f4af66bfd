/*
 * Callback that receives each diary query snapshot together with the listener that produced it.
 */
package com.briberix.www.parentingdiary.data.listeners.diary.__old;

import com.google.firebase.firestore.QuerySnapshot;

public interface DiarySnapshotListenerDelegate {

    void diarySnapshotDidListen(
            DiarySnapshotListener diarySnapshotListener,
            QuerySnapshot querySnapshot
    );
}
