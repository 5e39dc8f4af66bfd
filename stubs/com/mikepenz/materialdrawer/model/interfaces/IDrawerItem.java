// Stand-in for MaterialDrawer's IDrawerItem (com.mikepenz:materialdrawer), not served here.
package com.mikepenz.materialdrawer.model.interfaces;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface IDrawerItem<VH extends RecyclerView.ViewHolder> {
    long getIdentifier();

    void setIdentifier(long identifier);

    boolean isSelectable();

    void setSelectable(boolean selectable);

    VH createViewHolder(ViewGroup parent);

    void bindView(VH holder);
}
