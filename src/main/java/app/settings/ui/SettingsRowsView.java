/*
 * Builds, in code, the main settings menu: six tappable rows stacked in a scrolling column, under
 * a fixed toolbar and above a bottom banner ad. Each row comes from createRow, a horizontal card
 * with a label that takes the spare width and a right-arrow icon. The rows are kept in public
 * fields so callers can attach click handling. Two dividers split them into three groups: unit and
 * reference time; temperature, living and diary; and etc. Rows within a group are 8 dp apart, and
 * each divider has 24 dp above and below. This screen has no save button.
 */
package app.settings.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.briberix.www.parentingdiary.R;

import app.extensions.UiComponentsKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.CoordinatorLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import app.widget.LinearDisplayMetrics;
import app.widget.ScrollViewFactory;
import ui.datetime.DimensionUtils;
import layouts.CardLayout;
import ui3.Screen;

/**
 * The six row fields and root are final and set once in the constructor. root is the outer
 * ConstraintLayout returned by getRoot.
 */
public final class SettingsRowsView implements Screen {
    public final LinearLayout diaryRow;
    public final LinearLayout etcRow;
    public final Context ctx;
    public final LinearLayout livingRow;
    public final LinearLayout referenceTimeRow;
    public final ConstraintLayout root;
    public final LinearLayout temperatureRow;
    public final LinearLayout unitRow;

