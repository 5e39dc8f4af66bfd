/*
 * The view holder type parameter ties the item to one kind of recycler row.
 */
package items;

import androidx.recyclerview.widget.RecyclerView;

/** An item of a recycler list, known by its identifier. */
public interface Draggable<VH extends RecyclerView.ViewHolder> {
    long getIdentifier();
}
