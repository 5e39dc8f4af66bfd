package com.briberix.www.parentingdiary.data.firestore.chat

import java.util.Date
import java.util.HashMap

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ServerTimestamp

/**
 * Holds only the date read back from the "timestamp" field.
 */
data class Timestamp(@field:ServerTimestamp var timestamp: Date? = null) {
    companion object {
        fun build(): HashMap<String, Any> {
            val map = hashMapOf<String, Any>()
            // Fills the "timestamp" key with FieldValue.serverTimestamp().
            map["timestamp"] = FieldValue.serverTimestamp()
            return map
        }
    }
}
