/*
 * Builds a text page in code. The constructor creates a padded root LinearLayout topped by a fixed
 * caption line. The add methods append styled TextViews with their own top and left margins and
 * return the builder for chaining. buildScrollView finally places the root inside a
 * NestedScrollView. Margins and padding are given in dp and converted to pixels by multiplying by
 * the display density and truncating. Dividers and table cells are created here but not added to
 * the root.
 */
package app.disease.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.core.widget.NestedScrollView;

import com.karumi.dexter.R;

import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutContextHelper;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.ScrollViewFactory;

/**
 * Responsible for programmatically constructing the bulletin LinearLayout.
 */
public final class LayoutBuilder {
    
    /**
     * Every add method appends to this layout. buildScrollView gives it a parent, so call that
     * once: a second call would fail because the root already has one.
     */
    public final android.widget.LinearLayout root;
    
    /**
     * Context the child TextViews and dividers are built from; margins are converted with root's
     * context instead.
     */
    public final android.content.Context context;
    
    public LayoutBuilder(android.content.Context context) {
        this.context = context;
        LinearLayout layout = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1);
        Context layoutContext = layout.getContext();
        // 16 dp is converted to pixels by density and truncated; at density 2.0 each side gets 32
        // px.
        int padding = (int) (16 * DisplayMetricsUtils.getDisplayMetrics(layoutContext, "resources").density);
        layout.setPadding(padding, padding, padding, padding);
        root = layout;
        // A caption line with fixed text is the first child, so it stays above all content added
        // later.
        TextView view = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        androidx.core.widget.TextViewCompat.setTextAppearance(view, R.style.TextAppearance_MaterialComponents_Caption);
        view.setGravity(8388613);
        view.setText("\ucd9c\ucc98 : \uc608\ubc29\uc811\uc885 \ub3c4\uc6b0\ubbf8 \ud648\ud398\uc774\uc9c0");
        root.addView(view, new LinearLayout.LayoutParams(-1, -2));
    }
    
    public final app.disease.info.LayoutBuilder addText(java.lang.String text) {
        TextView view = createBodyText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // 10 dp above and no indent; at density 3.0 that margin is 30 px.
        params.topMargin = (int) (10 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.addView(view, params);
        return this;
    }
    
    /**
     * Indented 5 dp with 7 dp above; addSubText at 10 dp and addDetailText at 15 dp continue the
     * same indent ladder.
     */
    public final app.disease.info.LayoutBuilder addBulletText(java.lang.String text) {
        TextView view = createBodyText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = (int) (7 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        params.leftMargin = (int) (5 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.addView(view, params);
        return this;
    }
    
    public final app.disease.info.LayoutBuilder addSubText(java.lang.String text) {
        TextView view = createBodyText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = (int) (6 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        params.leftMargin = (int) (10 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.addView(view, params);
        return this;
    }
    
    /**
     * Third level, 15 dp in, with the same 6 dp gap as addSubText.
     */
    public final app.disease.info.LayoutBuilder addDetailText(java.lang.String text) {
        TextView view = createBodyText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = (int) (6 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        params.leftMargin = (int) (15 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.addView(view, params);
        return this;
    }
    
    /**
     * Caption style with the deepest indent, 20 dp, and 5 dp above; unlike body text, it keeps the
     * style's own color.
     */
    public final app.disease.info.LayoutBuilder addCaption(java.lang.String text) {
        TextView view = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        androidx.core.widget.TextViewCompat.setTextAppearance(view, R.style.TextAppearance_MaterialComponents_Caption);
        view.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = (int) (5 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        params.leftMargin = (int) (20 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.addView(view, params);
        return this;
    }
    
    /**
     * Subtitle style in the body-text color, with the largest gap above, 20 dp, and no indent.
     */
    public final app.disease.info.LayoutBuilder addHeading(java.lang.String text) {
        TextView view = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        androidx.core.widget.TextViewCompat.setTextAppearance(view, R.style.TextAppearance_MaterialComponents_Subtitle1);
        view.setTextColor(p_2.p(view));
        view.setTypeface(null, 1);
        view.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = (int) (20 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.addView(view, params);
        return this;
    }
    
    /**
     * Laid out exactly like addText.
     */
    public final app.disease.info.LayoutBuilder addParagraph(java.lang.String text) {
        TextView view = createBodyText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = (int) (10 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.addView(view, params);
        return this;
    }
    
    /**
     * Creates a divider view.
     */
    public final android.view.View createDivider() {
        // Returned unattached and without layout params; the caller places it and sets its size.
        View view = new View(context);
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(view.getContext(), com.briberix.www.parentingdiary.R.color.colorDivider));
        return view;
    }
    
    /**
     * Wraps the root LinearLayout in a NestedScrollView for scrollable display.
     */
    public final androidx.core.widget.NestedScrollView buildScrollView() {
        NestedScrollView view = ScrollViewFactory.create(LayoutContextHelper.wrapContext(root, "context", 0), null, -1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = -1;
        view.addView(root, params);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Fading edges show where more content lies above or below while scrolling.
        view.setVerticalFadingEdgeEnabled(true);
        return view;
    }
    
    /**
     * Shared by addText, addBulletText, addSubText, addDetailText and addParagraph: Body2 style,
     * recolored, and without layout params, which the caller supplies.
     */
    public final TextView createBodyText(String text) {
        TextView view = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        androidx.core.widget.TextViewCompat.setTextAppearance(view, R.style.TextAppearance_MaterialComponents_Body2);
        view.setTextColor(p_2.p(view));
        view.setText(text);
        return view;
    }
    
    // Bits 4 and 8 of defaultsMask mean gravity and padding take their default values.
    public static TextView createTableCell(LayoutBuilder builder, String text, int width, int gravity, int padding, int defaultsMask) {
        // Example: defaultsMask 12 sets both bits, so gravity becomes the default and padding
        // becomes 5 dp, which is 10 px at density 2.0; mask 0 keeps the arguments as given.
        if ((defaultsMask & 4) != 0) {
            gravity = 17;
        }
        if ((defaultsMask & 8) != 0) {
            padding = (int) (5 * DisplayMetricsUtils.getDisplayMetrics(builder.context, "resources").density);
        }
        Context context = builder.context;
        TextView view = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        view.setText(text);
        view.setGravity(gravity);
        view.setPadding(padding, padding, padding, padding);
        // Text size is fixed here rather than taken from an argument.
        view.setTextSize(1, 14.0F);
        // Only 50, 90 and 105 are applied, as dp widths; any other value leaves the width to the
        // cell's layout params.
        if (width == 50) {
            view.setWidth((int) (50 * DisplayMetricsUtils.getDisplayMetrics(view.getContext(), "resources").density));
        } else if (width == 90) {
            view.setWidth((int) (90 * DisplayMetricsUtils.getDisplayMetrics(view.getContext(), "resources").density));
        } else if (width == 105) {
            view.setWidth((int) (105 * DisplayMetricsUtils.getDisplayMetrics(view.getContext(), "resources").density));
        }
        return view;
    }
    
    public final android.widget.LinearLayout getRoot() {
        return root;
    }
}
