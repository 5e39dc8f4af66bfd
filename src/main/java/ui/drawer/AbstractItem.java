/*
 * Base for recycler and drawer items. It holds selection, enabled and selectable flags, an
 * identifier and sub-items. Equality and hash depend only on class and identifier. createView
 * inflates a holder and binds it at once, for use outside a RecyclerView. onCreateViewHolder only
 * inflates, because the RecyclerView binds later. Binding tags the row with its item, and shared
 * helpers give the selected background color, the corner shape and the text colors.
 */
package ui.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import adapter.Swipeable;
import adapter.ViewCreator;

import com.briberix.www.parentingdiary.R;

import app.ui.recycler.RecyclerItem;
import app.nav.listeners.SettingsDrawer;
import shape.TextStyles;
import app.drawer.listeners.SelectedColorResolver;
import app.drawer.listeners.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractItem<T, VH extends RecyclerView.ViewHolder> implements RecyclerItem<VH> {

    /**
     * -1 means no identifier has been set. All unset items of one class compare equal.
     */
    public long identifier = -1L;
    public boolean selected;
    public boolean enabled = true;
    public boolean selectable = true;

    /**
     * Expandable variables
     */
    public List<IDrawerItem<?>> subItems;
    public boolean expanded;
    /**
     * Passed to the background drawing as the enabled state, separately from enabled.
     */
    public boolean enabledFlag;

    public AbstractItem() {
        int defaultValue = SettingsDrawer.defaultValue;
        enabledFlag = true;
        // Each item starts with its own empty, mutable sub-item list.
        subItems = new ArrayList<>();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * sets, if this item is currently selected
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * @return the identifier of this item
     */
    @Override
    public long getItemId() {
        return identifier;
    }

    @Override
    public void withIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public List<IDrawerItem<?>> getSubItems() {
        return subItems;
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public ViewCreator<?> getParent() {
        return null;
    }

    /**
     * Only the runtime class and identifier count. Two items of the same class with equal ids are
     * equal even when their other fields differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || (getClass() != o.getClass()) || (identifier != ((AbstractItem) o).identifier)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit identifier into 32 bits, in step with equals. Example: -1 gives
        // 0xFFFFFFFF00000000, which casts to 0.
        return (int) (identifier ^ (identifier >>> 32));
    }

    @Override
    public View createView(Context ctx, ViewGroup parent) {
        // Binds with an empty payload list, so a full bind is done.
        VH viewHolder = createViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false));
        bindViewHolder(viewHolder, new ArrayList<Object>());
        return viewHolder.itemView;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    public abstract VH createViewHolder(View view);

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder the viewHolder of this item
     */
    @Override
    public void bindViewHolder(VH holder, List<?> payloads) {
        // The tag lets code holding only the row view get back to its item.
        holder.itemView.setTag(R.id.material_drawer_item, this);
    }

    @Override
    public void onViewRecycled(VH holder) {
    }

    @Override
    public boolean onFailedToRecycleView(VH holder) {
        // Returning false lets RecyclerView drop a view that is still animating rather than reuse
        // it.
        return false;
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
    }

    /**
     * Override this method to clear all the animations, so you won't meet any glitches
     *
     * @param holder the viewHolder of this item
     */
    @Override
    public void onUnbindView(VH holder) {
        holder.itemView.clearAnimation();
    }

    @Override
    public Swipeable<VH> getItemVHFactory() {
        return null;
    }

    @Override
    public boolean isAutoExpanding() {
        return true;
    }

    /**
     * @return true if the item is enabled
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Example: an alpha dimension of 0.12 gives 255 * 0.12 = 30.6, which truncates to 30 as the
     * alpha of the selected color.
     */
    public final int getSelectedBackgroundColor(Context ctx) {
        int selectedColor = ((Number) ThemeUtils.resolveStyledValueDefaults(ctx, null, 0, 0,
                new SelectedColorResolver(ctx), 7)).intValue();
        float maxAlpha = 255;
        float alpha = ResourcesCompat.getFloat(ctx.getResources(), R.dimen.material_drawer_selected_background_alpha);
        return ColorUtils.setAlphaComponent(selectedColor, (int) (maxAlpha * alpha));
    }

    /**
     * Rounded shape whose radius comes from the drawer corner dimension, used for the selected
     * background.
     */
    public TextStyles createCornerShape(Context ctx) {
        int cornerRadius = ctx.getResources().getDimensionPixelSize(R.dimen.material_drawer_item_corner_radius);
        return new TextStyles().setRadius(cornerRadius);

    }

    public ColorStateList getTextColor(Context ctx) {
        return ThemeUtils.getDividerColorStateList(ctx);
    }

}
