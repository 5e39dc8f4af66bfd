/*
 * Drawer helpers: onDrawerItemClick marks the clicked row selected, tells the drawer's listener
 * and closes the drawer, and applyBackground builds the state-list background that draws that
 * selection.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import app.nav.listeners.SettingsDrawer;
import kotlin.jvm.functions.Function3;
import shape.TextStyles;

public final class DateConverter2 {

    /**
     * A click on a drawer row: a selectable row becomes the selected one; with fireOnClick true the
     * drawer's listener is told (position -1), and unless it consumed the click the drawer closes.
     * A null fireOnClick only selects.
     */
    public static void onDrawerItemClick(SettingsDrawer drawer, IDrawerItem<?> item, View view, Boolean fireOnClick) {
        if (item.isSelectable()) {
            // Only the sticky footer's child views are deselected here.
            ViewGroup footer = drawer.getStickyFooterView();
            if (footer != null) {
                for (int i = 0; i < footer.getChildCount(); i++) {
                    footer.getChildAt(i).setSelected(false);
                }
            }
            // The clicked view is marked after the footer is cleared, so it stays selected even
            // when it is one of the footer's children.
            view.setSelected(true);
        }
        if (fireOnClick != null) {
            boolean consumed = false;
            Function3<View, IDrawerItem<?>, Integer, Object> listener = drawer.getOnDrawerItemClickListener();
            if (fireOnClick && listener != null) {
                // Only a listener result of Boolean.TRUE counts as consumed; null or any other
                // value lets the drawer close.
                consumed = Boolean.TRUE.equals(listener.invoke(view, item, -1));
            }
            // The drawer closes only when it sits directly in a DrawerLayout.
            if (!consumed && drawer.getParent() instanceof DrawerLayout) {
                ((DrawerLayout) drawer.getParent()).closeDrawer(drawer);
            }
        }
    }

    /**
     * Gives a drawer row its background: the selected colour in the given shape, inset by the four
     * sizes (left, top, right, bottom; bits 5 to 8 of mask leave them 0), shown while the row is
     * selected, fading when animate is set.
     */
    public static void applyBackground(Context ctx, View view, int selectedColor, boolean animate, TextStyles shape,
                                       int insetLeft, int insetTop, int insetRight, int insetBottom, boolean selected, int mask) {
        // Mask example: 96 is 32 + 64, so the left and top insets become 0 while right and bottom
        // keep their values.
        if ((mask & 32) != 0) insetLeft = 0;
        if ((mask & 64) != 0) insetTop = 0;
        if ((mask & 128) != 0) insetRight = 0;
        if ((mask & 256) != 0) insetBottom = 0;
        GradientDrawable selectedShape = new GradientDrawable();
        selectedShape.setColor(selectedColor);
        selectedShape.setCornerRadius(shape.radius);
        StateListDrawable states = new StateListDrawable();
        if (animate) {
            // Both fades use the platform's short animation time.
            int duration = ctx.getResources().getInteger(android.R.integer.config_shortAnimTime);
            states.setEnterFadeDuration(duration);
            states.setExitFadeDuration(duration);
        }
        // The selected state must come first: a state list picks the first entry that matches, and
        // the empty set added next matches every state.
        states.addState(new int[]{android.R.attr.state_selected},
                new InsetDrawable(selectedShape, insetLeft, insetTop, insetRight, insetBottom));
        states.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(states);
        // Setting the state last makes the right drawable show at once.
        view.setSelected(selected);
    }
}
