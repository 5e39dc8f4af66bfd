/*
 * Builds a card screen whose root LinearLayout holds either one row or one row per entry, as
 * chosen by layoutStyle, and each row pairs auto-fitting text with six small clickable icons.
 * While the layout is built, createTextView and createImageView record every text and icon they
 * make in textViews and imageRows, so callers can later fill them by position, with icons grouped
 * by row index. The avatar, title and chip views are built lazily on first access. insertChipView
 * puts the chip into the root once, before or after the card content depending on reversed.
 */
package app.immunization2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;

import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutContextHelper;
import app.diary.ui.LinearLayoutHelper;
import app.temperature.chart.ChartLayoutUtil;
import app.ui.MiscUtils;
import app.util.DisplayMetricsUtils;
import app.widget.LayoutUtils;
import app.widget.LinearDisplayMetrics;

import kotlin.collections.IntIterator;

import com.karumi.dexter.R;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import app.firestore.callbacks.LinearLayoutFactory;

import material.TextAppearanceHelper;

import me.grantland.widget.AutofitTextView;

import kotlin.ranges.IntProgressionIterator;

import kotlin.Lazy;
import kotlin.LazyKt;



import ui3.Screen;

import images.OvalImageView;

public final class SolriViaCardView implements Screen {
    /**
     * Read only by insertChipView: false puts the chip at index 0, true at index 1. It must be set
     * before that call, because later changes have no effect once the chip is in.
     */
    public boolean reversed;
    /**
     * Set after the first insertion so that repeated insertChipView calls do nothing. Adding the
     * same chip a second time would fail, since a view can have only one parent.
     */
    public boolean added;
    public final Context context;
    /**
     * A value of 1 selects the single-row layout. Any other value builds that many rows, and it
     * always sets the number of icon lists in imageRows.
     */
    public final int layoutStyle;
    public final Lazy<ImageView> avatarView;
    public final Lazy<TextView> titleView;
    /**
     * Raw Lazy; getChipView casts its value to TextView.
     */
    private final Lazy chipView;
    /**
     * One shared label. In style 1 it sits above the text in the left column; otherwise it sits at
     * the top of the column, above all rows.
     */
    public final AutofitTextView labelView;
    /**
     * Holds texts in creation order: one in style 1, otherwise one per row in row order.
     */
    public final ArrayList<TextView> textViews;
    /**
     * Entry i holds the six icons of row i. In style 1 all six go into entry 0.
     */
    public final ArrayList<ArrayList<ImageView>> imageRows;
    public final LinearLayout root;

