/*
 * Base for adapters that turn models into items through interceptor and keep them in itemList,
 * nested inside an optional root adapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import items.Draggable;
import items.ItemAdapter;
import items.ItemList;
import kotlin.jvm.functions.Function1;

/**
 * An adapter of items made from models by the interceptor, kept in an item list, inside a root
 * adapter.
 */
public class BaseItemAdapter<Model, Item extends Draggable<? extends RecyclerView.ViewHolder>> implements ItemAdapter<Item> {
    public final Function1<? super Model, ? extends Item> interceptor;
    public final ItemList<Item> itemList = new ItemList<>();
    public ItemAdapter<?> rootAdapter;

    public BaseItemAdapter(Function1<? super Model, ? extends Item> interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public int getPreItemCount(int position) {
        // Positions are offset by what the root adapter places before this one; with no root
        // attached the offset is 0.
        return rootAdapter == null ? 0 : rootAdapter.getPreItemCount(position);
    }
}
