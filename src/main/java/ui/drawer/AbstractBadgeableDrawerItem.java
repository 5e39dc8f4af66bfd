/*
 * Base drawer item that holds the display data a row binds from: nesting level, normal and
 * selected icons, an icon color override, the name label and a tint flag.
 */
package ui.drawer;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.icon.ImageResource;
import app.ui.icon.LabelSource;
import recycler.Badgeable;
import recycler.Levelable;
import app.drawer.listeners.ThemeUtils;

public abstract class AbstractBadgeableDrawerItem<T, VH extends RecyclerView.ViewHolder> extends AbstractItem<T, VH> implements Levelable, Badgeable {
    /**
     * the level of this drawerItem
     */
    public int level = 1;

    public ImageResource icon;

    public ImageResource selectedIcon;

    /**
     * When non-null, used as the icon color while binding, in place of getPrimaryIconColor.
     */
    public ColorStateList selectedColor;

    public LabelSource name;

    /**
     * Passed to icon loading to decide whether the drawables are tinted with the icon color.
     */
    public boolean iconTinted = false;

    public boolean isIconTinted() {
        return iconTinted;
    }

    public void setIconTinted(boolean iconTinted) {
        this.iconTinted = iconTinted;
    }

    /**
     * Default icon colors, used only when selectedColor is null.
     */
    public ColorStateList getPrimaryIconColor(Context ctx) {
        return ThemeUtils.createColorStateList(ctx, 4, 0, 4);
    }

}