    public SolriViaCardView(Context context, int layoutStyle) {
        this.context = context;
        this.layoutStyle = layoutStyle;
        // Each lazy builds its view on first getValue, so a card that never asks for an avatar,
        // title or chip never creates one.
        this.avatarView = LazyKt.lazy(new AvatarFactory());
        this.titleView = LazyKt.lazy(new TitleFactory());
        this.chipView = LazyKt.lazy(new ChipFactory());
        // The text shrinks from 14sp (unit 2 is COMPLEX_UNIT_SP) down to 8dp (unit 1 is
        // COMPLEX_UNIT_DIP) to stay on its single line.
        AutofitTextView label = new AutofitTextView(p_2.C(context, 0));
        label.setId(-1);
        TextAppearanceHelper.applyTextAppearance(label, R.style.TextAppearance_MaterialComponents_Body2);
        label.getAutofitHelper().setMaxTextSize(2, 14.0F);
        label.setTextColor(p_2.p(label));
        label.setMaxLines(1);
        label.getAutofitHelper().setMinTextSize(1, 8.0F);
        this.labelView = label;
        // Both lists must exist before the layout branches below, because createTextView and
        // createImageView add to them while the rows are built.
        this.textViews = new ArrayList<>();
        ArrayList<ArrayList<ImageView>> rows = new ArrayList<>();
        // Adds one empty list for each index up to layoutStyle. With style 1 this gives exactly
        // list 0, which is the one the single row files its icons under.
        IntIterator rowListIterator = MiscUtils.rangeUntil(0, layoutStyle).iterator();
        while (((IntProgressionIterator) rowListIterator).hasNext()) {
            rowListIterator.nextInt();
            rows.add(new ArrayList<>());
        }
        this.imageRows = rows;
        LinearLayout layout;
        if (this.layoutStyle == 1) {
            // Single row: label and text stacked on the left, six icons on the right.
            layout = LinearLayoutFactory.createOrientedLayout(p_2.C(this.context, 0), -1, 1);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            LinearLayout row = ChartLayoutUtil.createLinearLayout(p_2.C(layout.getContext(), 0), -1);
            row.setBackgroundColor(p_2.i(row));
            // dp values become pixels as density times dp, truncated to an int: at density 2.75,
            // 12dp gives 33px and 4dp gives 11px.
            float padding = 12;
            int paddingPx = (int) (DisplayMetricsUtils.getDisplayMetrics(row.getContext(), "resources").density * padding);
            row.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            // Gravity 16 is CENTER_VERTICAL, so the text column and the icons line up on the row's
            // middle.
            row.setGravity(16);
            LinearLayout texts = LinearLayoutFactory.createOrientedLayout(p_2.C(row.getContext(), 0), -1, 1);
            texts.addView(this.labelView, new LinearLayout.LayoutParams(-1, -2));
            TextView textView = createTextView();
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
            float spacing = 4;
            textParams.topMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(texts.getContext(), "resources").density * spacing);
            // The params this helper returns are reused to place the text column inside the row.
            // Weight 1 lets that column take the width the icons leave, with a 12dp gap before the
            // first icon.
            LinearLayout.LayoutParams textsParams = LayoutUtils.addViewWithParams(texts, textView, textParams, 0, -2);
            // -1 is LinearLayout's unset gravity, so the row's own gravity applies.
            textsParams.gravity = -1;
            textsParams.weight = 1.0F;
            textsParams.rightMargin = (int) (padding * LinearDisplayMetrics.getDisplayMetrics(row, "context", "resources").density);
            row.addView(texts, textsParams);
            // Each icon is 24dp square with a 4dp gap between neighbours, so the six take 6×24 +
            // 5×4 = 164dp.
            IntIterator iconIterator = MiscUtils.rangeUntil(0, 6).iterator();
            while (((IntProgressionIterator) iconIterator).hasNext()) {
                int iconIndex = iconIterator.nextInt();
                // Index 0 files all six icons of the single row under imageRows[0].
                ImageView icon = createImageView(0);
                float iconSize = 24;
                int width = (int) (DisplayMetricsUtils.getDisplayMetrics(row.getContext(), "resources").density * iconSize);
                int height = (int) (iconSize * LinearDisplayMetrics.getDisplayMetrics(row, "context", "resources").density);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(width, height);
                // Only icons after the first get a left margin, so gaps appear between icons and
                // not before the first.
                if (iconIndex != 0) {
                    iconParams.leftMargin = (int) (LinearDisplayMetrics.getDisplayMetrics(row, "context", "resources").density * spacing);
                }
                row.addView(icon, iconParams);
            }
            // The row becomes the root's only child, which is why insertChipView's index 1 lands
            // after it.
            LinearLayoutHelper.addViewWithSize(-1, -2, layout, row);
        } else {
            // One row per entry: a text on the left and six icons on the right, under a shared label.
            layout = LinearLayoutFactory.createOrientedLayout(p_2.C(this.context, 0), -1, 1);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            LinearLayout column = LinearLayoutFactory.createOrientedLayout(p_2.C(layout.getContext(), 0), -1, 1);
            column.setBackgroundColor(p_2.i(column));
            float padding = 12;
            int paddingPx = (int) (DisplayMetricsUtils.getDisplayMetrics(column.getContext(), "resources").density * padding);
            column.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
            float spacing = 4;
            // The 4dp bottom margin separates the shared label from the first row.
            labelParams.bottomMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(column.getContext(), "resources").density * spacing);
            column.addView(this.labelView, labelParams);
            IntIterator rowIterator = MiscUtils.rangeUntil(0, this.layoutStyle).iterator();
            while (((IntProgressionIterator) rowIterator).hasNext()) {
                int rowIndex = rowIterator.nextInt();
                LinearLayout row = ChartLayoutUtil.createLinearLayout(LayoutContextHelper.getLayoutContextFor(column, "context", 0), -1);
                // Adds 4dp at the top and bottom of each row and keeps its side padding, so the
                // texts of adjacent rows sit 8dp apart.
                int rowPadding = (int) (LinearDisplayMetrics.getDisplayMetrics(row, "context", "resources").density * spacing);
                row.setPadding(row.getPaddingLeft(), rowPadding, row.getPaddingRight(), rowPadding);
                row.setGravity(16);
                TextView textView = createTextView();
                // Width 0 with weight 1 gives the text whatever width the six icons leave in the
                // row.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, -2);
                textParams.gravity = -1;
                textParams.weight = 1.0F;
                textParams.rightMargin = (int) (LinearDisplayMetrics.getDisplayMetrics(row, "context", "resources").density * padding);
                row.addView(textView, textParams);
                IntIterator iconIterator = MiscUtils.rangeUntil(0, 6).iterator();
                while (((IntProgressionIterator) iconIterator).hasNext()) {
                    int iconIndex = iconIterator.nextInt();
                    // Icons are filed under rowIndex, so imageRows[rowIndex] matches the row shown
                    // on screen.
                    ImageView icon = createImageView(rowIndex);
                    float iconSize = 24;
                    int width = (int) (DisplayMetricsUtils.getDisplayMetrics(row.getContext(), "resources").density * iconSize);
                    int height = (int) (iconSize * LinearDisplayMetrics.getDisplayMetrics(row, "context", "resources").density);
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(width, height);
                    if (iconIndex != 0) {
                        iconParams.leftMargin = (int) (LinearDisplayMetrics.getDisplayMetrics(row, "context", "resources").density * spacing);
                    }
                    row.addView(icon, iconParams);
                }
                LinearLayoutHelper.addViewWithSize(-1, -2, column, row);
            }
            // The column is the root's only child, so the chip index logic matches the single-row
            // case.
            LinearLayoutHelper.addViewWithSize(-1, -2, layout, column);
        }
        this.root = layout;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * The first call builds the chip through ChipFactory; later calls return that same view.
     */
    public final TextView getChipView() {
        return (TextView) this.chipView.getValue();
    }

    /**
     * Builds a clickable icon with the theme's borderless selectable background and registers it
     * in imageRows[row]. The row must be below imageRows.size(), otherwise get throws
     * IndexOutOfBoundsException. Calls made after construction also append to that list.
     */
    public final ImageView createImageView(int row) {
        Context context = getContext();
        ImageView view = (ImageView) ViewBuilderKt.setBoundedSized(context, 0, p_2.y(context), ImageView.class, -1);
        view.setClickable(true);
        view.setAdjustViewBounds(true);
        int resourceId = p_2.b(view.getContext(), R.attr.selectableItemBackgroundBorderless).resourceId;
        Context viewContext = view.getContext();
        view.setBackground(viewContext.getDrawable(resourceId));
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setAdjustViewBounds(true);
        this.imageRows.get(row).add(view);
        return view;
    }

    /**
     * Uses the same 14sp-to-8dp autofit setup as the label but a different text colour, and
     * appends each view to textViews.
     */
    public final TextView createTextView() {
        AutofitTextView view = new AutofitTextView(p_2.C(getContext(), 0));
        view.setId(-1);
        TextAppearanceHelper.applyTextAppearance(view, R.style.TextAppearance_MaterialComponents_Body2);
        view.getAutofitHelper().setMaxTextSize(2, 14.0F);
        view.setTextColor(p_2.m(view));
        view.setMaxLines(1);
        view.getAutofitHelper().setMinTextSize(1, 8.0F);
        this.textViews.add(view);
        return view;
    }

    public final void insertChipView() {
        if (!this.added) {
            if (!this.reversed) {
                // Before the card: a 32dp top margin, and 12dp on the sides and bottom.
                TextView chip = getChipView();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.topMargin = (int) (32 * DisplayMetricsUtils.getDisplayMetrics(this.context, "resources").density);
                float margin = 12;
                params.rightMargin = params.leftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(this.context, "resources").density * margin);
                params.bottomMargin = (int) (margin * DisplayMetricsUtils.getDisplayMetrics(this.context, "resources").density);
                this.root.addView(chip, 0, params);
            } else {
                // After the card: no top margin, since the card above already gives separation.
                TextView chip = getChipView();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.topMargin = 0;
                float margin = 12;
                params.rightMargin = params.leftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(this.context, "resources").density * margin);
                params.bottomMargin = (int) (margin * DisplayMetricsUtils.getDisplayMetrics(this.context, "resources").density);
                this.root.addView(chip, 1, params);
            }
            this.added = true;
        }
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Builds an oval image that crops to fill its bounds.
     */
    final class AvatarFactory extends Lambda implements Function0 {
        AvatarFactory() {
            super(0);
        }

        @Override
        public ImageView invoke() {
            Context themed = p_2.C(SolriViaCardView.this.getContext(), 0);
            OvalImageView view = new OvalImageView(themed);
            view.setId(-1);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOval(true);
            return view;
        }
    }

    /**
     * Builds a Body1-styled text view for the title.
     */
    final class TitleFactory extends Lambda implements Function0 {
        TitleFactory() {
            super(0);
        }

        @Override
        public TextView invoke() {
            Context context = SolriViaCardView.this.getContext();
            TextView view = (TextView) ViewBuilderKt.setBoundedSized(context, 0, p_2.y(context), TextView.class, -1);
            TextAppearanceHelper.applyTextAppearance(view, R.style.TextAppearance_MaterialComponents_Body1);
            view.setTextColor(p_2.p(view));
            return view;
        }
    }

    /**
     * Builds the chip as a single-line Body2 text view on a half-rounded filled background.
     */
    final class ChipFactory extends Lambda implements Function0 {
        ChipFactory() {
            super(0);
        }

        @Override
        public TextView invoke() {
            Context context = SolriViaCardView.this.getContext();
            TextView view = (TextView) ViewBuilderKt.setBoundedSized(context, 0, p_2.y(context), TextView.class, -1);
            TextAppearanceHelper.applyTextAppearance(view, R.style.TextAppearance_MaterialComponents_Body2);
            int horizontal = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(view.getContext(), "resources").density);
            // Applies 12dp on the sides first. The next setPadding keeps those side values and
            // sets 4dp on top and bottom.
            view.setPadding(horizontal, view.getPaddingTop(), horizontal, view.getPaddingBottom());
            int vertical = (int) (4 * DisplayMetricsUtils.getDisplayMetrics(view.getContext(), "resources").density);
            view.setPadding(view.getPaddingLeft(), vertical, view.getPaddingRight(), vertical);
            view.setBackgroundResource(com.briberix.www.parentingdiary.R.drawable.bg_half_rounded_filled_rect);
            view.setTextColor(p_2.n(view));
            view.setSingleLine();
            // A long chip text loses its beginning, so its end stays visible.
            view.setEllipsize(TextUtils.TruncateAt.START);
            return view;
        }
    }
}
