/*
 * Adapter remove listener that answers onRemoved by starting a manual ItemTouchHelper drag on the
 * given holder.
 */
package app.recycler;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class RemoveForwarder implements SortableAdapter.RemoveListener {

  public final ItemTouchHelper itemTouchHelper;

  public RemoveForwarder(final ItemTouchHelper itemTouchHelper) {
    this.itemTouchHelper = itemTouchHelper;
  }

  @Override
  public void onRemoved(DraggableViewHolder viewHolder) {
    itemTouchHelper.startDrag(viewHolder);
  }
}
