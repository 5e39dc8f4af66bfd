/*
 * Implementers supply a context and a root view. ctx is a default getter that returns context, so
 * overriding context changes both.
 */
package ui3

import android.content.Context
import android.view.View

/**
 * A piece of screen built in code: the context it was built in and the root view that holds it.
 * The app bar, toolbar, save button, divider and buttons come from the extension functions of
 * app.extensions.UiComponents.
 */
interface Screen {
    val context: Context
    val root: View

    /** The context, under its short name. */
    val ctx: Context get() = context
}
