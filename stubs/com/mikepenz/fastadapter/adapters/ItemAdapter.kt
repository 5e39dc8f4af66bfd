// Stand-in for FastAdapter's ItemAdapter (com.mikepenz:fastadapter), not served here: the item list of a drawer, telling its observer of changes.
package com.mikepenz.fastadapter.adapters

class ItemAdapter<Item> {
    private val items = ArrayList<Item>()

    /** Told of inserted (positive count) and removed (negative count) items at a position. */
    var observer: ((position: Int, count: Int) -> Unit)? = null

    val adapterItems: List<Item> get() = items

    fun add(vararg newItems: Item): ItemAdapter<Item> = add(items.size, *newItems)

    fun add(position: Int, vararg newItems: Item): ItemAdapter<Item> {
        val at = position.coerceIn(0, items.size)
        items.addAll(at, newItems.asList())
        observer?.invoke(at, newItems.size)
        return this
    }

    fun remove(position: Int): ItemAdapter<Item> {
        items.removeAt(position)
        observer?.invoke(position, -1)
        return this
    }
}
