/*
 * Each call replaces the row's name with a new LabelSource holding the id.
 */
package app.ui;

import app.ui.icon.LabelSource;
import ui.drawer.AbstractBadgeableDrawerItem;

public final class DrawerItemNames {

    /** Names a drawer row by a string resource. */
    public static void setNameRes(AbstractBadgeableDrawerItem<?, ?> item, int nameRes) {
        item.name = new LabelSource(nameRes);
    }
}
