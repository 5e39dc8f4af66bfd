package com.briberix.www.parentingdiary.data.firestore.chat

import java.util.Date

import com.google.firebase.firestore.ServerTimestamp

/**
 * count defaults to 1 when no value is given.
 */
data class UnreadPrilaRex(var count: Int = 1, @field:ServerTimestamp var timestamp: Date? = null)
