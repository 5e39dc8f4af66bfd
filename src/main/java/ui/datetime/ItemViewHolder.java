/*
 * RecyclerView holder that wraps the root view of an OptionItemView and keeps the whole
 * OptionItemView, so binding code can reach its children.
 */
package ui.datetime;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final OptionItemView item;

    public ItemViewHolder(OptionItemView optionItemView) {
        super(optionItemView.root);
        this.item = optionItemView;
    }
}
