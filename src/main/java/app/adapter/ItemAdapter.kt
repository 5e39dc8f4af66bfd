/*
 * Specializes BaseItemAdapter with one item type for both type parameters and an identity lambda.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import items.Draggable

open class ItemAdapter<Item : Draggable<out RecyclerView.ViewHolder>> : BaseItemAdapter<Item, Item>({ it })
