/*
 * Adds only a public, mutable description label to the badgeable item it extends; nothing here
 * reads or sets it.
 */
package ui.drawer;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.icon.LabelSource;

/** A drawer row with a description under its name. */
public abstract class BaseDrawerAdapter<T, VH extends RecyclerView.ViewHolder> extends AbstractBadgeableDrawerItem<T, VH> {
    public LabelSource description;
}
