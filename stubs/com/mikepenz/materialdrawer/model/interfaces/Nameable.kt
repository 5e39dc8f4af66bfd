// Stand-in for MaterialDrawer's Nameable and its nameRes extension (com.mikepenz:materialdrawer), not served here.
package com.mikepenz.materialdrawer.model.interfaces

import com.mikepenz.materialdrawer.holder.StringHolder

interface Nameable {
    var name: StringHolder?
}

/** The string resource of the name, -1 when the name is not a resource. */
var Nameable.nameRes: Int
    get() = name?.textRes ?: -1
    set(value) {
        name = StringHolder(value)
    }
