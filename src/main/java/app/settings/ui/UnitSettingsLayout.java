/*
 * Builds the unit settings screen in code. Seven segmented groups sit in a scrolling column under
 * a toolbar: stature, weight, head and chest circumference, body temperature, feeding and pumping
 * amount, and baby-food amount. A save button is pinned to the bottom, and an ad banner sits below
 * everything. Each group's button order fixes the positions that SaveUnitSettingsListener maps to
 * unit enums. Groups in one section are spaced 16dp apart, and dividers with 24dp margins separate
 * the measurement, temperature and amount sections.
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

import com.google.android.gms.ads.AdView;
import buttons.SaveButton;
import com.google.android.material.appbar.AppBarLayout;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import ui.datetime.DimensionUtils;
import app.extensions.UiComponentsKt;
import ids.ConstraintIdFactory;
import app.firestore.callbacks.LinearLayoutFactory;
import ui3.Screen;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import app.widget.ScrollViewFactory;
import app.dalnenor.ConstraintLayoutChildKt;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.CoordinatorAppBarKt;
import app.dalnenor.CoordinatorLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;

public final class UnitSettingsLayout implements Screen {
    public final Context context;

    /**
     * Position 0 is centimetres and 1 is feet and inches.
     */
    public final SegmentedButtonGroup statureView;

    /**
     * Position 0 is kilograms and 1 is pounds and ounces.
     */
    public final SegmentedButtonGroup weightView;

    /**
     * Position 0 is centimetres and 1 is inches.
     */
    public final SegmentedButtonGroup headCircumferenceView;

    /**
     * Position 0 is centimetres and 1 is inches.
     */
    public final SegmentedButtonGroup chestCircumferenceView;

    /**
     * Position 0 is Celsius and 1 is Fahrenheit.
     */
    public final SegmentedButtonGroup bodyTemperatureView;

    /**
     * Position 0 is millilitres and 1 is fluid ounces.
     */
    public final SegmentedButtonGroup feedingAmountView;

    /**
     * The only group with four options: 0 ml, 1 fl oz, 2 g, 3 oz. On save, any other position is
     * treated as oz.
     */
    public final SegmentedButtonGroup babyFoodsAmountView;

    public final SaveButton saveButton;

    /**
     * Returned by getRoot. It holds the ad banner and the coordinator constrained above it.
     */
    public final ConstraintLayout rootLayout;

    public UnitSettingsLayout(Context ctx) {
        this.context = ctx;

        Context applicationContext = ctx.getApplicationContext();
        if (applicationContext == null) applicationContext = ctx;

        // The ad view is built from the application context, or from ctx when that is null. It is
        // tagged with R.id.ad_view, which the coordinator's bottom constraint later reads back.
        AdView adView = (AdView) ViewBuilderKt.createIdentifiedView(applicationContext,
                0,
                androidx.activity.p_2.y(applicationContext),
                AdView.class,
                R.id.ad_view);
        adView.setAdUnitId(adView.getContext().getString(R.string.bottom_banner_unit_id));
        // Colour 0 is transparent.
        adView.setBackgroundColor(0);

        Toolbar topToolBar = UiComponentsKt.createToolbar(this);
        AppBarLayout coordinatorLayoutTopChild = UiComponentsKt.createAppBar(this);
        Context appBarContext = coordinatorLayoutTopChild.getContext();
        int actionBarSize = androidx.activity.p_2.g(appBarContext, com.karumi.dexter.R.attr.actionBarSize);
        // Full width, with a height equal to the value resolved for the actionBarSize attribute.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(-1, actionBarSize);
        // Scroll flags of 0 keep the toolbar in place while the column scrolls.
        layoutParams.setScrollFlags(0);
        coordinatorLayoutTopChild.addView(topToolBar, layoutParams);


        //
        // 设置列
        //
        // 身高
        SegmentedButtonGroup buttonGroup = new SegmentedButtonGroup(ctx);
        buttonGroup.setTitle(R.string.stature);
        // This list order is the position order read on save. Any change here must be matched in
        // SaveUnitSettingsListener's mapping.
        buttonGroup.populateButtons(0, kotlin.collections.CollectionsKt.listOf(new Integer[]{
                R.string.cm,
                R.string.feet_inches
        }), SegmentedButtonGroup.SelectionMode.FIX);
        this.statureView = buttonGroup;


        // 体重
        buttonGroup = new SegmentedButtonGroup(ctx);
        buttonGroup.setTitle(R.string.weight);
        buttonGroup.populateButtons(0, kotlin.collections.CollectionsKt.listOf(new Integer[]{
                R.string.kg,
                R.string.lbs_oz
        }), SegmentedButtonGroup.SelectionMode.FIX);
        this.weightView = buttonGroup;


        // 头围
        buttonGroup = new SegmentedButtonGroup(ctx);
        buttonGroup.setTitle(R.string.head_circumference);
        buttonGroup.populateButtons(0, kotlin.collections.CollectionsKt.listOf(new Integer[]{
                R.string.cm,
                R.string.inches
        }), SegmentedButtonGroup.SelectionMode.FIX);
        this.headCircumferenceView = buttonGroup;


        // 胸围
        buttonGroup = new SegmentedButtonGroup(ctx);
        buttonGroup.setTitle(R.string.chest_circumference);
        buttonGroup.populateButtons(0, kotlin.collections.CollectionsKt.listOf(new Integer[]{
                R.string.cm,
                R.string.inches
        }), SegmentedButtonGroup.SelectionMode.FIX);
        this.chestCircumferenceView = buttonGroup;


        // 体温
        buttonGroup = new SegmentedButtonGroup(ctx);
        buttonGroup.setTitle(R.string.body_temperature);
        buttonGroup.populateButtons(0, kotlin.collections.CollectionsKt.listOf(new Integer[]{
                // 摄氏体温单位
                R.string.celsius,
                // 华氏体温
                R.string.fahrenheit
        }), SegmentedButtonGroup.SelectionMode.FIX);
        this.bodyTemperatureView = buttonGroup;


        // 喂养、吸奶量单位
        buttonGroup = new SegmentedButtonGroup(ctx);
        buttonGroup.setTitle(R.string.feeding_breast_pumping_amount);
        buttonGroup.populateButtons(0, kotlin.collections.CollectionsKt.listOf(new Integer[]{
                R.string.ml, R.string.fl_oz
        }), SegmentedButtonGroup.SelectionMode.FIX);
        this.feedingAmountView = buttonGroup;


        // 婴儿食品量单位
        buttonGroup = new SegmentedButtonGroup(ctx);
        buttonGroup.setTitle(R.string.baby_foods_amount);
        // The save handler switches over these four positions in this order.
        buttonGroup.populateButtons(0, kotlin.collections.CollectionsKt.listOf(new Integer[]{
                R.string.ml,
                R.string.fl_oz,
                R.string.g,
                R.string.oz
        }), SegmentedButtonGroup.SelectionMode.FIX);
        this.babyFoodsAmountView = buttonGroup;


        SaveButton createSaveButton = UiComponentsKt.createSaveButton(this);
        createSaveButton.setText(R.string.save);
        createSaveButton.setSelected(true);
        this.saveButton = createSaveButton;

        ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(androidx.activity.p_2.C(ctx, 0), -1);

        // 广告视图的约束
        ConstraintLayout.LayoutParams createConstraintLayoutParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
        // Width 0 with left and right tied to the parent (id 0) stretches the banner across the
        // bottom of the screen.
        createConstraintLayoutParams.leftToLeft = 0;
        createConstraintLayoutParams.rightToRight = 0;
        createConstraintLayoutParams.bottomToBottom = 0;

        final SegmentedButtonGroup babyFoodsAmountView = this.babyFoodsAmountView;
        final SegmentedButtonGroup feedingAmountView = this.feedingAmountView;
        final SaveButton saveButton = this.saveButton;

        // The coordinator is created from the context returned after the banner is added to the
        // root.
        CoordinatorLayout coordinatorLayout = CoordinatorLayoutFactoryKt.createCoordinatorLayout(
                ConstraintLayoutChildKt.addViewAndResolveContext(createConstraintLayoutParams, constraintLayout, adView, createConstraintLayoutParams, "context", 0),
                null,
                -1);

        final CoordinatorLayout.LayoutParams coordinatorLayoutTopChild1 = new CoordinatorLayout.LayoutParams(-1, -2);
        coordinatorLayoutTopChild1.gravity = 0;

        LinearLayout linearLayout = LinearLayoutFactory.createLinearLayout(
                CoordinatorAppBarKt.addAppBarAndResolveContext(coordinatorLayout, coordinatorLayoutTopChild, coordinatorLayoutTopChild1, "context", 0),
                -1, 1);

        // 设置上下边距
        Context paddingContext = linearLayout.getContext();
        float topBottomPadding = 24;
        // 24dp times the density, truncated by the cast. For example, density 3.0 gives 72px for
        // both top and bottom.
        topBottomPadding *= DisplayMetricsUtils.getDisplayMetrics(paddingContext, "resources").density;
        int topBottomDiff = (int) topBottomPadding;

        int paddingLeft = linearLayout.getPaddingLeft();
        linearLayout.setPadding(paddingLeft, topBottomDiff, linearLayout.getPaddingRight(), topBottomDiff);

        // 左右
        Context leftRightContext = linearLayout.getContext();
        float leftMargin = 12;
        leftMargin *= DisplayMetricsUtils.getDisplayMetrics(leftRightContext, "resources").density;

        int paddingTop = linearLayout.getPaddingTop();

        // Top and bottom are reread above, so the vertical padding from the previous call
        // survives. For example, 12dp at density 1.5 gives 18px on each side.
        linearLayout.setPadding((int) leftMargin, paddingTop, (int) leftMargin, linearLayout.getPaddingBottom());


        // 添加身高
        linearLayout.addView(this.statureView,
                new LinearLayout.LayoutParams(-1, -2));

        // Each child gets its own params object. Sharing one would let a later margin change alter
        // the children added earlier.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        Context context2 = linearLayout.getContext();

        // 16dp of spacing between groups in the same section. For example, density 2.0 gives a
        // 32px top margin.
        float intermediateMargin = 16;
        float density = DisplayMetricsUtils.getDisplayMetrics(context2, "resources").density * intermediateMargin;

        layoutParams2.topMargin = (int) density;
        linearLayout.addView(this.weightView, layoutParams2);

        layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        // From here on, density is read through LinearDisplayMetrics on the linear layout, and it
        // is used the same way as before.
        density = LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density;

        layoutParams2.topMargin = (int) (intermediateMargin * density);
        linearLayout.addView(this.headCircumferenceView, layoutParams2);

        layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        density = LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density;

        layoutParams2.topMargin = (int) (intermediateMargin * density);
        linearLayout.addView(this.chestCircumferenceView, layoutParams2);

        final View createDivider = UiComponentsKt.createDivider(this);

        // The divider's pixel height is taken from the divider_height dimension resource.
        int dividerHeight = DimensionUtils.dimen(linearLayout, "context", R.dimen.divider_height);

        layoutParams2 = new LinearLayout.LayoutParams(-1, dividerHeight);
        float edgeDpDiff = 24;
        // The chained assignment sets both margins to 24dp (48px at density 2.0), setting the
        // measurement section apart from body temperature.
        layoutParams2.bottomMargin = layoutParams2.topMargin = (int) (edgeDpDiff * LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density);
        linearLayout.addView(createDivider, layoutParams2);
        // No top margin here, because the divider's bottom margin already provides the gap.
        linearLayout.addView(this.bodyTemperatureView, new LinearLayout.LayoutParams(-1, -2));

        // A separate divider view is needed, since an Android view that already has a parent
        // cannot be added again.
        final View createDivider2 = UiComponentsKt.createDivider(this);

        dividerHeight = DimensionUtils.dimen(linearLayout, "context", R.dimen.divider_height);

        layoutParams2 = new LinearLayout.LayoutParams(-1, dividerHeight);
        layoutParams2.bottomMargin = layoutParams2.topMargin = (int) (edgeDpDiff * LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density);
        linearLayout.addView(createDivider2, layoutParams2);


        // Added right after the second divider with no extra margin, the same way as body
        // temperature.
        linearLayout.addView(feedingAmountView, new LinearLayout.LayoutParams(-1, -2));

        layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        density = LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density;

        layoutParams2.topMargin = (int) (intermediateMargin * density);
        // The 16dp gap keeps baby-food amount visually grouped with feeding amount.
        linearLayout.addView(babyFoodsAmountView, layoutParams2);

        Context scrollViewContext = linearLayout.getContext();
        NestedScrollView nestedScrollView = ScrollViewFactory.createNestedScrollView(androidx.activity.p_2.C(scrollViewContext, 0), null, -1);

        final FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -2);
        // -1 is FrameLayout's unspecified gravity.
        rootParams.gravity = -1;
        nestedScrollView.addView(linearLayout, rootParams);

        nestedScrollView.setVerticalFadingEdgeEnabled(true);

        // 让 ScrollView 是满高
        nestedScrollView.setFillViewport(true);

        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(-1, -1);
        lp.gravity = 0;
        // ScrollingViewBehavior lays the scroll view out below the app bar inside the coordinator.
        lp.setBehavior(new AppBarLayout.ScrollingViewBehavior());

        // 底部空间
        Context bottomMarginContext = coordinatorLayout.getContext();
        float bottomMargin = 64;
        // 64dp in pixels, truncated by the cast. For example, density 3.0 gives 192px, leaving
        // room for the bottom-pinned save button.
        bottomMargin *= DisplayMetricsUtils.getDisplayMetrics(bottomMarginContext, "resources").density;

        // 底部空 64
        lp.bottomMargin = (int) bottomMargin;

        coordinatorLayout.addView(nestedScrollView, lp);

        CoordinatorLayout.LayoutParams saveButtonLayoutParams = new CoordinatorLayout.LayoutParams(-1, -2);
        // Gravity 80 is Gravity.BOTTOM, pinning the save button to the coordinator's bottom edge.
        saveButtonLayoutParams.gravity = 80;
        coordinatorLayout.addView(saveButton, saveButtonLayoutParams);

        // 约束到父布局，并以广告视图为参照
        ConstraintLayout.LayoutParams rootParams2 = AppHelper.createConstraintLayoutParams(constraintLayout, 0, 0);
        // Width and height of 0 mean match-constraint. With left, top and right on the parent and
        // bottom on the banner's top, the coordinator fills the area above the ad.
        rootParams2.leftToLeft = 0;
        rootParams2.topToTop = 0;
        rootParams2.rightToRight = 0;
        rootParams2.bottomToTop = ConstraintIdFactory.getViewId(adView);

        // validate resolves the constraint fields assigned above before the params are added.
        rootParams2.validate();
        constraintLayout.addView(coordinatorLayout, rootParams2);
        this.rootLayout = constraintLayout;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        // Returns the same root built in the constructor on every call, without creating new
        // views.
        return this.rootLayout;
    }
}
