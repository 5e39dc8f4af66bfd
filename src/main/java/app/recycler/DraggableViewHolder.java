/*
 * View holder base whose subclasses decide, per item, whether DragCallback allows dragging and
 * swiping.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DraggableViewHolder extends RecyclerView.ViewHolder {

  public DraggableViewHolder(final View itemView) {
    super(itemView);
  }

  public abstract boolean isSwipeable();
  public abstract boolean isDraggable();

}
