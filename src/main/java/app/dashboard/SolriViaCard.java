/*
 * Builds a dashboard card in code: a ConstraintLayout of five views, wrapped in a MaterialCardView
 * that getRoot returns. The constructor places a small title label in the top-right corner, a
 * single-line heading (R.string.health_checkup) to its left, a caption line below, and a status
 * line of up to two lines with an 18dp progress indicator under the caption. Only the title,
 * status and progress views are kept as fields for callers to fill later; the heading and caption
 * texts are fixed. Each view's params are filled and validated, and then the view is added, with
 * sibling constraints pointing at views already added.
 */
package app.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briberix.www.parentingdiary.R;

import ids.ConstraintIdFactory;
import material.TextAppearanceHelper;
import ui2.FabHolder;
import ui2.ItemTextView;
import ui2.ViewFactoryKt;
import ui3.Screen;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ConstraintLayoutMetricsKt;
import app.dalnenor.ViewBuilderKt;

public final class SolriViaCard implements Screen, FabHolder {
    public final Context context;
    public final TextView title;
    /**
     * Status line made by the view factory with SolriViaTextStyle passed in, whose invoke allows
     * two lines ellipsized at the end.
     */
    public final ItemTextView nextValue;
    /**
     * Progress indicator sized 18dp square and placed at the start of the status line's row.
     */
    public final ProgressBar progressBar;
    public final MaterialCardView card;

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.card;
    }

    @Override
    public FloatingActionButton getFab() {
        // This card offers no floating action button, so getFab returns null.
        return null;
    }

    public SolriViaCard(Context context) {
        super();
        this.context = context;
        // Read-only label pinned to the card's top-right corner; the heading's right edge is
        // constrained to it.
        this.title = ViewFactoryKt.createRoLabel(this);
        TextView textView = ViewFactoryKt.createBodyText(this);
        // Unlike the immunization heading, this heading keeps its original case; it stays on one
        // line and is cut at the end.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(R.string.health_checkup);
        // The caption is built directly rather than by the view factory, then given the Body2
        // appearance and cut at the end when too long.
        TextView textView2 = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.applyTextAppearance(textView2, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        textView2.setTextColor(p_2.m(textView2));
        textView2.setSingleLine();
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setText(R.string.next_health_checkup);
        this.nextValue = ViewFactoryKt.createCustomView(this, this, SolriViaTextStyle.INSTANCE);
        this.progressBar = ViewFactoryKt.createProgressBar(this);
        // Root layout for all five views; every density-scaled margin below is computed from its
        // context.
        ConstraintLayout cl = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(context, 0), -1);

        // -2 is WRAP_CONTENT for both dimensions, so the title sizes to its own text.
        ConstraintLayout.LayoutParams cc = AppHelper.createConstraintLayoutParams(cl, -2, -2);
        Context clContext = cl.getContext();
        // Converts dp to pixels as density times 8, truncated by the int cast; at density 3.5 this
        // gives 28 px.
        int margin = (int) (DisplayMetricsUtils.displayMetrics(clContext, "resources").density * 8);
        // 0 is ConstraintLayout's PARENT_ID, so the title is pinned to the parent's top edge and,
        // below, its right edge.
        cc.topToTop = 0;
        cc.topMargin = margin;
        int margin2 = (int) (ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density * 8);
        cc.rightToRight = 0;
        cc.rightMargin = margin2;
        // validate() recomputes the params' internal state from the constraint fields just
        // assigned, so it comes after the last field write and before addView.
        cc.validate();

        cl.addView(title, cc);

        // Width 0 is MATCH_CONSTRAINT: the heading stretches from the parent's left edge to the
        // title's left edge.
        ConstraintLayout.LayoutParams cc2 = AppHelper.createConstraintLayoutParams(cl, 0, -2);
        Context clContext2 = cl.getContext();
        int margin3 = (int) (DisplayMetricsUtils.displayMetrics(clContext2, "resources").density * 16);
        cc2.leftToLeft = 0;
        cc2.leftMargin = margin3;
        int margin4 = (int) (ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density * 16);
        cc2.topToTop = 0;
        cc2.topMargin = margin4;
        int margin5 = (int) (8 * ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density);
        // The heading's right edge is tied to the title's left edge with an 8dp gap, so a long
        // heading ellipsizes rather than overlapping the title.
        cc2.rightToLeft = ConstraintIdFactory.toViewId(title);
        cc2.rightMargin = margin5;
        // goneRightMargin replaces rightMargin when the title is GONE; at density 3.5 the gap
        // grows from 28 px to 56 px.
        cc2.goneRightMargin = (int) (ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density * 16);

        cc2.validate();

        cl.addView(textView, cc2);
        ConstraintLayout.LayoutParams cc3 = AppHelper.createConstraintLayoutParams(cl, 0, -2);
        Context clContext3 = cl.getContext();
        int margin6 = (int) (DisplayMetricsUtils.displayMetrics(clContext3, "resources").density * 4);

        // The caption sits 4dp below the heading and spans the full width inside 16dp side
        // margins.
        cc3.topToBottom = ConstraintIdFactory.toViewId(textView);
        cc3.topMargin = margin6;
        int margin7 = (int) (ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density * 16);
        cc3.leftToLeft = 0;
        cc3.leftMargin = margin7;
        int margin8 = (int) (ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density * 16);

        cc3.rightToRight = 0;
        cc3.rightMargin = margin8;


        cc3.validate();
        cl.addView(textView2, cc3);
        ConstraintLayout.LayoutParams cc4 = AppHelper.createConstraintLayoutParams(cl, 0, -2);

        int margin9 = (int) (ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density * 4);
        cc4.topToBottom = ConstraintIdFactory.toViewId(textView2);
        cc4.topMargin = margin9;
        int margin10 = (int) (ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density * 16);

        cc4.leftToLeft = 0;
        cc4.leftMargin = margin10;
        int margin11 = (int) (ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density * 16);

        cc4.rightToRight = 0;
        cc4.rightMargin = margin11;

        // The bottom constraint with vertical bias 0 keeps the status lines top-aligned under the
        // caption, so any spare card height falls below them.
        cc4.bottomToBottom = 0;
        cc4.verticalBias = 0.0f;

        cc4.validate();
        cl.addView(nextValue, cc4);
        Context clContext4 = cl.getContext();
        // 18dp square in pixels: at density 3.5 this is 63 px for both width and height.
        ConstraintLayout.LayoutParams cc5 = AppHelper.createConstraintLayoutParams(cl, (int) (DisplayMetricsUtils.displayMetrics(clContext4, "resources").density * 18), (int) (18 * ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density));

        int margin12 = (int) (4 * ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density);
        // Same top anchor and left margin as the status line, so the indicator overlaps the start
        // of that row.
        cc5.topToBottom = ConstraintIdFactory.toViewId(textView2);
        cc5.topMargin = margin12;
        int margin13 = (int) (16 * ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density);
        cc5.leftToLeft = 0;
        cc5.leftMargin = margin13;

        cc5.validate();

        cl.addView(progressBar, cc5);

        // The card that wraps the layout is what getRoot hands out.
        this.card = ViewFactoryKt.wrapInCard(cl, 0, null, 3);
    }
}
