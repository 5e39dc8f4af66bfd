// Stand-in for Splitties' Ui (splitties-views-dsl), not served here.
package splitties.views.dsl.core

import android.content.Context
import android.view.View

/** A user interface built in code: its context and its root view. */
interface Ui {
    val ctx: Context
    val root: View
}
