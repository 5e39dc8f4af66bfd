package items;

/** An adapter of items inside a root adapter. */
public interface ItemAdapter<T> {
    /** How many items of the adapters before this one come ahead of the given position. */
    int getPreItemCount(int position);
}
