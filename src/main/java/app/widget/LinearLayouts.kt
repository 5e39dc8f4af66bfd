package app.widget

import android.widget.LinearLayout
import android.widget.TextView

/** Adds the view with params and returns new params of the given size for the next view. */
fun LinearLayout.addViewWithParams(view: TextView, params: LinearLayout.LayoutParams, width: Int, height: Int): LinearLayout.LayoutParams =
    LayoutUtils.addViewWithParams(this, view, params, width, height)
