// Stand-in for Splitties' view extensions (splitties-views): ids and paddings, not served here.
package splitties.views

import android.view.View

/** The view's id, a new generated one given to it first when it has none. */
val View.existingOrNewId: Int
    get() {
        if (id == View.NO_ID) id = View.generateViewId()
        return id
    }

/** Sets the four paddings; there is nothing to read back. */
var View.padding: Int
    @Deprecated("Write only", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException()
    set(value) = setPadding(value, value, value, value)

/** Sets the left and right paddings; there is nothing to read back. */
var View.horizontalPadding: Int
    @Deprecated("Write only", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

/** Sets the top and bottom paddings; there is nothing to read back. */
var View.verticalPadding: Int
    @Deprecated("Write only", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException()
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)
