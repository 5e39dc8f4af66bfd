package ui2

import androidx.recyclerview.widget.RecyclerView
import ui3.Screen

/**
 * View holder of a dashboard item; its view is the item's root.
 */
abstract class ItemHolder(screen: Screen) : RecyclerView.ViewHolder(screen.root) {
    abstract fun screen(): Screen
}
