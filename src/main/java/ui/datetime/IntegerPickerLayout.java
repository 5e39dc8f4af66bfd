/*
 * Builds a vertical column in code: a bold title, a RecyclerView with a vertical
 * LinearLayoutManager, and a text-style MaterialButton, with sizes converted from dp by the
 * display density. The views are public final fields, so a caller can set the list's adapter, the
 * title text and the button's click listener. This class sets none of these itself. getRoot
 * returns the column, which is the view to place in a dialog or parent.
 */
package ui.datetime;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.R;

import app.dalnenor.ViewBuilderKt;
import app.ui.ColorResolver;
import app.util.DisplayMetricsUtils;
import material.TextAppearanceHelper;
import ui3.Screen;

/**
 * A list of choices under a bold title, with an OK button below that closes the list.
 */
public final class IntegerPickerLayout implements Screen {
    public final Context context;
    public final TextView titleView;
    public final RecyclerView list;
    public final MaterialButton okButton;
    public final LinearLayout root;

    public IntegerPickerLayout(Context ctx) {
        this.context = ctx;
        float density = DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density;
        // This converts 16 dp to pixels: at density 2.0 it is 32 px, and the int cast truncates
        // any fraction.
        int sidePadding = (int) (16 * density);

        TextView title = (TextView) ViewBuilderKt.buildView(ctx, 0, androidx.activity.p_2.y(ctx), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(title, R.style.TextAppearance_MaterialComponents_Headline6);
        title.setTextColor(ColorResolver.getColor(ctx, com.briberix.www.parentingdiary.R.color.colorOnSurface));
        // Style 1 equals Typeface.BOLD, and with a null typeface TextView uses the default family
        // in that style.
        title.setTypeface(null, 1);
        // This sets only the sides and the bottom (12 dp) and keeps the view's existing top
        // padding.
        title.setPadding(sidePadding, title.getPaddingTop(), sidePadding, (int) (12 * density));
        this.titleView = title;

        RecyclerView recyclerView = new RecyclerView(androidx.activity.p_2.C(ctx, 0));
        // -1 is View.NO_ID, so the list has no id, and neither do the button and the column below.
        recyclerView.setId(-1);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        this.list = recyclerView;

        // This applies the style to ctx's own theme without forcing it, so attributes the theme
        // already sets keep their values. Every view built from ctx afterwards sees the change. It
        // runs before the button is built, and the button reads its default style attribute from
        // that theme.
        ctx.getTheme().applyStyle(com.briberix.www.parentingdiary.R.style.MaterialComponentsStyles, false);
        MaterialButton ok = new MaterialButton(androidx.activity.p_2.C(ctx, 0), null,
                com.briberix.www.parentingdiary.R.attr.Widget_MaterialComponents_Button_TextButton);
        ok.setId(-1);
        ok.setText(com.briberix.www.parentingdiary.R.string.ok);
        this.okButton = ok;

        LinearLayout column = new LinearLayout(androidx.activity.p_2.C(ctx, 0));
        column.setId(-1);
        column.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the title and the list fill the width
        // and wrap their height.
        column.addView(title, new LinearLayout.LayoutParams(-1, -2));
        column.addView(recyclerView, new LinearLayout.LayoutParams(-1, -2));
        // The button wraps its own size, sits at the end edge, and has an 8 dp right margin.
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(-2, -2);
        okParams.gravity = Gravity.END;
        okParams.rightMargin = (int) (8 * density);
        column.addView(ok, okParams);
        this.root = column;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
