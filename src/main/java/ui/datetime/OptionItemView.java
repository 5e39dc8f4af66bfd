/*
 * Builds in code the view for one option: a clickable vertical CardLayout root holding a centred
 * row with a 28dp icon and a one-line title, followed by a centred subtitle of up to two lines.
 * The child views are exposed as fields so the caller can fill them; getRoot and getContext
 * satisfy Screen. Each dp size is turned into pixels by multiplying by the display density and
 * truncating to int.
 */
package ui.datetime;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.karumi.dexter.R;

import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.LayoutUtils;
import app.widget.LinearDisplayMetrics;
import layouts.CardLayout;
import material.TextAppearanceHelper;
import ui3.Screen;

public final class OptionItemView implements Screen {

    public final Context context;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView title;

    public final CardLayout root;

    @Override
    public View getRoot() {
        return this.root;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    public OptionItemView(final Context context) {
        this.context = context;
        ImageView iconView = (ImageView) ViewBuilderKt.createIdentifiedView(context, 0, androidx.activity.p_2.y(context), ImageView.class, -1);
        // Keeps the image's aspect ratio inside its 28dp box.
        iconView.setAdjustViewBounds(true);
        this.icon = iconView;
        TextView titleView = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, androidx.activity.p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(titleView, R.style.TextAppearance_MaterialComponents_Body2);
        // Long titles stay on one line and end in an ellipsis.
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(androidx.activity.p_2.p(titleView));
        this.title = titleView;
        TextView subtitleView = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, androidx.activity.p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(subtitleView, R.style.TextAppearance_MaterialComponents_Caption);
        // The subtitle wraps to two lines, then ellipsizes; gravity 17 centres its text.
        subtitleView.setMaxLines(2);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setTextColor(androidx.activity.p_2.l(subtitleView));
        subtitleView.setGravity(17);
        this.subtitle = subtitleView;
        final CardLayout container = new CardLayout(androidx.activity.p_2.C(context, 0));
        container.setId(-1);
        // Orientation 1 is VERTICAL, so the icon row sits above the subtitle.
        container.setOrientation(1);
        container.setClickable(true);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        container.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        Context horizontalContext = container.getContext();
        // 16dp side padding, e.g. 32px at density 2.0. The next call keeps these left and right
        // values while setting top and bottom.
        int horizontalPadding = (int)(16 * DisplayMetricsUtils.getDisplayMetrics(horizontalContext, "resources").density);
        container.setPadding(horizontalPadding, container.getPaddingTop(), horizontalPadding, container.getPaddingBottom());
        Context verticalContext = container.getContext();
        // 12dp, e.g. 24px at density 2.0, or 18px at 1.5.
        int verticalPadding = (int)(12 * DisplayMetricsUtils.getDisplayMetrics(verticalContext, "resources").density);
        container.setPadding(container.getPaddingLeft(), verticalPadding, container.getPaddingRight(), verticalPadding);
        container.setGravity(17);

        final Context rowContext = container.getContext();
        final LinearLayout row = LayoutFactory.createLayout(androidx.activity.p_2.C(rowContext, 0), -1, 17);
        Context iconContext = row.getContext();
        // Width and height use the same 28dp formula through two helpers, e.g. 42px each at
        // density 1.5.
        int iconWidth = (int)(DisplayMetricsUtils.getDisplayMetrics(iconContext, "resources").density * 28);
        int iconHeight = (int)(28 * LinearDisplayMetrics.getDisplayMetrics(row, "context", "resources").density);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        Context marginContext = row.getContext();
        // 8dp gap between the icon and the title.
        layoutParams.rightMargin = (int)(8 * DisplayMetricsUtils.getDisplayMetrics(marginContext, "resources").density);
        row.addView(iconView, layoutParams);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        // The title and layoutParams2 go to LayoutUtils.addViewWithParams, whose return value
        // becomes the row's layout params in the container.
        container.addView(row, LayoutUtils.addViewWithParams(row, titleView, layoutParams2, -1, -2));
        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        Context subtitleContext = container.getContext();
        // 4dp gap above the subtitle, e.g. 12px at density 3.0.
        layoutParams3.topMargin = (int)(4 * DisplayMetricsUtils.getDisplayMetrics(subtitleContext, "resources").density);
        container.addView(subtitleView, layoutParams3);
        this.root = container;
    }
}
