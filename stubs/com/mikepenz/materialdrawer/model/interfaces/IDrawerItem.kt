// Stand-in for MaterialDrawer's IDrawerItem (com.mikepenz:materialdrawer), not served here.
package com.mikepenz.materialdrawer.model.interfaces

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface IDrawerItem<VH : RecyclerView.ViewHolder> {
    var identifier: Long
    var isSelectable: Boolean

    fun createViewHolder(parent: ViewGroup): VH
    fun bindView(holder: VH)
}
