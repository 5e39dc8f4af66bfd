/*
 * Keeps a weakly held delegate and builds a fresh OngoingMiveVoSnapshotListener on each
 * registration. It ignores repeat register calls while one is active, and unregister detaches the
 * delegate before dropping the listener.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo

import com.google.firebase.firestore.MetadataChanges
import java.lang.ref.WeakReference

class OngoingMiveVoSnapshotListenerWrapper(delegate: OngoingMiveVoSnapshotListenerDelegate?) {
    private val delegate = delegate?.let { WeakReference(it) }
    private var listener: OngoingMiveVoSnapshotListener? = null

    val isRegistered: Boolean
        get() = listener?.isRegistered ?: false

    fun register(uid: String, metadataChanges: MetadataChanges = MetadataChanges.EXCLUDE) {
        if (isRegistered) return

        listener = OngoingMiveVoSnapshotListener(delegate).apply {
            this.metadataChanges = metadataChanges
        }
        listener?.register(uid)
    }

    fun unregister() {
        // Clearing the delegate first leaves the old listener with no link to the delegate.
        listener?.delegate = null
        listener?.unregister()
        listener = null
    }
}
