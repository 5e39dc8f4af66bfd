package adapter;

import androidx.recyclerview.widget.RecyclerView;

/** Makes the view holders of an item type. */
public interface Swipeable<VH extends RecyclerView.ViewHolder> {
}
