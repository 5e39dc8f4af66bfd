/*
 * Callback that receives each document snapshot from MiveVoSettingSnapshotListener, together with
 * that listener.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old;

import com.google.firebase.firestore.DocumentSnapshot;

public interface MiveVoSettingSnapshotListenerDelegate {
   void miveVoSettingSnapshotDidListen(MiveVoSettingSnapshotListener listener, DocumentSnapshot snapshot);
}
