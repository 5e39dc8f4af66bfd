/*
 * Rearranges the MaterialDrawer slider: its RecyclerView is taken out and placed in a vertical
 * column between a header frame and a footer frame, and the column becomes the slider's child.
 * Setting headerView or headerDivider rebuilds the header frame. Setting stickyFooterView takes
 * the old footer out and adds the new one. stickyFooterDivider is read only when a footer is set,
 * so it has to be changed before the footer is assigned.
 */
package app.nav.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.drawer.listeners.ThemeUtils
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

/**
 * The settings drawer: the slider's item list with an optional header above it and an optional
 * sticky footer below it, each with an optional divider.
 */
class SettingsDrawer(context: Context) : MaterialDrawerSliderView(context) {

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val headerFrame = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val footerFrame = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    var tintStatusBar = false
    var tintNavigationBar = false

    var headerView: View? = null
        set(value) {
            field = value
            updateHeader()
        }

    var headerDivider = true
        set(value) {
            field = value
            updateHeader()
        }

    var stickyFooterView: ViewGroup? = null
        set(value) {
            // The old footer is removed first, so two footers never stack in the frame.
            field?.let { footerFrame.removeView(it) }
            field = value
            if (value != null) {
                (value.parent as? ViewGroup)?.removeView(value)
                // The divider is the footer's first child, ahead of its items.
                if (stickyFooterDivider) value.addView(divider(), 0)
                footerFrame.addView(value, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }

    var stickyFooterDivider = true

    var stickyFooterShadow = true
        set(value) {
            field = value
            // 4 dp converted to pixels; at a density of 2.0 that is 8 px.
            footerFrame.elevation = if (value) 4 * resources.displayMetrics.density else 0f
        }

    init {
        // The recycler has to leave the slider first, because a view that already has a parent
        // cannot be added to the column.
        removeView(recyclerView)
        column.addView(headerFrame, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A height of 0 with weight 1 gives the list all the space the header and footer leave.
        column.addView(recyclerView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(footerFrame, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Assigning here runs the setter, which the property's initial value does not, so the
        // footer frame has its elevation from the start.
        stickyFooterShadow = true
    }

    private fun updateHeader() {
        headerFrame.removeAllViews()
        // A null header leaves the frame empty, with no divider either.
        val header = headerView ?: return
        (header.parent as? ViewGroup)?.removeView(header)
        headerFrame.addView(header, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        if (headerDivider) headerFrame.addView(divider())
    }

    private fun divider(): View = View(context).apply {
        setBackgroundColor(ThemeUtils.getDividerColor(context))
        // At least 1 px thick: a density of 0.75 truncates to 0, and max raises it to 1.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, resources.displayMetrics.density.toInt()))
    }

    companion object {
        const val defaultValue = -1
    }
}
