package styleable;

import com.briberix.www.parentingdiary.R;

/**
 * The drawer's styled attributes, by index: 0 background, 1 primary text colour,
 * 2 secondary text colour, 3 hint, 4 primary icon colour, 5 highlight, 6 divider colour and
 * 7 selected background colour. obtainStyledAttributes needs the ids in ascending order.
 */
public final class DrawerStyleable {
    public static final int[] MATERIAL_DRAWER = new int[]{
            android.R.attr.colorBackground,
            android.R.attr.textColorPrimary,
            android.R.attr.textColorSecondary,
            android.R.attr.textColorHint,
            android.R.attr.colorControlNormal,
            android.R.attr.colorControlHighlight,
            R.attr.materialDrawerDividerColor,
            R.attr.materialDrawerSelectedBackgroundColor,
    };

    private DrawerStyleable() {
    }
}
