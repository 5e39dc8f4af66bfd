/*
 * A single callback that receives a recycler row's view holder to fill or reset.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Binds, or clears, a recycler row's view holder. */
public interface ViewHolderBinder {
    void bindViewHolder(RecyclerView.ViewHolder holder);
}
