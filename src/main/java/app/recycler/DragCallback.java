/*
 * Drives drag-to-reorder and swipe-to-remove for a SortableAdapter through ItemTouchHelper,
 * editing the adapter's item list in place and queuing a record of each finished change on its
 * pendingOps. During a drag, onMove swaps list entries and keeps the gesture's start position and
 * item on the adapter; clearView, run when the gesture ends, turns that state into one
 * MoveOperation and resets it. A swipe removes the item at once in onSwiped and queues a
 * RemoveOperation. onChildDraw stores the item view's elevation in a view tag before raising it,
 * and clearView restores it.
 */
package app.recycler;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.firestore.tasks.MoveOperation;

import com.karumi.dexter.R;

import java.util.Collections;
import java.util.Objects;

import androidx.core.view.ViewCompat;

import operations.RemoveOperation;

public final class DragCallback extends ItemTouchHelper.Callback {

  public final SortableAdapter<?,?> adapter;

  /**
   * Direction masks used by getMovementFlags; the constructor sets up/down for drag and right for
   * swipe.
   */
  public int dragFlags;
  public int swipeFlags;

  /**
   * Both false unless set, so neither long-press drags nor user swipes start;
   * ItemTouchHelper.startDrag can still begin a drag.
   */
  public boolean longPressDragEnabled;
  public boolean swipeEnabled;

  public DragCallback(final SortableAdapter<?,?> adapter) {
    this.adapter = adapter;
    this.dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    this.swipeFlags = ItemTouchHelper.RIGHT;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return longPressDragEnabled;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return swipeEnabled;
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // Only a drag that moved at least once has dragItem set and a real toPosition; a drag that
    // never crossed another item queues nothing.
    if (this.adapter.dragItem != null && this.adapter.toPosition != RecyclerView.NO_POSITION) {
      final MoveOperation moveOp = new MoveOperation(
          this.adapter.fromPosition, this.adapter.toPosition, 1);
      this.adapter.pendingOps.offer(moveOp);
      // Resetting to -1 and null marks no drag in progress, so the next onMove records a fresh
      // start.
      this.adapter.toPosition = -1;
      this.adapter.dragItem = null;
    }
    if (viewHolder instanceof DraggableViewHolder) {
      View itemView = ((DraggableViewHolder) viewHolder).itemView;
      Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
      if (tag instanceof Float) {
        float originalElevation = (Float) tag;
        ViewCompat.setElevation(itemView, originalElevation);
      }
      // Clearing the tag lets the next drag store a fresh original value in onChildDraw.
      itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
      itemView.setTranslationX(0.0f);
      itemView.setTranslationY(0.0f);
    }
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    DraggableViewHolder dragViewHolder = (DraggableViewHolder) viewHolder;
    int dragMask = dragViewHolder.isDraggable() ? this.dragFlags : 0;
    int swipeMask = dragViewHolder.isSwipeable() ? this.swipeFlags : 0;
    // Packs the masks as ItemTouchHelper expects: drag bits in the drag-state byte, swipe bits in
    // the swipe-state byte, and their union in the idle byte. Example: draggable but not swipeable
    // puts UP|DOWN at shifts 16 and 0 and nothing at shift 8.
    return (dragMask << 16) | (swipeMask << 8) | ((dragMask | swipeMask) << 0);
  }

  @Override
  public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    // Action state 1 is ItemTouchHelper's swipe state; any other state uses the default drawing.
    if (actionState != 1) {
      super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      return;
    }

    View itemView = ((DraggableViewHolder) viewHolder).itemView;
    // Elevation is raised once per gesture: the tag stays set until clearView, so later frames
    // only translate.
    if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
      Float originalElevation = ViewCompat.getElevation(itemView);
      int childCount = recyclerView.getChildCount();
      float maxDragScale = 0f;
      for (int i = 0; i < childCount; i++) {
        View otherView = recyclerView.getChildAt(i);
        if (otherView != itemView) {
          float otherElevation = ViewCompat.getElevation(otherView);
          if (otherElevation > maxDragScale) {
            maxDragScale = otherElevation;
          }
        }
      }
      // One above the highest sibling keeps the moving item drawn on top; siblings at 0 and 4 give
      // 5.
      ViewCompat.setElevation(itemView, maxDragScale + 1.0f);
      itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
    }

    itemView.setTranslationX(dX);
    itemView.setTranslationY(dY);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
    try {
      int fromPosition = current.getAdapterPosition();
      int toPosition = target.getAdapterPosition();
      // Only the first move of a gesture records the start position and item; later moves just
      // advance toPosition, so clearView sees the whole gesture as one move.
      if (this.adapter.dragItem == null) {
        this.adapter.fromPosition = fromPosition;
        ((SortableAdapter) this.adapter).dragItem = this.adapter.items.get(fromPosition);
      }
      this.adapter.toPosition = toPosition;

      int offset = toPosition - fromPosition;
      int absOffset = Math.abs(offset);
      // Longer jumps are done as adjacent swaps so the items in between each shift by one and keep
      // their order. Example: 2 to 5 swaps (2,3), (3,4), (4,5).
      if (absOffset > 1) {
        int dir = Integer.signum(offset);
        int index = fromPosition;
        for (int i=0; i < absOffset; ++i) {
          Collections.swap(this.adapter.items, index, index + dir);
          index = index + dir;
        }
      } else {
        Collections.swap(this.adapter.items, fromPosition, toPosition);
      }
      this.adapter.notifyItemMoved(fromPosition, toPosition);
      return true;
    } catch (Exception ignored) {
      return false;
    }
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DraggableViewHolder) {
      DraggableViewHolder d = (DraggableViewHolder) viewHolder;
      Objects.requireNonNull(d);
      Objects.requireNonNull(d);
    }
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    try {
      final int removePosition = viewHolder.getAdapterPosition();
      // fails for a position that is no longer valid
      this.adapter.items.get(removePosition);
      final RemoveOperation removeOp = new RemoveOperation(removePosition, 6);
      final Object removed = this.adapter.getItems().remove(removeOp.position);
      // Only a non-null removed item is stored on the op and announced to the adapter; the op is
      // queued either way.
      if (removed != null) {
        removeOp.item = removed;
        this.adapter.onItemRemoved(removeOp.position);
      }
      adapter.pendingOps.offer(removeOp);
    } catch (Exception ignored) {
      // ignore errors
    }
  }
}
