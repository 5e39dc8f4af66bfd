/*
 * Kotlin view builders and properties for Screen and TextView. Views are created in the screen's
 * context and configured by a trailing block. Layouts are inflated detached, so their root's
 * layout attributes produce no params until the view is added to a parent.
 */
package app.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import ui3.Screen

/** A TextView built in the screen's context. */
inline fun Screen.propTextView(initView: TextView.() -> Unit = {}): TextView =
    TextView(context).apply(initView)

/** A vertical LinearLayout built in the screen's context. */
inline fun Screen.cLinearLayout(initView: LinearLayout.() -> Unit = {}): LinearLayout =
    LinearLayout(context).apply {
        // Set before initView, so the block may switch the layout to horizontal.
        orientation = LinearLayout.VERTICAL
        initView()
    }

/** Inflates the layout in the screen's context, without attaching it to a parent. */
@Suppress("UNCHECKED_CAST")
fun <V : View> Screen.inflate(layoutResId: Int): V =
    LayoutInflater.from(context).inflate(layoutResId, null, false) as V

/** The text appearance style; it can only be set. */
var TextView.textAppearance: Int
    get() = throw UnsupportedOperationException("textAppearance can only be set")
    set(value) = TextViewCompat.setTextAppearance(this, value)

/**
 * Reads currentTextColor, the colour for the current state, not the whole ColorStateList.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** The theme's secondary text colour (android:textColorSecondary). */
val View.textColorSecondary: Int
    get() {
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary))
        try {
            // Falls back to 0 when the theme defines no such colour.
            return attributes.getColor(0, 0)
        } finally {
            // The TypedArray must be recycled; finally does so even when getColor throws.
            attributes.recycle()
        }
    }
