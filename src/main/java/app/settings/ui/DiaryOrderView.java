/*
 * Builds, in code, the diary-order settings screen: a two-option picker for ascending or
 * descending order in a scrolling column, a save button pinned to the bottom, a fixed toolbar in
 * an app bar, and a bottom banner ad. The constructor creates every view once. Callers read
 * orderPicker and saveButton to attach behaviour and show root as the screen's view. The tree is a
 * root ConstraintLayout holding the ad and a CoordinatorLayout. The coordinator's children are the
 * app bar, a NestedScrollView around the content column, and the save button.
 */
package app.settings.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import app.extensions.UiComponentsKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.widget.ScrollViewFactory;
import app.dalnenor.ConstraintLayoutChildKt;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.CoordinatorAppBarKt;
import app.dalnenor.CoordinatorLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import app.ui.MediaUtilsKt;
import buttons.SaveButton;
import ui3.Screen;

/**
 * Implements Screen by returning the constructor's context and the root ConstraintLayout. All
 * fields are final and set once, so the same view instances live as long as the screen.
 */
public final class DiaryOrderView implements Screen {
    public final Context ctx;
    public final SegmentedButtonGroup orderPicker;
    public final SaveButton saveButton;
    public final ConstraintLayout root;

    public DiaryOrderView(Context ctx) {
        Context context = ctx;
        // Assigned before this is handed to the UiComponentsKt helpers below, so getContext()
        // already returns ctx if they call it.
        this.ctx = ctx;
        // Only the ad view is built from the application context, falling back to ctx when
        // getApplicationContext() returns null. Every other view here is built from ctx.
        Context applicationContext = ctx.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) ViewBuilderKt.createView(applicationContext, 0,
                androidx.activity.p_2.y(applicationContext), com.google.android.gms.ads.AdView.class, R.id.ad_view);
        adView.setAdUnitId(adView.getContext().getString(R.string.bottom_banner_unit_id));
        // Colour 0 is fully transparent, so the root shows through around the banner.
        adView.setBackgroundColor(0);
        Toolbar toolbar = UiComponentsKt.createToolbar(this);
        AppBarLayout appBar = UiComponentsKt.createAppBar(this);
        Context appBarContext = appBar.getContext();
        int actionBarSize = androidx.activity.p_2.g(appBarContext, com.karumi.dexter.R.attr.actionBarSize);
        // Width -1 is MATCH_PARENT, and the height is the theme's actionBarSize attribute, read
        // through the app bar's context.
        AppBarLayout.LayoutParams toolbarParams = new AppBarLayout.LayoutParams(-1, actionBarSize);
        // No scroll flags, so the toolbar stays in place while the content scrolls.
        toolbarParams.setScrollFlags(0);
        appBar.addView(toolbar, toolbarParams);
        SegmentedButtonGroup segmentedButtonGroup = new SegmentedButtonGroup(ctx);
        segmentedButtonGroup.setTitle(R.string.diary_order);
        // The list order sets the position mapping: 0 is the ascending label and 1 the descending
        // one. TimelineOrderClickListener turns position 0 into Ascending and any other position
        // into Descending.
        segmentedButtonGroup.populateButtons(0, kotlin.collections.CollectionsKt.listOf(new Integer[]{R.string.ascending, R.string.descending}),
                SegmentedButtonGroup.SelectionMode.FIX);
        this.orderPicker = segmentedButtonGroup;
        SaveButton button = UiComponentsKt.createSaveButton(this);
        button.setText(R.string.save);
        button.setSelected(true);
        this.saveButton = button;
        ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(
                androidx.activity.p_2.C(ctx, 0), -1);
        // Width 0 with left and right pinned to the parent (id 0) makes the ad span the full
        // width. Height -2 wraps the banner, and bottomToBottom keeps it on the bottom edge.
        ConstraintLayout.LayoutParams adParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
        adParams.leftToLeft = 0;
        adParams.rightToRight = 0;
        adParams.bottomToBottom = 0;
        // The ad is added to the root first, and the context that call returns is the one the
        // coordinator is created from.
        CoordinatorLayout coordinator = CoordinatorLayoutFactoryKt.createCoordinatorLayout(
                ConstraintLayoutChildKt.addViewAndResolveContext(adParams, constraintLayout, adView, adParams, "context", 0), null, -1);
        CoordinatorLayout.LayoutParams appBarParams = new CoordinatorLayout.LayoutParams(-1, -2);
        appBarParams.gravity = 0;
        LinearLayout content = LinearLayoutFactory.create(
                CoordinatorAppBarKt.addAppBarAndResolveContext(coordinator, appBar, appBarParams, "context", 0), -1, 1);
        Context verticalPaddingContext = content.getContext();
        // 24 dp is scaled by screen density and truncated by the cast; e.g. density 2.75 gives 66
        // px.
        int verticalPadding = (int) (24
                * DisplayMetricsUtils.getDisplayMetrics(verticalPaddingContext, "resources").density);
        content.setPadding(content.getPaddingLeft(), verticalPadding, content.getPaddingRight(), verticalPadding);
        Context horizontalPaddingContext = content.getContext();
        int horizontalPadding = (int) (12
                * DisplayMetricsUtils.getDisplayMetrics(horizontalPaddingContext, "resources").density);
        // Each setPadding call reads back the other axis, so together they give 12 dp at the sides
        // and 24 dp top and bottom; e.g. at density 2 that is 24 px and 48 px.
        content.setPadding(horizontalPadding, content.getPaddingTop(), horizontalPadding, content.getPaddingBottom());
        content.addView(this.orderPicker, new LinearLayout.LayoutParams(-1, -2));
        Context scrollContext = content.getContext();
        NestedScrollView scrollView = ScrollViewFactory.create(androidx.activity.p_2.C(scrollContext, 0), null, -1);
        // Height -2 lets the column be only as tall as the picker, and setFillViewport(true) below
        // stretches it to the visible height when it is shorter. Gravity -1 is FrameLayout's
        // unspecified gravity.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-1, -2);
        contentParams.gravity = -1;
        scrollView.addView(content, contentParams);
        scrollView.setVerticalFadingEdgeEnabled(true);
        scrollView.setFillViewport(true);
        CoordinatorLayout.LayoutParams scrollParams = new CoordinatorLayout.LayoutParams(-1, -1);
        scrollParams.gravity = 0;
        // ScrollingViewBehavior makes the coordinator lay the scroll view out below the app bar
        // rather than under it.
        scrollParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        Context bottomMarginContext = coordinator.getContext();
        // The 64 dp bottom margin keeps the end of the scrolled content clear of the save button,
        // which is added next with bottom gravity over the coordinator's lower edge.
        scrollParams.bottomMargin = (int) (64
                * DisplayMetricsUtils.getDisplayMetrics(bottomMarginContext, "resources").density);
        coordinator.addView(scrollView, scrollParams);
        CoordinatorLayout.LayoutParams saveButtonParams = new CoordinatorLayout.LayoutParams(-1, -2);
        // 80 is Gravity.BOTTOM, so the full-width save button sits at the coordinator's bottom,
        // just above the ad.
        saveButtonParams.gravity = 80;
        coordinator.addView(this.saveButton, saveButtonParams);
        // Both sizes 0 mean match constraints. The coordinator fills from the parent's top and
        // sides down to the top of the ad view, whose id comes from existingOrNewId, so the banner
        // never overlaps it.
        ConstraintLayout.LayoutParams coordinatorParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, 0);
        coordinatorParams.leftToLeft = 0;
        coordinatorParams.topToTop = 0;
        coordinatorParams.rightToRight = 0;
        coordinatorParams.bottomToTop = ids.ConstraintIdFactory.existingOrNewId(adView);
        // validate() resolves the constraint fields just set, before the params are handed to
        // addView.
        coordinatorParams.validate();
        constraintLayout.addView(coordinator, coordinatorParams);
        this.root = constraintLayout;
    }

    @Override
    public Context getContext() {
        return this.ctx;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
