/*
 * Builds LinearLayouts through ChartLayoutUtil.createLinearLayout, which takes the context and id,
 * and can set the orientation afterwards. Only the two create overloads do any work. Every other
 * method forwards to one of them under another name, so a change to create reaches all callers.
 */
package app.firestore.callbacks;

import android.content.Context;
import android.widget.LinearLayout;

import app.temperature.chart.ChartLayoutUtil;

/**
 * Makes the linear layouts of the screens built in code, with an id and an orientation.
 */
public final class LinearLayoutFactory {
    private LinearLayoutFactory() {
    }

    /**
     * orientation is LinearLayout.HORIZONTAL or VERTICAL. It is set after the layout is made, so
     * it overrides whatever orientation ChartLayoutUtil gave it.
     */
    public static LinearLayout create(Context context, int id, int orientation) {
        LinearLayout layout = ChartLayoutUtil.createLinearLayout(context, id);
        layout.setOrientation(orientation);
        return layout;
    }

    /**
     * Leaves the orientation as ChartLayoutUtil set it.
     */
    public static LinearLayout create(Context context, int id) {
        return ChartLayoutUtil.createLinearLayout(context, id);
    }

    public static LinearLayout createLinearLayout(Context context, int id, int orientation) {
        return create(context, id, orientation);
    }

    public static LinearLayout createLinearLayout(Context context, int id) {
        return create(context, id);
    }

    public static LinearLayout createOrientedLayout(Context context, int id, int orientation) {
        return create(context, id, orientation);
    }

    public static LinearLayout withOrientation(Context context, int id, int orientation) {
        return create(context, id, orientation);
    }

    public static LinearLayout linearLayout(Context context, int id, int orientation) {
        return create(context, id, orientation);
    }
}
