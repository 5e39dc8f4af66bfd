/*
 * Stores one user's chat notification switch, on by default; setUser fills only the uid.
 */
package com.briberix.www.parentingdiary.data.firestore.chat

import com.google.firebase.auth.FirebaseUser

data class Notification(
    var userId: String? = null,
    var activation: Boolean = true
) {
    fun setUser(user: FirebaseUser) {
        userId = user.uid
    }
}
