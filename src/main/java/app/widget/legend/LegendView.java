/*
 * Builds the legend dialog's view tree in code. The constructor creates a bold single-line title
 * and a close button, then picks a layout by the default locale's language: Korean and Japanese
 * get two indicator panels, and every other language gets a header plus four indicator rows. That
 * content column sits under the title inside a FrameLayout, with the close button pinned over its
 * top right. addIndicator draws one colored dot, createLabel makes the text beside it, and
 * createIndicatorRow pairs them, shifting the shorter one so their centers line up.
 */
package app.widget.legend;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;

import app.dalnenor.FrameLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutContextHelper;
import app.auth.LayoutFactory;
import app.extensions.TextMeasurer;
import app.firestore.callbacks.LinearLayoutFactory;
import app.temperature.chart.ChartLayoutUtil;
import app.ui.ColorResolver;
import app.util.DisplayMetricsUtils;
import app.widget.FrameDisplayMetrics;
import app.widget.LayoutUtils;
import app.widget.LinearDisplayMetrics;

import com.briberix.www.parentingdiary.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import material.TextAppearanceHelper;

import me.grantland.widget.AutofitTextView;


import ui3.Screen;

// Content of the legend dialog: title, color indicators and a close button
public final class LegendView implements Screen {
    /**
     * Context every child view is created from; getContext returns it for addIndicator and
     * createLabel.
     */
    public final Context context;
    /**
     * Exposed so LegendPanel can attach the dismiss listener.
     */
    public final ImageButton closeButton;
    /**
     * Dot width and height in pixels, 24dp times density (72 at density 3.0); createIndicatorRow
     * also uses it to center text against the dot.
     */
    public final int indicatorSize;
    /**
     * The locale-dependent column of indicators, placed under the title.
     */
    public final View content;
    public final FrameLayout root;

