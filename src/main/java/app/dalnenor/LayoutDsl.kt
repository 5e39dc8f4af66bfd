/*
 * Kotlin helpers that build views and layouts in code. Each passes a context, theme, view id and,
 * where needed, a view class on to a factory function, and returns the typed view. The plain
 * functions take the context as an argument, while the extension forms take it as receiver and
 * default the id to View.NO_ID. The inline forms also run an init block on the new view through
 * apply before returning it. The @JvmName annotations give the extension overloads their own JVM
 * names, because an extension compiles to the same signature as the top-level function of the same
 * shape.
 */
package app.dalnenor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import ui3.ViewInflater

/**
 * The factory's result is cast to V without a check; because V is erased, a view of another class
 * would fail only where the caller uses it as V.
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> createIdentifiedView(context: Context, theme: Int, inflater: ViewInflater, type: Class<V>, id: Int): V =
    ViewBuilderKt.createIdentifiedView(context, theme, inflater, type, id) as V

fun <V : View> createView(context: Context, theme: Int, inflater: ViewInflater, type: Class<V>, id: Int): V =
    createIdentifiedView(context, theme, inflater, type, id)

@JvmName("createIdentifiedViewIn")
fun <V : View> Context.createIdentifiedView(theme: Int, inflater: ViewInflater, type: Class<V>, id: Int): V =
    createIdentifiedView(this, theme, inflater, type, id)

/**
 * Reified V supplies the class, so a caller writes createIdentifiedView<EditText>(); the inflater
 * comes from p_2.y on this context, and theme defaults to 0.
 */
inline fun <reified V : View> Context.createIdentifiedView(id: Int = View.NO_ID, theme: Int = 0, initView: V.() -> Unit = {}): V =
    createIdentifiedView(this, theme, p_2.y(this), V::class.java, id).apply(initView)

fun createFrameLayout(context: Context, id: Int): FrameLayout = FrameLayoutFactoryKt.createFrameLayout(context, id)

@JvmName("createFrameLayoutIn")
fun Context.createFrameLayout(id: Int = View.NO_ID): FrameLayout = FrameLayoutFactoryKt.createFrameLayout(this, id)

fun createConstraintLayout(context: Context, id: Int): ConstraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(context, id)

@JvmName("createConstraintLayoutIn")
fun Context.createConstraintLayout(id: Int = View.NO_ID): ConstraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(this, id)

/**
 * Builds the layout through the extension above, then runs init on it before returning it.
 */
inline fun Context.createConstraintLayout(id: Int = View.NO_ID, init: ConstraintLayout.() -> Unit): ConstraintLayout =
    createConstraintLayout(id).apply(init)

fun createCoordinatorLayout(context: Context, attrs: AttributeSet?, id: Int): CoordinatorLayout =
    CoordinatorLayoutFactoryKt.createCoordinatorLayout(context, attrs, id)

@JvmName("createCoordinatorLayoutIn")
fun Context.createCoordinatorLayout(id: Int = View.NO_ID): CoordinatorLayout = CoordinatorLayoutFactoryKt.createCoordinatorLayout(this, null, id)

/** A coordinator layout in this view's context, set up by [init]. */
inline fun View.createCoordinatorLayout(id: Int, attrs: AttributeSet?, init: CoordinatorLayout.() -> Unit): CoordinatorLayout =
    CoordinatorLayoutFactoryKt.createCoordinatorLayout(context, attrs, id).apply(init)

/** Adds the child with the given params and returns the layout's context wrapped in the theme. */
fun addViewAndResolveContext(
    childParams: ConstraintLayout.LayoutParams,
    layout: ConstraintLayout,
    child: View,
    params: ConstraintLayout.LayoutParams,
    argumentName: String,
    theme: Int,
): Context {
    // childParams are validated before the add, but the layout receives params; passing the same
    // object for both validates exactly what the layout will use.
    childParams.validate()
    layout.addView(child, params)
    // The returned context is derived from the layout's context and the theme by p_2.C, not from
    // the child's context.
    return p_2.C(layout.context, theme)
}

fun addAppBarAndResolveContext(
    layout: CoordinatorLayout,
    appBar: AppBarLayout,
    params: CoordinatorLayout.LayoutParams,
    argumentName: String,
    theme: Int,
): Context = CoordinatorAppBarKt.addAppBarAndResolveContext(layout, appBar, params, argumentName, theme)

fun setHintAndGetEditText(layout: TextInputLayout, argumentName: String, hintRes: Int, resourceName: String): EditText? =
    TextInputHintKt.setHintAndGetEditText(layout, argumentName, hintRes, resourceName)

@JvmName("setHint")
fun TextInputLayout.setHintAndGetEditText(hintRes: Int): EditText? =
    TextInputHintKt.setHintAndGetEditText(this, "context", hintRes, "resources.getString(stringResId)")

@JvmName("setHintNamed")
fun TextInputLayout.setHintAndGetEditText(argumentName: String, hintRes: Int, resourceName: String): EditText? =
    TextInputHintKt.setHintAndGetEditText(this, argumentName, hintRes, resourceName)

