/*
 * Models a user report stored in Firestore, naming both reporter and respondent; defaults allow
 * argument-free creation, and the server fills a null timestamp on write.
 */
package com.briberix.www.parentingdiary.data.firestore.chat

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Report(
    var reporterUserId: String? = null,
    var reporterUserName: String? = null,
    var respondentUserId: String? = null,
    var respondentUserName: String? = null,
    var reportReference: String? = null,
    var whatToReport: String? = null,
    var reportReason: String? = null,
    @field:ServerTimestamp var timestamp: Date? = null,
)
