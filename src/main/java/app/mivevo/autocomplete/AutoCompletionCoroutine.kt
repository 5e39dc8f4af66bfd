/*
 * Polls once a second while the session runs, and for each record whose running time, pauses
 * excluded, reaches its status's limit, starts a Firestore transaction that ends it.
 */
package app.mivevo.autocomplete

import app.firestore.callbacks.AutoCompletionResultListener
import app.data.firestore.FirestoreProvider
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.delay
import logging.Logger2
import org.joda.time.DateTimeUtils

suspend fun AutoCompletionCoroutine(session: AutoSaveController.AutoSaveSession) {
    val interval = 1000L
    val firestore = FirestoreProvider.getFirestore()

    while (true) {
        val currTime = DateTimeUtils.currentTimeMillis()
        if (!session.running) break
        try {
            session.records.forEach { rec ->
                val reference = rec.reference
                if (reference == null) return@forEach
                // Records without a reference, or without a setting for their status, are skipped.
                val setting = session.settings.find { it.status == rec.status }
                    ?: return@forEach
                // A record runs for at least one minute before it is completed
                val completeTimer = max(setting.maximumTime, 60000L)

                // Elapsed running time without the paused spans
                var time = currTime - rec.startTime.time
                // Example: started 100 000 ms ago, with 30 000 ms of finished pauses and paused
                // for the last 5 000 ms, gives 65 000 ms; with maximumTime 45 000 the limit is 60
                // 000, so the record completes.
                for (pauseTime in rec.allPauseTimes) {
                    time -= pauseTime
                }
                if (rec.pauseTime != null) {
                    time -= currTime - rec.pauseTime!!.time
                }
                if (time >= completeTimer) {
                    // add returns false while the path is already in pendingIds, so a record with
                    // a transaction in flight is not started again on later ticks.
                    if (session.pendingIds.add(reference.path)) {
                        Logger2.log("++ Start auto complete process")
                        // The recorded end is the start plus the limit, not the current time.
                        val time = Date(rec.startTime.time + completeTimer)
                        val endMiveVoTransaction =
                            EndMiveVoTransaction(reference, rec, time)
                        firestore.runTransaction(endMiveVoTransaction).addOnCompleteListener(
                            AutoCompletionResultListener(session, reference.path, setting.name)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // An exception ends only the current pass; the loop tries again after the delay.
            e.printStackTrace()
        }
        // Cancellation arrives here, and its exception is thrown outside the try, so cancelling
        // the coroutine ends the loop.
        delay(interval)
    }
}
