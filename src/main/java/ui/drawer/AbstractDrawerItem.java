/*
 * Primary drawer row. It supplies the row layout and view type id, and a holder that adds a badge
 * view. bindViewHolder fills the row's background, name, description, colors and icons. It then
 * indents the row by its level and copies the selected and enabled state onto every child view.
 * The badge is hidden on every bind.
 */
package ui.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.R;

import icon.BadgeStyle;
import app.ui.icon.ImageResource;
import app.ui.icon.LabelSource;
import shape.TextStyles;
import app.drawer.listeners.ThemeUtils;
import app.ui.DateConverter2;

import java.util.List;

public abstract class AbstractDrawerItem<Item extends AbstractDrawerItem<Item>> extends DrawerImageAdapter {

    public BadgeStyle badgeStyle = new BadgeStyle();

    @Override
    public int getLayoutRes() {
        return R.layout.material_drawer_item_primary;
    }

    @Override
    public int getType() {
        return R.id.material_drawer_item_primary;
    }

    /**
     * Adds the badge view lookup on top of the views the superclass holder finds.
     */
    public static class ViewHolder extends ProfileUpdateListener {
        public final TextView badgeView;

        public ViewHolder(View view) {
            super(view);

            badgeView = view.findViewById(R.id.material_drawer_badge);

        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.bindViewHolder(viewHolder, payloads);

        Context ctx = viewHolder.itemView.getContext();

        //set the identifier from the drawerItem here
        viewHolder.itemView.setId(hashCode());

        int selectedBackgroundColor = getSelectedBackgroundColor(ctx);
        ColorStateList textColor = getTextColor(ctx);
        ColorStateList secondary_text_list = ThemeUtils.createColorStateList(ctx, 2, 0, 4);
        // A set selectedColor replaces the default icon colors.
        ColorStateList iconColor = this.selectedColor;
        if(iconColor==null)
            iconColor = this.getPrimaryIconColor(ctx);

        TextStyles selectedShape = createCornerShape(ctx);

        // The background uses the selected color at the alpha from getSelectedBackgroundColor,
        // clipped to the rounded corner shape.
        DateConverter2.applyBackground(ctx, viewHolder.container, selectedBackgroundColor, enabledFlag, selectedShape, 0, 0, 0, 0, selected, 480);

        // The label comes from name: literal text first, then a resource id, where -1 means none.
        // With neither, the name is cleared so a recycled row shows no old text. With no name at
        // all, the name is left untouched.
        LabelSource label = this.name;
        if (label != null)
        {
            if (label.text != null)
            {
                if (viewHolder.nameView != null)
                {
                    viewHolder.nameView.setText(label.text);
                }
            }
            else if (label.resId != -1)
            {
                if (viewHolder.nameView != null)
                {
                    viewHolder.nameView.setText(label.resId);
                }
            }
            else if (viewHolder.nameView != null)
            {
                viewHolder.nameView.setText("");
            }
        }
        // Text or a resource id shows the description. Having neither, or no description at all,
        // hides it, so a recycled row never keeps old text.
        LabelSource label2 = this.description;
        TextView textView = viewHolder.descriptionView;
        if (label2 != null)
        {
            if (textView != null)
            {
                if (label2.text != null)
                {
                    textView.setText(label2.text);
                    textView.setVisibility(View.VISIBLE);
                }
                else if (label2.resId != -1)
                {
                    textView.setText(label2.resId);
                    textView.setVisibility(View.VISIBLE);
                }
                else
                {
                    textView.setVisibility(View.GONE);
                }

            }
        }
        else if (textView != null)
        {
            textView.setVisibility(View.GONE);
        }
        // Color state lists pick their selected and disabled colors from the states set further
        // down.
        viewHolder.nameView.setTextColor(textColor);

        viewHolder.descriptionView.setTextColor(secondary_text_list);

        ImageResource.IconHelper hp = ImageResource.HELPER;

        // Both the normal and the selected drawable are loaded with the same icon colors, and the
        // icon view switches between them by state.
        hp.applyIcon(
                hp.loadTintedDrawable(icon, ctx, iconColor,iconTinted,1),
                hp.loadTintedDrawable(selectedIcon, ctx, iconColor,iconTinted,1),
                iconColor,iconTinted, viewHolder.iconView

        );

        // indent the item by its level
        View containerTwo = viewHolder.container;
        Context context = containerTwo.getContext();
        Resources resources = context.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.material_drawer_vertical_padding);
        // Start padding grows with level and end padding stays at one step. Example: a 24px
        // dimension at level 2 gives 48px start and 24px end.
        containerTwo.setPaddingRelative(dimensionPixelSize * level,0,dimensionPixelSize,0);

        viewHolder.itemView.setSelected(selected);
        viewHolder.nameView.setSelected(selected);
        viewHolder.descriptionView.setSelected(selected);
        viewHolder.iconView.setSelected(selected);

        viewHolder.itemView.setEnabled(enabled);
        viewHolder.nameView.setEnabled(enabled);
        viewHolder.descriptionView.setEnabled(enabled);
        viewHolder.iconView.setEnabled(enabled);

        // The badge is hidden whatever badgeStyle holds.
        viewHolder.badgeView.setVisibility(View.GONE);
    }

}
