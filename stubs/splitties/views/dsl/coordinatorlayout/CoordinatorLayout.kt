// Stand-in for Splitties' CoordinatorLayout DSL (splitties-views-dsl-coordinatorlayout), not served here.
package splitties.views.dsl.coordinatorlayout

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.view

inline fun Context.coordinatorLayout(id: Int = View.NO_ID, initView: CoordinatorLayout.() -> Unit = {}): CoordinatorLayout =
    view(::CoordinatorLayout, id, initView)
inline fun View.coordinatorLayout(id: Int = View.NO_ID, initView: CoordinatorLayout.() -> Unit = {}): CoordinatorLayout =
    context.coordinatorLayout(id, initView)
inline fun Ui.coordinatorLayout(id: Int = View.NO_ID, initView: CoordinatorLayout.() -> Unit = {}): CoordinatorLayout =
    ctx.coordinatorLayout(id, initView)

inline fun CoordinatorLayout.defaultLParams(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity: Int = Gravity.NO_GRAVITY,
    initParams: CoordinatorLayout.LayoutParams.() -> Unit = {}
): CoordinatorLayout.LayoutParams = CoordinatorLayout.LayoutParams(width, height).also { it.gravity = gravity }.apply(initParams)
