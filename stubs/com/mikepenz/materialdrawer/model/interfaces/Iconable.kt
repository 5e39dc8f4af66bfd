// Stand-in for MaterialDrawer's Iconable and its iconRes extension (com.mikepenz:materialdrawer), not served here.
package com.mikepenz.materialdrawer.model.interfaces

import com.mikepenz.materialdrawer.holder.ImageHolder

interface Iconable {
    var icon: ImageHolder?
}

/** The drawable resource of the icon, -1 when there is none. */
var Iconable.iconRes: Int
    get() = icon?.iconRes ?: -1
    set(value) {
        icon = ImageHolder(value)
    }
