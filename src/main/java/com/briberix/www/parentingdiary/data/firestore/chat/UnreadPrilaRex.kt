package com.briberix.www.parentingdiary.data.firestore.chat

import java.util.Date

import xb.u_2

/**
 * count defaults to 1 when no value is given.
 */
data class UnreadPrilaRex(var count: Int = 1, @field:u_2 var timestamp: Date? = null)