    public LegendView(Context context) {
        this.context = context;
        TextView titleTextView = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(titleTextView, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Subtitle1);
        // Style 1 is Typeface.BOLD; a null typeface keeps the current family.
        titleTextView.setTypeface(null, 1);
        titleTextView.setSingleLine();
        titleTextView.setText(R.string.legend);
        ImageButton button = (ImageButton) ViewBuilderKt.createView(context, 0, p_2.y(context), ImageButton.class, -1);
        button.setClickable(true);
        Context buttonContext = button.getContext();
        Resources.Theme theme = buttonContext.getTheme();
        // Resolves the theme's borderless selectable background so the close button shows touch
        // feedback without a visible box.
        int resourceId = p_2.c(theme, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless).resourceId;
        Context backgroundContext = button.getContext();
        button.setBackground(backgroundContext.getDrawable(resourceId));
        button.setImageResource(R.drawable.ic_close_24);
        button.setImageTintList(ColorStateList.valueOf(p_2.p(button)));
        button.setSelected(false);
        button.setAdjustViewBounds(true);
        Context paddingContext = button.getContext();
        float smallDp = 8;
        // 8dp padding on each side enlarges the touch area around the icon: 16 pixels at density
        // 2.0.
        int padding = (int) (DisplayMetricsUtils.getDisplayMetrics(paddingContext, "resources").density * smallDp);
        button.setPadding(padding, padding, padding, padding);
        this.closeButton = button;
        float largeDp = 24;
        this.indicatorSize = (int) (DisplayMetricsUtils.getDisplayMetrics(context, "resources").density * largeDp);
        String language = Locale.getDefault().getLanguage();
        LinearLayout contentView;

        // The language is compared, not the country, so any Korean or Japanese locale takes this
        // branch; the locale is read only once, so a later change needs a new LegendView.
        if (language.equals(Locale.KOREA.getLanguage()) || language.equals(Locale.JAPAN.getLanguage())) {
            contentView = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1);
            LinearLayout firstPanel = LayoutFactory.createLayout(LayoutContextHelper.getLayoutContextFor(contentView, "context", 0), -1, 16);
            // These panels pass NoOpLayoutAction, so their dots keep plain size-by-size params,
            // and their labels stay on one line.
            NoOpLayoutAction noOp = NoOpLayoutAction.INSTANCE;
            // Immunization indicator 1 panel
            addIndicator(firstPanel, R.color.colorImmunizationType1, noOp);
            firstPanel.addView(createLabel(R.string.national_immunization), new LinearLayout.LayoutParams(-1, -2));
            contentView.addView(firstPanel, new LinearLayout.LayoutParams(-1, -2));
            Context secondContext = contentView.getContext();
            LinearLayout secondPanel = LayoutFactory.createLayout(p_2.C(secondContext, 0), -1, 16);
            // Immunization indicator 2 panel
            addIndicator(secondPanel, R.color.colorImmunizationType2, noOp);
            secondPanel.addView(createLabel(R.string.other_immunization), new LinearLayout.LayoutParams(-1, -2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            Context marginContext = contentView.getContext();
            layoutParams.topMargin = (int) (16 * DisplayMetricsUtils.getDisplayMetrics(marginContext, "resources").density);
            contentView.addView(secondPanel, layoutParams);
        } else {
            contentView = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1);
            Context headerContext = contentView.getContext();
            TextView headerTextView = (TextView) ViewBuilderKt.createView(headerContext, 0, p_2.y(headerContext), TextView.class, -1);
            TextAppearanceHelper.setTextAppearance(headerTextView, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
            headerTextView.setTextColor(p_2.l(headerTextView));
            headerTextView.setSingleLine();
            headerTextView.setText(R.string.recommendations_for);
            contentView.addView(headerTextView, new LinearLayout.LayoutParams(-1, -2));
            // Each row gets a 16dp top margin that spaces the header and four rows evenly; -1 is
            // MATCH_PARENT and -2 is WRAP_CONTENT throughout.
            LinearLayout row1 = createIndicatorRow(contentView, this, R.color.colorImmunizationType1, R.string.immunization_type1_for);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
            Context marginContext = contentView.getContext();
            float rowDp = 16;
            params1.topMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(marginContext, "resources").density * rowDp);
            contentView.addView(row1, params1);
            LinearLayout row2 = createIndicatorRow(contentView, this, R.color.colorImmunizationType2, R.string.immunization_type2_for);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
            params2.topMargin = (int) (LinearDisplayMetrics.getDisplayMetrics(contentView, "context", "resources").density * rowDp);
            contentView.addView(row2, params2);
            LinearLayout row3 = createIndicatorRow(contentView, this, R.color.colorImmunizationType3, R.string.immunization_type3_for);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -2);
            params3.topMargin = (int) (LinearDisplayMetrics.getDisplayMetrics(contentView, "context", "resources").density * rowDp);
            contentView.addView(row3, params3);
            LinearLayout row4 = createIndicatorRow(contentView, this, R.color.colorImmunizationType4, R.string.immunization_type4_for);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-1, -2);
            params4.topMargin = (int) (rowDp * LinearDisplayMetrics.getDisplayMetrics(contentView, "context", "resources").density);
            contentView.addView(row4, params4);
        }

        this.content = contentView;
        // The frame lets the close button overlap the text column instead of taking a row of its
        // own.
        FrameLayout frame = FrameLayoutFactoryKt.createFrameLayout(p_2.C(context, 0), -1);
        frame.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        Context frameContext = frame.getContext();
        LinearLayout texts = LinearLayoutFactory.create(p_2.C(frameContext, 0), -1, 1);
        int topPadding = (int) (LinearDisplayMetrics.getDisplayMetrics(texts, "context", "resources").density * largeDp);
        texts.setPadding(texts.getPaddingLeft(), topPadding, texts.getPaddingRight(), texts.getPaddingBottom());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        Context leftContext = texts.getContext();
        float marginDp = 16;
        titleParams.leftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(leftContext, "resources").density * marginDp);
        Context rightContext = texts.getContext();
        // The 56dp right margin, against a 16dp left one, keeps the title clear of the close
        // button pinned at the frame's top right.
        titleParams.rightMargin = (int) (56 * DisplayMetricsUtils.getDisplayMetrics(rightContext, "resources").density);
        // The title goes in with titleParams; the returned fresh params then get 24dp top and
        // bottom and 16dp side margins for the content column.
        LinearLayout.LayoutParams textParams = LayoutUtils.addViewWithParams(texts, titleTextView, titleParams, -1, -2);
        textParams.topMargin = (int) (LinearDisplayMetrics.getDisplayMetrics(texts, "context", "resources").density * largeDp);
        textParams.rightMargin = textParams.leftMargin = (int) (marginDp * LinearDisplayMetrics.getDisplayMetrics(texts, "context", "resources").density);
        textParams.bottomMargin = (int) (largeDp * LinearDisplayMetrics.getDisplayMetrics(texts, "context", "resources").density);
        texts.addView(this.content, textParams);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // -1 is FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY, which FrameLayout places at the top
        // start.
        layoutParams.gravity = -1;
        frame.addView(texts, layoutParams);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(-2, -2);
        // 5 is Gravity.RIGHT; with 8dp top and right margins the button sits in the top right
        // corner and is drawn over the column because it is added later.
        closeParams.gravity = 5;
        closeParams.topMargin = (int) (FrameDisplayMetrics.getDisplayMetrics(frame, "context", "resources").density * smallDp);
        closeParams.rightMargin = (int) (smallDp * FrameDisplayMetrics.getDisplayMetrics(frame, "context", "resources").density);
        frame.addView(this.closeButton, closeParams);
        this.root = frame;
    }

    /**
     * Builds one row of a dot and up to three lines of label. It is static but takes the
     * LegendView, so it can read indicatorSize and call that view's builders.
     */
    public static final LinearLayout createIndicatorRow(LinearLayout parent, LegendView legendView, int colorAttribute, int textId) {
        LinearLayout indicatorLayout = ChartLayoutUtil.createLinearLayout(LayoutContextHelper.getLayoutContextFor(parent, "context", 0), -1);

        TextView textView = legendView.createLabel(textId);

        // Overrides the single line set by createLabel so long recommendations can wrap.
        textView.setMaxLines(3);
        // Difference between indicator and text height, split to center them against each other
        int offset = (int) ((legendView.indicatorSize - TextMeasurer.measure("", 14, 2, 0, false, 12).height) / 2.0F);
        // Captures offset and runs inside addIndicator before the dot is added, changing only the
        // dot's margin, and only when the text is taller.
        final class IndicatorOffset extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) o;
                if (offset < 0) {
                    params.topMargin = Math.abs(offset);
                }

                return Unit.INSTANCE;
            }

            public IndicatorOffset() {
                super(1);
            }
        }
        legendView.addIndicator(indicatorLayout, colorAttribute, new IndicatorOffset());
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
        // A positive offset means the dot is taller, so the label is pushed down instead.
        if (offset > 0) {
            labelParams.topMargin = offset;
        }

        indicatorLayout.addView(textView, labelParams);
        return indicatorLayout;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * Creates a white oval tinted with the given color resource, sized indicatorSize square;
     * lParams may change those params before the dot is added, so margins set there take effect.
     */
    public final void addIndicator(LinearLayout layout, int colorAttribute, Function1<? super LinearLayout.LayoutParams, Unit> lParams) {
        Context viewContext = getContext();
        ImageView indicator = (ImageView) ViewBuilderKt.createView(viewContext, 0, p_2.y(viewContext), ImageView.class, -1);
        indicator.setImageResource(R.drawable.oval_white);
        Context colorContext = indicator.getContext();
        indicator.setColorFilter(ColorResolver.resolveColor(colorContext, colorAttribute));
        int size = this.indicatorSize;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        lParams.invoke(params);
        layout.addView(indicator, params);
    }

    /**
     * Returns a single-line AutofitTextView with Body2 appearance and 8dp left padding that
     * separates it from the dot; autofit may shrink the text to 8dp (unit 1 is
     * TypedValue.COMPLEX_UNIT_DIP) to fit it.
     */
    public final TextView createLabel(int textAttribute) {
        Context labelContext = p_2.C(getContext(), 0);
        AutofitTextView label = new AutofitTextView(labelContext);
        label.setId(-1);
        TextAppearanceHelper.setTextAppearance(label, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        label.setMaxLines(1);
        label.setTextColor(p_2.p(label));
        label.setText(textAttribute);
        Context paddingContext = label.getContext();
        label.setPadding((int) (8 * DisplayMetricsUtils.getDisplayMetrics(paddingContext, "resources").density), label.getPaddingTop(), label.getPaddingRight(), label.getPaddingBottom());
        label.getAutofitHelper().setMinTextSize(1, 8.0F);
        return label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