    public SettingsRowsView(Context ctx) {
        Context context = ctx;
        // Must be assigned before the createRow calls below, because createRow builds its views
        // from getContext(), which returns this field.
        this.ctx = ctx;
        // Only the ad view is built from the application context, with ctx as fallback when that
        // is null.
        Context applicationContext = ctx.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) ViewBuilderKt.createView(applicationContext, 0,
                androidx.activity.p_2.y(applicationContext), com.google.android.gms.ads.AdView.class, R.id.ad_view);
        adView.setAdUnitId(adView.getContext().getString(R.string.bottom_banner_unit_id));
        // Colour 0 is transparent, so the root shows around the banner.
        adView.setBackgroundColor(0);
        Toolbar toolbar = UiComponentsKt.createToolbar(this);
        // Rows are created in display order, and each createRow call makes a new card, so no view
        // is shared between rows.
        this.unitRow = createRow(R.string.unit);
        this.referenceTimeRow = createRow(R.string.reference_time_of_record_interval);
        this.temperatureRow = createRow(R.string.temperature_record);
        this.livingRow = createRow(R.string.living_record);
        this.diaryRow = createRow(R.string.diary);
        this.etcRow = createRow(R.string.etc);
        LinearLayout content = LinearLayoutFactory.create(androidx.activity.p_2.C(ctx, 0), -1, 1);
        Context verticalPaddingContext = content.getContext();
        float sectionSpacing = 24;
        // The same 24 dp spacing serves as the column's top and bottom padding and as the margin
        // around each divider; e.g. at density 3 that is 72 px.
        int verticalPadding = (int) (DisplayMetricsUtils.getDisplayMetrics(verticalPaddingContext, "resources").density
                * sectionSpacing);
        content.setPadding(content.getPaddingLeft(), verticalPadding, content.getPaddingRight(), verticalPadding);
        Context horizontalPaddingContext = content.getContext();
        int horizontalPadding = (int) (12
                * DisplayMetricsUtils.getDisplayMetrics(horizontalPaddingContext, "resources").density);
        // Each setPadding call reads back the other axis, so the column ends up with 12 dp at the
        // sides and 24 dp top and bottom.
        content.setPadding(horizontalPadding, content.getPaddingTop(), horizontalPadding, content.getPaddingBottom());
        content.addView(this.unitRow, new LinearLayout.LayoutParams(-1, -2));
        // Only a group's second and later rows get the 8 dp top margin. The first row of a group
        // already has the column padding or a divider's 24 dp margin above it.
        LinearLayout.LayoutParams referenceTimeParams = new LinearLayout.LayoutParams(-1, -2);
        Context referenceTimeContext = content.getContext();
        float rowSpacing = 8;
        referenceTimeParams.topMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(referenceTimeContext, "resources").density
                * rowSpacing);
        content.addView(this.referenceTimeRow, referenceTimeParams);
        View firstDivider = UiComponentsKt.createDivider(this);
        // Divider thickness comes from the divider_height dimension resource, read through the
        // content's context.
        int firstDividerHeight = DimensionUtils.dimen(content, "context", R.dimen.divider_height);
        ViewGroup.MarginLayoutParams firstDividerParams = new LinearLayout.LayoutParams(-1, firstDividerHeight);
        // The chained assignment gives the divider equal 24 dp margins above and below; e.g. 48 px
        // each at density 2.
        firstDividerParams.bottomMargin = firstDividerParams.topMargin = (int) (LinearDisplayMetrics
                .getDisplayMetrics(content, "context", "resources").density * sectionSpacing);
        content.addView(firstDivider, firstDividerParams);
        content.addView(this.temperatureRow, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams livingParams = new LinearLayout.LayoutParams(-1, -2);
        livingParams.topMargin = (int) (LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density
                * rowSpacing);
        content.addView(this.livingRow, livingParams);
        LinearLayout.LayoutParams diaryParams = new LinearLayout.LayoutParams(-1, -2);
        diaryParams.topMargin = (int) (rowSpacing
                * LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density);
        content.addView(this.diaryRow, diaryParams);
        View secondDivider = UiComponentsKt.createDivider(this);
        int secondDividerHeight = DimensionUtils.dimen(content, "context", R.dimen.divider_height);
        // The second divider uses the same height and margins as the first, separating the diary
        // row from the etc row.
        ViewGroup.MarginLayoutParams secondDividerParams = new LinearLayout.LayoutParams(-1, secondDividerHeight);
        secondDividerParams.bottomMargin = secondDividerParams.topMargin = (int) (sectionSpacing
                * LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density);
        content.addView(secondDivider, secondDividerParams);
        content.addView(this.etcRow, new LinearLayout.LayoutParams(-1, -2));
        Context scrollContext = content.getContext();
        NestedScrollView scrollView = ScrollViewFactory.create(androidx.activity.p_2.C(scrollContext, 0), null, -1);
        // Height -2 keeps the column as tall as its rows. fillViewport is not enabled here, so a
        // short list leaves empty space below it.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-1, -2);
        contentParams.gravity = -1;
        scrollView.addView(content, contentParams);
        scrollView.setVerticalFadingEdgeEnabled(true);
        ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(
                androidx.activity.p_2.C(ctx, 0), -1);
        Context coordinatorContext = constraintLayout.getContext();
        ViewGroup coordinator = CoordinatorLayoutFactoryKt.createCoordinatorLayout(
                androidx.activity.p_2.C(coordinatorContext, 0), null, -1);
        AppBarLayout appBar = UiComponentsKt.createAppBar(this);
        Context appBarContext = appBar.getContext();
        // Toolbar height is the theme's actionBarSize attribute, and scroll flags 0 keep it fixed
        // while the list scrolls.
        int actionBarSize = androidx.activity.p_2.g(appBarContext, com.karumi.dexter.R.attr.actionBarSize);
        AppBarLayout.LayoutParams toolbarParams = new AppBarLayout.LayoutParams(-1, actionBarSize);
        toolbarParams.setScrollFlags(0);
        appBar.addView(toolbar, toolbarParams);
        CoordinatorLayout.LayoutParams appBarParams = new CoordinatorLayout.LayoutParams(-1, -2);
        appBarParams.gravity = 0;
        // The app bar goes in first. ScrollingViewBehavior on the scroll view then places the list
        // below the app bar rather than under it.
        coordinator.addView(appBar, appBarParams);
        CoordinatorLayout.LayoutParams scrollParams = new CoordinatorLayout.LayoutParams(-1, -1);
        scrollParams.gravity = 0;
        scrollParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        // No bottom margin is set, since no button overlays the coordinator on this screen.
        coordinator.addView(scrollView, scrollParams);
        ConstraintLayout.LayoutParams coordinatorParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, 0);
        coordinatorParams.leftToLeft = 0;
        coordinatorParams.topToTop = 0;
        coordinatorParams.rightToRight = 0;
        // Sizes 0 mean match constraints, filling from the parent's top and sides down to the ad's
        // top. The ad is only added further down, which works because ConstraintLayout resolves
        // these ids at layout time.
        coordinatorParams.bottomToTop = ids.ConstraintIdFactory.existingOrNewId(adView);
        coordinatorParams.validate();
        constraintLayout.addView(coordinator, coordinatorParams);
        ConstraintLayout.LayoutParams adParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
        adParams.leftToLeft = 0;
        adParams.rightToRight = 0;
        adParams.bottomToBottom = 0;
        // The ad spans the full width between the parent's sides, wraps its height and is pinned
        // to the bottom edge.
        adParams.validate();
        constraintLayout.addView(adView, adParams);
        this.root = constraintLayout;
    }

    @Override
    public Context getContext() {
        return this.ctx;
    }

    /**
     * Builds one unattached row, a new one on every call, that the caller must add to a parent. It
     * is a horizontal CardLayout (orientation 0) with 8 dp side padding and 20 dp vertical
     * padding, children centred vertically (gravity 16), the label from textResId, and a
     * right-arrow icon. It reads getContext(), so ctx must already be set.
     */
    public final LinearLayout createRow(int textResId) {
        Context context = androidx.activity.p_2.C(getContext(), 0);
        CardLayout cardLayout = new CardLayout(context);
        // -1 is View.NO_ID, so the row has no id of its own.
        cardLayout.setId(-1);
        cardLayout.setOrientation(0);
        Context horizontalPaddingContext = cardLayout.getContext();
        int horizontalPadding = (int) (8
                * DisplayMetricsUtils.getDisplayMetrics(horizontalPaddingContext, "resources").density);
        cardLayout.setPadding(horizontalPadding, cardLayout.getPaddingTop(), horizontalPadding,
                cardLayout.getPaddingBottom());
        Context verticalPaddingContext = cardLayout.getContext();
        // 20 dp top and bottom; e.g. 40 px each at density 2.
        int verticalPadding = (int) (20
                * DisplayMetricsUtils.getDisplayMetrics(verticalPaddingContext, "resources").density);
        cardLayout.setPadding(cardLayout.getPaddingLeft(), verticalPadding, cardLayout.getPaddingRight(),
                verticalPadding);
        cardLayout.setGravity(16);
        Context textContext = cardLayout.getContext();
        TextView textView = (TextView) ViewBuilderKt.createView(textContext, 0, androidx.activity.p_2.y(textContext),
                TextView.class, -1);
        androidx.core.widget.TextViewCompat.setTextAppearance(textView, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1);
        textView.setTextColor(androidx.activity.p_2.p(textView));
        textView.setText(textResId);
        textView.setGravity(16);
        // Width 0 with weight 1 gives the label all the width the arrow leaves, so a long label
        // wraps instead of pushing the arrow out of the row.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, -2);
        textParams.gravity = -1;
        textParams.weight = 1.0F;
        cardLayout.addView(textView, textParams);
        Context arrowContext = cardLayout.getContext();
        ImageView arrowView = (ImageView) ViewBuilderKt.createView(arrowContext, 0,
                androidx.activity.p_2.y(arrowContext), ImageView.class, -1);
        // The arrow's tint comes from the same call that gives the label its text colour, so both
        // share one colour.
        arrowView.setImageTintList(ColorStateList.valueOf(androidx.activity.p_2.p(arrowView)));
        arrowView.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24dp);
        // The icon wraps to its own size and sits at the row's end, after the label.
        cardLayout.addView(arrowView, new LinearLayout.LayoutParams(-2, -2));
        return cardLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
