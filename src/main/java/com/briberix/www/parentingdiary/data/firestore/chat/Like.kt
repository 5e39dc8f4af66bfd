/*
 * Records one user's like in chat, with its time filled by Firestore when saved unset; setUser
 * copies uid, display name and photo URL, leaving the URL null when the account has none.
 */
package com.briberix.www.parentingdiary.data.firestore.chat

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.ServerTimestamp
import app.ui.MiscUtils
import java.util.Date

data class Like(
    var userId: String? = null,
    var userName: String? = null,
    var userProfile: String? = null,
    @ServerTimestamp
    var timestamp: Date? = null
) {
    fun setUser(user: FirebaseUser) {
        userId = user.uid
        userName = MiscUtils.getUserDisplayName(user)
        userProfile = user.photoUrl?.toString()
    }
}
