/*
 * These are plain mutable settings: the footer shows by default, and the footer view is null until
 * assigned.
 */
package ui.drawer;

import android.view.ViewGroup;

/** What the drawer shows at its bottom: a sticky footer view. */
public class DrawerConfig {
    public boolean showStickyFooter = true;
    public ViewGroup stickyFooter;
}
