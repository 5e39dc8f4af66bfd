/*
 * Builds the timeline-order settings screen in code. A root ConstraintLayout holds a bottom ad
 * banner and, above it, a CoordinatorLayout. The coordinator contains a toolbar app bar, a
 * scrolling column with one ascending/descending segmented group, and a save button pinned to the
 * bottom. The group and the save button are public fields for the owning screen, and getRoot
 * returns the root layout. The whole hierarchy is created once, in the constructor.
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
import app.extensions.UiComponentsKt;
import ids.ConstraintIdFactory;
import app.firestore.callbacks.LinearLayoutFactory;
import ui3.Screen;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.widget.ScrollViewFactory;
import app.dalnenor.ConstraintLayoutChildKt;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.CoordinatorAppBarKt;
import app.dalnenor.CoordinatorLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;

public final class TimelineOrderLayout implements Screen {
    public final Context context;

    public final SegmentedButtonGroup timelineOrderView;

    public final SaveButton saveButton;

    public final ConstraintLayout rootLayout;

    public TimelineOrderLayout(Context ctx) {
        this.context = ctx;

        Context applicationContext = ctx.getApplicationContext();
        if (applicationContext == null) applicationContext = ctx;

        // The ad view is built from the application context, or from ctx when that is null. It is
        // tagged with R.id.ad_view, and that id is read back later to anchor the coordinator's
        // bottom edge.
        AdView adView = (AdView) ViewBuilderKt.createIdentifiedView(applicationContext,
                0,
                androidx.activity.p_2.y(applicationContext),
                AdView.class,
                R.id.ad_view);
        adView.setAdUnitId(adView.getContext().getString(R.string.bottom_banner_unit_id));
        // Colour 0 is transparent, so no fill is drawn behind the banner.
        adView.setBackgroundColor(0);

        Toolbar topToolBar = UiComponentsKt.createToolbar(this);
        AppBarLayout coordinatorLayoutTopChild = UiComponentsKt.createAppBar(this);
        Context appBarContext = coordinatorLayoutTopChild.getContext();
        int actionBarSize = androidx.activity.p_2.g(appBarContext, com.karumi.dexter.R.attr.actionBarSize);
        // Full width (-1 is match parent), with a height equal to the value resolved for the
        // actionBarSize attribute.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(-1, actionBarSize);
        // Scroll flags of 0 keep the toolbar fixed instead of collapsing when content scrolls.
        layoutParams.setScrollFlags(0);
        coordinatorLayoutTopChild.addView(topToolBar, layoutParams);

        // 时间轴排序
        SegmentedButtonGroup buttonGroup = new SegmentedButtonGroup(ctx);
        // The format's placeholder is filled with an empty string. The rest of the text is trimmed
        // and capitalized to become the group title.
        String format = buttonGroup.getContext().getResources().getString(R.string.format_timeline_order, "");
        buttonGroup.setTitle(kotlin.text.StringsKt.capitalize(kotlin.text.StringsKt.trim(format).toString()));

        // List order sets the positions that getSelectPosition reports: ascending is 0 and
        // descending is 1.
        buttonGroup.populateButtons(0, kotlin.collections.CollectionsKt.listOf(new Integer[]{
                // 正序
                R.string.ascending,
                // 倒序
                R.string.descending
        }), SegmentedButtonGroup.SelectionMode.FIX);
        this.timelineOrderView = buttonGroup;

        SaveButton createSaveButton = UiComponentsKt.createSaveButton(this);
        createSaveButton.setText(R.string.save);
        createSaveButton.setSelected(true);
        this.saveButton = createSaveButton;

        ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(androidx.activity.p_2.C(ctx, 0), -1);

        // 广告视图的约束
        ConstraintLayout.LayoutParams createConstraintLayoutParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
        createConstraintLayoutParams.leftToLeft = 0;
        createConstraintLayoutParams.rightToRight = 0;
        createConstraintLayoutParams.bottomToBottom = 0;

        // The coordinator is created from the context returned after the ad view is added to the
        // root, so the banner is already attached at this point.
        CoordinatorLayout coordinatorLayout = CoordinatorLayoutFactoryKt.createCoordinatorLayout(
                ConstraintLayoutChildKt.addViewAndResolveContext(createConstraintLayoutParams, constraintLayout, adView, createConstraintLayoutParams, "context", 0),
                null,
                -1);

        CoordinatorLayout.LayoutParams coordinatorLayoutTopChild1 = new CoordinatorLayout.LayoutParams(-1, -2);
        coordinatorLayoutTopChild1.gravity = 0;

        LinearLayout linearLayout = LinearLayoutFactory.createLinearLayout(
                CoordinatorAppBarKt.addAppBarAndResolveContext(coordinatorLayout, coordinatorLayoutTopChild, coordinatorLayoutTopChild1, "context", 0),
                -1,
                1
        );

        // 设置上下边距
        Context paddingContext = linearLayout.getContext();
        float topBottomPadding = 24;
        // 24dp converted to pixels and truncated by the cast. For example, density 2.0 gives 48px
        // and density 1.5 gives 36px.
        int topBottomDiff = (int) (topBottomPadding * DisplayMetricsUtils.getDisplayMetrics(paddingContext, "resources").density);

        int paddingLeft = linearLayout.getPaddingLeft();
        linearLayout.setPadding(paddingLeft, topBottomDiff, linearLayout.getPaddingRight(), topBottomDiff);

        // 左右
        Context leftRightContext = linearLayout.getContext();
        float leftMargin = 12;
        int leftRightDiff = (int) (leftMargin * DisplayMetricsUtils.getDisplayMetrics(leftRightContext, "resources").density);

        int paddingTop = linearLayout.getPaddingTop();
        // Top and bottom are reread here, so the vertical padding set in the previous step
        // survives this call. 12dp at density 2.625 is 31.5, truncated to 31px.
        linearLayout.setPadding(leftRightDiff, paddingTop, leftRightDiff, linearLayout.getPaddingBottom());

        // 添加时间轴排序
        linearLayout.addView(this.timelineOrderView,
                new LinearLayout.LayoutParams(-1, -2));

        Context scrollViewContext = linearLayout.getContext();
        NestedScrollView nestedScrollView = ScrollViewFactory.createNestedScrollView(androidx.activity.p_2.C(scrollViewContext, 0), null, -1);

        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -2);
        // -1 is FrameLayout's unspecified gravity, which leaves placement to the scroll view's
        // defaults.
        rootParams.gravity = -1;

        // 用列表填充 ScrollView
        nestedScrollView.addView(linearLayout, rootParams);

        nestedScrollView.setVerticalFadingEdgeEnabled(true);
        // 让它是满高
        nestedScrollView.setFillViewport(true);

        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(-1, -1);
        lp.gravity = 0;
        // ScrollingViewBehavior places the scroll view below the app bar inside the coordinator.
        lp.setBehavior(new AppBarLayout.ScrollingViewBehavior());

        // 底部空间
        Context bottomMarginContext = coordinatorLayout.getContext();
        float bottomMargin = 64;
        // A 64dp bottom margin (128px at density 2.0) ends the scroll area above the bottom strip
        // where the save button sits.
        lp.bottomMargin = (int) (bottomMargin * DisplayMetricsUtils.getDisplayMetrics(bottomMarginContext, "resources").density);

        // 把 ScrollView 加到 CoordinatorLayout
        coordinatorLayout.addView(nestedScrollView, lp);

        CoordinatorLayout.LayoutParams saveButtonLayoutParams = new CoordinatorLayout.LayoutParams(-1, -2);
        // Gravity 80 is Gravity.BOTTOM, which pins the save button to the coordinator's bottom
        // edge.
        saveButtonLayoutParams.gravity = 80;
        coordinatorLayout.addView(this.saveButton, saveButtonLayoutParams);

        // 约束到父布局，并以广告视图为参照
        ConstraintLayout.LayoutParams rootParams2 = AppHelper.createConstraintLayoutParams(constraintLayout, 0, 0);
        // Width and height of 0 mean match-constraint. With left, top and right on the parent and
        // bottom on the banner's top, the coordinator fills all the space above the ad.
        rootParams2.leftToLeft = 0;
        rootParams2.topToTop = 0;
        rootParams2.rightToRight = 0;
        rootParams2.bottomToTop = ConstraintIdFactory.getViewId(adView);

        // validate resolves the constraint fields assigned directly above before the params are
        // applied.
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
        return this.rootLayout;
    }
}
