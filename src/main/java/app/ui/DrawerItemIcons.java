/*
 * Each call replaces the row's icon with a new ImageResource holding the resource id.
 */
package app.ui;

import app.ui.icon.ImageResource;
import ui.drawer.AbstractBadgeableDrawerItem;

public final class DrawerItemIcons {

    /** Gives a drawer row its icon by a drawable resource. */
    public static void setIconRes(AbstractBadgeableDrawerItem<?, ?> item, int iconRes) {
        item.icon = new ImageResource(iconRes);
    }
}
