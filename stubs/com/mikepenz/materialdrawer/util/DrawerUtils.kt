// Stand-in for MaterialDrawer's slider extensions getDrawerItem and removeItem (com.mikepenz:materialdrawer), not served here.
package com.mikepenz.materialdrawer.util

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

/** The item with this identifier, or null. */
fun MaterialDrawerSliderView.getDrawerItem(identifier: Long): IDrawerItem<*>? =
    itemAdapter.adapterItems.firstOrNull { it.identifier == identifier }

/** Removes the item with this identifier, if the slider has one. */
fun MaterialDrawerSliderView.removeItem(identifier: Long) {
    val position = itemAdapter.adapterItems.indexOfFirst { it.identifier == identifier }
    if (position >= 0) itemAdapter.remove(position)
}
