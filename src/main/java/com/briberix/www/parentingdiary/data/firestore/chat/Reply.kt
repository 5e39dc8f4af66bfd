/*
 * Models a chat reply stored in Firestore; defaults on every field let Firestore create it without
 * arguments, and the server sets a null timestamp on write.
 */
package com.briberix.www.parentingdiary.data.firestore.chat

import android.net.Uri
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.ServerTimestamp
import com.google.firebase.auth.FirebaseUser
import com.briberix.www.parentingdiary.data.firestore.BaseData
import app.ui.MiscUtils
import java.util.Date

data class Reply(
    var userId: String? = null,
    var userName: String? = null,
    var userProfile: String? = null,
    var message: String? = null,
    var picture: String? = null,
    var resolution: String? = null,
    var blind: Boolean = false,
    var moderate: Date? = null,
    @field:ServerTimestamp var timestamp: Date? = null,
) : BaseData() {

    /**
     * The Exclude annotation on the getter keeps this Uri out of the Firestore document, so it
     * exists only in memory on the device.
     */
    @get:Exclude
    var localImage: Uri? = null

    // Copies id, display name and profile photo of the given user into this reply.
    fun setUser(user: FirebaseUser) {
        this.userId = user.uid
        this.userName = MiscUtils.getUserDisplayName(user)
        // A user without a profile photo leaves userProfile null.
        this.userProfile = user.photoUrl?.toString()
    }
}
