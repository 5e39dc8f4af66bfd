package com.briberix.www.parentingdiary.customViews

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Runs handler in a coroutine on the main dispatcher each time the field gains or loses focus; the
 * field's earlier focus listener is kept and called first.
 */
@Suppress("UNCHECKED_CAST")
fun MJAutoCompleteTextView.bindFocusChangeListener(
    context: CoroutineContext? = null,
    handler: suspend CoroutineScope.(v: View, hasFocus: Boolean) -> Unit
) = MJAutoCompleteTextView.setOnFocusChangeHandler(this, context, handler as Function4<Any?, Any?, Any?, Any?, Any?>, 1)
