/*
 * An attribute array meant for obtainStyledAttributes, where each entry's position is the index
 * used to read it back.
 */
package styleable;

import com.briberix.www.parentingdiary.R;

/**
 * The drawer's styled attributes, by index: 0 background, 1 divider colour, 2 highlight,
 * 3 primary icon colour, 4 primary text colour, 5 hint, 6 secondary text colour and
 * 7 selected background colour.
 */
public final class DrawerStyleable {
    /**
     * Framework and app attributes are mixed. Inserting or reordering an entry shifts every later
     * index that readers rely on.
     */
    public static final int[] MATERIAL_DRAWER = new int[]{
            android.R.attr.colorBackground,
            R.attr.materialDrawerDividerColor,
            android.R.attr.colorControlHighlight,
            android.R.attr.colorControlNormal,
            android.R.attr.textColorPrimary,
            android.R.attr.textColorHint,
            android.R.attr.textColorSecondary,
            R.attr.materialDrawerSelectedBackgroundColor,
    };

    private DrawerStyleable() {
    }
}
