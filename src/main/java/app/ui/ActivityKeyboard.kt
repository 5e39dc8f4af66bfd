package app.ui

import app.glide.BaseActivity

/** Clears the focus of the focused text field of the activity and hides the soft keyboard. */
fun BaseActivity.hideKeyboard() {
    CommonUtilsKt.hideKeyboard(this)
}
