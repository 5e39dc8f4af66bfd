/*
 * Passes the screen's root view to RecyclerView.ViewHolder, so itemView is that root. Subclasses
 * return their screen and can override which views receive clicks and long clicks.
 */
package ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui3.Screen

/**
 * View holder of a dashboard item; its view is the item's root.
 */
abstract class ItemHolder(screen: Screen) : RecyclerView.ViewHolder(screen.root) {
    abstract fun screen(): Screen

    /** The view that takes the item's clicks; the whole item unless a holder says otherwise. */
    open fun clickView(): View = itemView

    /**
     * Long clicks also go to the whole item by default.
     */
    open fun longClickView(): View = itemView
}
