/*
 * Lets the user reorder input buttons by dragging in any direction; swiping is off because no
 * swipe directions are passed. Each move moves the item in the adapter's list and rebuilds a map
 * from status to the button's new position. It passes that map to the adapter's delegate through
 * onCountsChanged and then notifies the adapter. The dragged view is dimmed to half opacity while
 * held and restored when released.
 */
package inputbutton

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.briberix.www.parentingdiary.data.firestore.MiveVo

class InputButtonDragCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as ButtonAdapter
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // Removing first and then inserting at toPosition puts the item exactly at the target
        // index, because the list has already shifted.
        adapter.items.removeAt(fromPosition).also {
            adapter.items.add(toPosition, it)
        }

        adapter.delegate?.get()?.run {
            val counts = adapter.items.mapIndexed { index, item ->
                val statuses = if (item.fixed) {
                    listOf<Int>()
                } else {
                    when {
                        item.settings.size == 1 -> {
                            item.settings.map {
                                it.status
                            }
                        }

                        item.settings.any { it.status == MiveVo.DIAPER } -> {
                            listOf(MiveVo.DEFECATION, MiveVo.URINE)
                        }

                        item.settings.any { it.isCustomize } -> {
                            listOf(MiveVo.ETC)
                        }

                        else -> {
                            item.settings.map {
                                it.status
                            }
                        }
                    }
                }

                // Maps are merged in list order, so when two buttons yield the same status the
                // later index wins. For example, [fixed, {s}, {DIAPER, t}] gives {s=1,
                // DEFECATION=2, URINE=2}.
                statuses.associateWith {
                    index
                }
            }.fold(hashMapOf<Int, Int>()) { current, item ->
                current.putAll(item)
                current
            }

            onCountsChanged(counts)
        }

        adapter.notifyItemMoved(
            fromPosition,
            toPosition
        )

        // Returning true tells ItemTouchHelper the move was applied to the data.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
    }
}
