package com.briberix.www.parentingdiary.data.firestore.chat

import java.util.Date
import java.util.HashMap

import xb.j_2
import xb.u_2

/**
 * Holds only the date read back from the "timestamp" field.
 */
data class Timestamp(@field:u_2 var timestamp: Date? = null) {
    companion object {
        fun build(): HashMap<String, Any> {
            val map = hashMapOf<String, Any>()
            // Fills the "timestamp" key with j_2.b.
            map["timestamp"] = j_2.b
            return map
        }
    }
}
