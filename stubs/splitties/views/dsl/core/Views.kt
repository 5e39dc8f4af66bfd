// Stand-in for Splitties' view DSL (splitties-views-dsl), not served here: creates, inflates and adds views and their layout params.
package splitties.views.dsl.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Creates a view with the factory, gives it the id and runs initView on it. */
inline fun <V : View> Context.view(createView: (Context) -> V, id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    createView(this).also { it.id = id }.apply(initView)

inline fun <V : View> View.view(createView: (Context) -> V, id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    context.view(createView, id, initView)

inline fun <V : View> Ui.view(createView: (Context) -> V, id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    ctx.view(createView, id, initView)

/** Creates a view of class V through its (Context) constructor. */
inline fun <reified V : View> Context.view(id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    view({ V::class.java.getConstructor(Context::class.java).newInstance(it) }, id, initView)

inline fun <reified V : View> View.view(id: Int = View.NO_ID, initView: V.() -> Unit = {}): V = context.view(id, initView)

inline fun <reified V : View> Ui.view(id: Int = View.NO_ID, initView: V.() -> Unit = {}): V = ctx.view(id, initView)

inline fun Context.textView(id: Int = View.NO_ID, initView: TextView.() -> Unit = {}): TextView = view(::TextView, id, initView)
inline fun View.textView(id: Int = View.NO_ID, initView: TextView.() -> Unit = {}): TextView = context.textView(id, initView)
inline fun Ui.textView(id: Int = View.NO_ID, initView: TextView.() -> Unit = {}): TextView = ctx.textView(id, initView)

inline fun Context.imageView(id: Int = View.NO_ID, initView: ImageView.() -> Unit = {}): ImageView = view(::ImageView, id, initView)
inline fun View.imageView(id: Int = View.NO_ID, initView: ImageView.() -> Unit = {}): ImageView = context.imageView(id, initView)
inline fun Ui.imageView(id: Int = View.NO_ID, initView: ImageView.() -> Unit = {}): ImageView = ctx.imageView(id, initView)

inline fun Context.frameLayout(id: Int = View.NO_ID, initView: FrameLayout.() -> Unit = {}): FrameLayout = view(::FrameLayout, id, initView)
inline fun View.frameLayout(id: Int = View.NO_ID, initView: FrameLayout.() -> Unit = {}): FrameLayout = context.frameLayout(id, initView)
inline fun Ui.frameLayout(id: Int = View.NO_ID, initView: FrameLayout.() -> Unit = {}): FrameLayout = ctx.frameLayout(id, initView)

inline fun Context.verticalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout =
    view(::LinearLayout, id) { orientation = LinearLayout.VERTICAL; initView() }
inline fun View.verticalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout = context.verticalLayout(id, initView)
inline fun Ui.verticalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout = ctx.verticalLayout(id, initView)

inline fun Context.horizontalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout =
    view(::LinearLayout, id) { orientation = LinearLayout.HORIZONTAL; initView() }
inline fun View.horizontalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout = context.horizontalLayout(id, initView)
inline fun Ui.horizontalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout = ctx.horizontalLayout(id, initView)

/** Inflates the layout without a parent, as a view of type V, and runs initView on it. */
inline fun <V : View> Context.inflate(layoutResId: Int, initView: V.() -> Unit = {}): V {
    @Suppress("UNCHECKED_CAST")
    return (LayoutInflater.from(this).inflate(layoutResId, null, false) as V).apply(initView)
}

inline fun <V : View> View.inflate(layoutResId: Int, initView: V.() -> Unit = {}): V = context.inflate(layoutResId, initView)
inline fun <V : View> Ui.inflate(layoutResId: Int, initView: V.() -> Unit = {}): V = ctx.inflate(layoutResId, initView)

/** Adds the view with the layout params and returns it. */
fun <V : View> ViewGroup.add(view: V, lp: ViewGroup.LayoutParams): V = view.also { addView(it, lp) }

inline fun LinearLayout.lParams(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity: Int = -1,
    weight: Float = 0f,
    initParams: LinearLayout.LayoutParams.() -> Unit = {}
): LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height).also {
    it.gravity = gravity
    it.weight = weight
}.apply(initParams)

inline fun FrameLayout.lParams(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity: Int = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY,
    initParams: FrameLayout.LayoutParams.() -> Unit = {}
): FrameLayout.LayoutParams = FrameLayout.LayoutParams(width, height, gravity).apply(initParams)

/** Sets the four margins; there is nothing to read back. */
var ViewGroup.MarginLayoutParams.margin: Int
    @Deprecated("Write only", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException()
    set(value) = setMargins(value, value, value, value)
