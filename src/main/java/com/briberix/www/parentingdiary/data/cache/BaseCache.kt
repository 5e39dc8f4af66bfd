/*
 * timestamp may be null while path and uid may not, and all three can be reassigned.
 */
package com.briberix.www.parentingdiary.data.cache

import java.util.Date

/**
 * Cache entry keyed by its Firestore document path, with owner uid and the server timestamp.
 */
interface BaseCache {
    var path: String

    var timestamp: Date?

    var uid: String
}
