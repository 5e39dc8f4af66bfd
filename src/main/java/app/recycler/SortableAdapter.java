/*
 * Base adapter owning a mutable item list that DragCallback reorders and trims in place, plus the
 * drag state and pending-operation queue that callback fills. While attached to a window it
 * registers an EmptyViewObserver that hides the RecyclerView when the list is empty; detaching
 * from the window or from the RecyclerView clears the queued operations.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bounded.BoundedDeque;

import java.util.ArrayList;
import java.util.List;

public abstract class SortableAdapter<T, K extends DraggableViewHolder> extends RecyclerView.Adapter<K> {

  public interface RemoveListener {
    void onRemoved(DraggableViewHolder viewHolder);
  }

  public int fromPosition;
  /**
   * -1 equals RecyclerView.NO_POSITION and means no drag target yet.
   */
  public int toPosition = -1;

  public RemoveListener removeListener;

  public final EmptyViewObserver emptyObserver = new EmptyViewObserver();

  public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
    // Tracks registration so repeated attach or detach calls register or unregister the observer
    // only once.
    public boolean attached;

    @Override
    public void onViewAttachedToWindow(View v) {
      if (!attached) {
        attached = true;
        registerAdapterDataObserver(emptyObserver);
      }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      if (attached) {
        attached = false;
        unregisterAdapterDataObserver(emptyObserver);
      }
      pendingOps.clear();
    }
  };


  public final ArrayList<T> items = new ArrayList<>();

  public BoundedDeque<Object> pendingOps = new BoundedDeque<>(1);

  public T dragItem;

  // region: Recycler overrides

  public List<T> getItems() {
    return this.items;
  }

  public void onItemRemoved(int position) {
    this.notifyItemRemoved(position);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.emptyObserver.recyclerView = recyclerView;
    this.emptyObserver.updateEmptyState();
    recyclerView.addOnAttachStateChangeListener(attachListener);
    // The listener only reports later attach events, so a view already on screen is handled here.
    if (recyclerView.isAttachedToWindow()) {
      attachListener.onViewAttachedToWindow(recyclerView);
    }
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    emptyObserver.recyclerView = null;
    emptyObserver.updateEmptyState();
    recyclerView.removeOnAttachStateChangeListener(attachListener);
    pendingOps.clear();
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
  }

  // endregion
}
