/*
 * Holds one mutable label field, which is null until set, and adds no behaviour.
 */
package ui.drawer;

import app.ui.icon.LabelSource;
import app.ui.recycler.RecyclerEntry;

/** A drawer entry with a counter label. */
public class DrawerEntry implements RecyclerEntry {
    public LabelSource label;
}
