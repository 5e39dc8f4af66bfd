package factory;

import androidx.recyclerview.widget.RecyclerView;

import items.Draggable;
import cf.Item;
import cf.ItemParams;

/**
 * Creates items of one type; registered under the class returned by {@link #getItemClass()}.
 * @param <T> the type of item created
 */
public interface ModelFactory<T extends Item<? extends Draggable<? extends RecyclerView.ViewHolder>>> {
    /**
     * Builds one item from the given params.
     */
    public T createItem(ItemParams<? extends Draggable<? extends RecyclerView.ViewHolder>> param);
    /**
     * The key this factory is registered under.
     */
    public Class<T> getItemClass();
}
