/*
 * Shows a short toast of R.string.msg_entered_record formatted with status, or nothing once the
 * session's context reference yields null.
 */
package app.mivevo.autocomplete

import android.widget.Toast
import app.util2.getCurrentApplication
import com.briberix.www.parentingdiary.R

fun AutoCompletionToastCoroutine(session: AutoSaveController.AutoSaveSession, status: String) {
    val context = session.contextRef.get() ?: return
    Toast.makeText(
        context,
        getCurrentApplication().resources.getString(R.string.msg_entered_record, status),
        Toast.LENGTH_SHORT
    ).show()
}
