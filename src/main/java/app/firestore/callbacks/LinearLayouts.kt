/*
 * Top-level Kotlin entry points that forward to LinearLayoutFactory.create.
 */
package app.firestore.callbacks

import android.content.Context
import android.widget.LinearLayout

fun createLinearLayout(context: Context, id: Int, orientation: Int): LinearLayout = LinearLayoutFactory.create(context, id, orientation)

fun createLinearLayout(context: Context, id: Int): LinearLayout = LinearLayoutFactory.create(context, id)

/**
 * On the JVM this extension takes the same parameter types as the two-argument function above, so
 * it needs its own JvmName. Its layout gets View.NO_ID.
 */
@JvmName("createOrientedLinearLayout")
fun Context.createLinearLayout(orientation: Int): LinearLayout = LinearLayoutFactory.create(this, android.view.View.NO_ID, orientation)
