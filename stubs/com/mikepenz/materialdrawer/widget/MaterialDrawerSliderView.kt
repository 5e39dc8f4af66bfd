// Stand-in for MaterialDrawer's MaterialDrawerSliderView (com.mikepenz:materialdrawer), not served here: the drawer's list of items.
package com.mikepenz.materialdrawer.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

open class MaterialDrawerSliderView(context: Context) : FrameLayout(context) {
    val itemAdapter = ItemAdapter<IDrawerItem<*>>()

    /** Called with the clicked row, its item and position; unless it returns true the drawer also closes. */
    var onDrawerItemClickListener: ((v: View?, item: IDrawerItem<*>, position: Int) -> Any?)? = null

    val recyclerView = RecyclerView(context)

    private val itemTypes = ArrayList<Class<*>>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = itemAdapter.adapterItems.size

        /** One view type per kind of item: the index of the item's class in [itemTypes]. */
        override fun getItemViewType(position: Int): Int {
            val type = itemAdapter.adapterItems[position].javaClass
            if (type !in itemTypes) itemTypes.add(type)
            return itemTypes.indexOf(type)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            itemAdapter.adapterItems.first { it.javaClass == itemTypes[viewType] }.createViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            @Suppress("UNCHECKED_CAST")
            val item = itemAdapter.adapterItems[position] as IDrawerItem<RecyclerView.ViewHolder>
            item.bindView(holder)
            holder.itemView.setOnClickListener { view ->
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) onItemClick(view, itemAdapter.adapterItems[at], at)
            }
        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        itemAdapter.observer = { position, count ->
            // View types are kinds of item, not positions, so the rows after the change keep their holders and only move.
            if (count >= 0) adapter.notifyItemRangeInserted(position, count) else adapter.notifyItemRangeRemoved(position, -count)
        }
    }

    /**
     * A click here never selects the item, while the library also marks a selectable item as
     * selected before the drawer closes.
     */
    private fun onItemClick(view: View, item: IDrawerItem<*>, position: Int) {
        val consumed = onDrawerItemClickListener?.invoke(view, item, position) == true
        val drawerLayout = parent as? DrawerLayout
        if (!consumed && drawerLayout != null) drawerLayout.closeDrawer(this)
    }
}
