/*
 * Kotlin functions and View properties that all forward to ConstraintIdFactory.idOf, so even
 * reading a property may set a new id on the view.
 */
package ids

import android.view.View

fun idOf(view: View): Int = ConstraintIdFactory.idOf(view)

val View.idOf: Int get() = ConstraintIdFactory.idOf(this)

val View.existingOrNewId: Int get() = ConstraintIdFactory.idOf(this)

fun ensureViewId(view: View): Int = ConstraintIdFactory.idOf(view)

fun ensureId(view: View): Int = ConstraintIdFactory.idOf(view)
