/*
 * Implementers return null when the item has no button, so callers must check for null before
 * using it.
 */
package ui2

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A dashboard item with an action button, or none.
 */
interface FabHolder : ItemUi {
    val fab: FloatingActionButton?
}
