/*
 * Extension form for activities that delegates to CommonUtilsKt.hideKeyboard with the activity
 * itself.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity as BaseActivity

/** Clears the focus of the focused text field of the activity and hides the soft keyboard. */
fun BaseActivity.hideKeyboard() {
    CommonUtilsKt.hideKeyboard(this)
}
