/*
 * The default methods route the IDrawerItem calls the drawer makes to this interface's own names,
 * so an implementer writes each operation once.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.List;

import adapter.BabyStoryRoomViewModel;
import adapter.Swipeable;
import adapter.ViewCreator;

/**
 * A row of a recycler list (the drawer's items): identity, selection, expansion and the view
 * holder it creates and binds. The drawer reaches it through IDrawerItem.
 */
public interface RecyclerItem<VH extends RecyclerView.ViewHolder> extends IDrawerItem<VH> {
    boolean isSelected();

    void setSelected(boolean selected);

    boolean isSelectable();

    long getItemId();

    void withIdentifier(long identifier);

    List<IDrawerItem<?>> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);

    ViewCreator<?> getParent();

    View createView(Context ctx, ViewGroup parent);

    VH onCreateViewHolder(ViewGroup parent);

    /**
     * An empty payload list asks for a full bind, by RecyclerView's convention.
     */
    void bindViewHolder(VH holder, List<?> payloads);

    void onViewRecycled(VH holder);

    /**
     * Return true to let RecyclerView recycle a view whose transient state blocked recycling.
     */
    boolean onFailedToRecycleView(VH holder);

    void onViewDetachedFromWindow(VH holder);

    void onUnbindView(VH holder);

    Swipeable<VH> getItemVHFactory();

    boolean isAutoExpanding();

    boolean isEnabled();

    int getLayoutRes();

    int getType();

    @Override
    default long getIdentifier() {
        // The identifier is whatever getItemId returns; setIdentifier below writes it through
        // withIdentifier.
        return getItemId();
    }

    @Override
    default void setIdentifier(long identifier) {
        withIdentifier(identifier);
    }

    @Override
    default VH createViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    @Override
    default void bindView(VH holder) {
        // A fresh empty list is passed on each call, so bindView always does a full bind.
        bindViewHolder(holder, new ArrayList<Object>());
    }
}
