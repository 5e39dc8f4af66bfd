/*
 * An extension whose only work is one call that receives the view.
 */
package app.ui

import android.view.View
import androidx.activity.t_2

/** Hides the soft keyboard shown for the view's window. */
fun View.hideKeyboard() {
    t_2.c(this)
}
