// Stand-in for MaterialDrawer's PrimaryDrawerItem (com.mikepenz:materialdrawer), not served here: a drawer row with an icon and a name.
package com.mikepenz.materialdrawer.model

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.Iconable
import com.mikepenz.materialdrawer.model.interfaces.Nameable

open class PrimaryDrawerItem : IDrawerItem<PrimaryDrawerItem.ViewHolder>, Nameable, Iconable {
    private var itemIdentifier: Long = -1L
    private var itemSelectable: Boolean = true
    override var name: StringHolder? = null
    override var icon: ImageHolder? = null
    /** Tints the icon with the text colour. */
    var isIconTinted: Boolean = false

    override fun getIdentifier(): Long = itemIdentifier

    override fun setIdentifier(identifier: Long) {
        itemIdentifier = identifier
    }

    override fun isSelectable(): Boolean = itemSelectable

    override fun setSelectable(selectable: Boolean) {
        itemSelectable = selectable
    }

    class ViewHolder(view: View, val icon: ImageView, val name: TextView) : RecyclerView.ViewHolder(view)

    /**
     * Builds the row in code with fixed sizes, while the library inflates its own layout resource,
     * so that layout's styles and ids are absent here.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val icon = ImageView(context)
        val name = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setSingleLine()
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = (48 * density).toInt()
            setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(icon, LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
            addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                leftMargin = (32 * density).toInt()
            })
        }
        return ViewHolder(row, icon, name)
    }

    override fun bindView(holder: ViewHolder) {
        val name = this.name
        if (name != null) name.applyTo(holder.name) else holder.name.text = null
        val icon = this.icon
        if (icon != null) {
            icon.applyTo(holder.icon)
            holder.icon.visibility = View.VISIBLE
        } else {
            holder.icon.setImageDrawable(null)
            holder.icon.visibility = View.GONE
        }
        holder.icon.imageTintList = if (isIconTinted) ColorStateList.valueOf(holder.name.currentTextColor) else null
        // Rows are always bound unselected in this stub, while the library marks the row selected
        // when the item is selected.
        holder.itemView.isSelected = false
    }
}
