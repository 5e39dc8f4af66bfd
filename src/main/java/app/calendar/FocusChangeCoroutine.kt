/*
 * Handles one focus change for an MJAutoCompleteTextView in a coroutine: the view's stored
 * original focus listener is called first, then the caller's block runs in the given scope;
 * focusChangeBlock wraps this call as a launchable lambda.
 */
package app.calendar

import android.view.View
import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView
import kotlinx.coroutines.CoroutineScope

suspend fun focusChangeCoroutine (
    scope: CoroutineScope,
    autoCompleteView: MJAutoCompleteTextView,
    view: View,
    hasFocus: Boolean,
    block: suspend CoroutineScope.(View, Boolean) -> Unit
) {
    // With no original listener stored, this step is skipped and only the block runs.
    autoCompleteView.originalFocusListener?.onFocusChange(view, hasFocus)
    // The block runs with scope as its receiver, after the original listener has returned.
    scope.block(view, hasFocus)
}

/** The coroutine block that AutoCompleteFocusListener launches for one focus change. */
fun focusChangeBlock(
    autoCompleteView: MJAutoCompleteTextView,
    view: View,
    hasFocus: Boolean,
    block: suspend CoroutineScope.(View, Boolean) -> Unit
): suspend CoroutineScope.() -> Unit = { focusChangeCoroutine(this, autoCompleteView, view, hasFocus, block) }
