package app.ui.recycler;

/** An entry of a recycler list. */
public interface RecyclerEntry {
}
