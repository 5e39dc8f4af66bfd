/*
 * Shows or hides the RecyclerView itself by its adapter's item count, rechecking on each reported
 * change, insert or remove.
 */
package app.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {

  public RecyclerView recyclerView;

  public final void updateEmptyState() {
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView != null) {
      RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
      // Zero items hides the list with GONE; a null adapter counts as not empty, so the list stays
      // visible.
      boolean isEmpty = adapter != null && adapter.getItemCount() == 0;
      ViewGroup emptyView = this.recyclerView;
      if (emptyView != null) {
        emptyView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
      }
    }
  }

  @Override
  public void onChanged() {
    updateEmptyState();
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    this.updateEmptyState();
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    this.updateEmptyState();
  }
}
