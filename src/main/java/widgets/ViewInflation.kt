package widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.p_2

/** Inflates the layout in this context, not attached to a parent. */
inline fun <reified V : View> Context.inflateLayout(layoutRes: Int): V =
    (p_2.C(this, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(layoutRes, null, false) as V

/** The window background colour of the view's theme. */
fun View.getThemedBackgroundColor(): Int = p_2.i(this)
