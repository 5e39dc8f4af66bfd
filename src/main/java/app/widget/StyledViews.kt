/*
 * Creates views of a requested class through ViewFactory with a theme, an inflater, a style
 * attribute and an id, and casts the result to the caller's type. The Context extension supplies
 * the reified class and null attributes, then applies initView.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.activity.p_2
import ui3.ViewInflater

@Suppress("UNCHECKED_CAST")
fun <V : View> createStyledView(
    context: Context,
    theme: Int,
    inflater: ViewInflater,
    type: Class<V>,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    id: Int,
): V = ViewFactory.createView(context, theme, inflater, type, attrs, defStyleAttr, id) as V

inline fun <reified V : View> Context.createStyledView(defStyleAttr: Int, id: Int = View.NO_ID, theme: Int = 0, initView: V.() -> Unit = {}): V =
    createStyledView(this, theme, p_2.y(this), V::class.java, null, defStyleAttr, id).apply(initView)
