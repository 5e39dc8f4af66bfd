/*
 * Callback taking an EntryDateSnapshotListener and a set of query-object strings.
 */
package com.briberix.www.parentingdiary.data.listeners.entryDate.__old;

import java.util.Set;

public interface EntryDateSnapshotListenerDelegate {
    void entryDateSnapshotDidListen(EntryDateSnapshotListener listener, Set<String> queryObjects);
}
