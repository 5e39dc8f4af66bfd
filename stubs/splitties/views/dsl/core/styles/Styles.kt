// Stand-in for Splitties' styles (splitties-views-dsl): styledView and the platform styles of AndroidStyles, not served here.
package splitties.views.dsl.core.styles

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import splitties.views.dsl.core.styledView as coreStyledView

inline fun <reified V : View> Context.styledView(id: Int = View.NO_ID, styleAttr: Int, initView: V.() -> Unit = {}): V =
    coreStyledView(id, styleAttr, initView)

/** Views in the platform's styles. */
class AndroidStyles(val ctx: Context) {
    val progressBar = ProgressBarStyles(ctx)

    class ProgressBarStyles(private val ctx: Context) {
        /** A progress bar in the theme's default progress bar style. */
        fun default(id: Int = View.NO_ID, initView: ProgressBar.() -> Unit = {}): ProgressBar =
            ctx.styledView(id, android.R.attr.progressBarStyle, initView)
    }
}
