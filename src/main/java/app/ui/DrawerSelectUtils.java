/*
 * A RecyclerItem is already an IDrawerItem, so it is passed on unchanged and the same click rules
 * apply.
 */
package app.ui;

import android.view.View;

import app.nav.listeners.SettingsDrawer;
import app.ui.recycler.RecyclerItem;

public final class DrawerSelectUtils {

    /** Selects a row of the drawer as a click on it would; see DateConverter2.onDrawerItemClick. */
    public static void selectExtension(SettingsDrawer drawer, RecyclerItem<?> item, View view, Boolean fireOnClick) {
        DateConverter2.onDrawerItemClick(drawer, item, view, fireOnClick);
    }
}
