/*
 * Builds, in code, the language settings screen: a picker whose options are the entries of the
 * languages string array, an underlined link-style text for loading version-1 information, a save
 * button pinned to the bottom, a fixed toolbar and a bottom banner ad. The constructor creates
 * every view once. Callers take languagePicker, loadV1Link and saveButton to attach behaviour and
 * show root. Inside a CoordinatorLayout, the app bar sits above a scroll view holding a
 * ConstraintLayout, with the picker at its top and the link at its bottom right. The coordinator
 * ends where the ad begins.
 */
package app.settings.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import app.extensions.UiComponentsKt;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.widget.ScrollViewFactory;
import app.dalnenor.ConstraintLayoutChildKt;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ConstraintLayoutMetricsKt;
import app.dalnenor.CoordinatorAppBarKt;
import app.dalnenor.CoordinatorLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import buttons.SaveButton;
import ui3.Screen;

/**
 * All fields are final and assigned once in the constructor. getRoot returns the outer
 * ConstraintLayout and getContext the context passed in.
 */
public final class LanguageSettingsView implements Screen {
    public final Context ctx;
    public final SegmentedButtonGroup languagePicker;
    public final TextView loadV1Link;
    public final SaveButton saveButton;
    public final ConstraintLayout root;

    public LanguageSettingsView(Context ctx) {
        Context context = ctx;
        // Assigned before this is passed to the UiComponentsKt helpers, so getContext() already
        // returns ctx if they use it.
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
        // 0 is a fully transparent background colour.
        adView.setBackgroundColor(0);
        Toolbar toolbar = UiComponentsKt.createToolbar(this);
        AppBarLayout appBar = UiComponentsKt.createAppBar(this);
        Context appBarContext = appBar.getContext();
        int actionBarSize = androidx.activity.p_2.g(appBarContext, com.karumi.dexter.R.attr.actionBarSize);
        AppBarLayout.LayoutParams toolbarParams = new AppBarLayout.LayoutParams(-1, actionBarSize);
        // Scroll flags 0 keep the toolbar fixed while the content scrolls.
        toolbarParams.setScrollFlags(0);
        appBar.addView(toolbar, toolbarParams);
        SegmentedButtonGroup segmentedButtonGroup = new SegmentedButtonGroup(ctx);
        segmentedButtonGroup.setTitle(R.string.language);
        Context pickerContext = segmentedButtonGroup.getContext();
        // The options are read from resources, so their number and order follow the languages
        // array for the current configuration. Button positions index into this array.
        String[] stringArray = pickerContext.getResources().getStringArray(R.array.languages);
        segmentedButtonGroup.populateButtons(1, kotlin.collections.ArraysKt.toList(stringArray), SegmentedButtonGroup.SelectionMode.FIX);
        this.languagePicker = segmentedButtonGroup;
        TextView textView = (TextView) ViewBuilderKt.createView(ctx, 0, androidx.activity.p_2.y(ctx), TextView.class,
                -1);
        androidx.core.widget.TextViewCompat.setTextAppearance(textView, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        textView.setTextColor(androidx.activity.p_2.r(textView));
        // OR-ing in 8, Paint.UNDERLINE_TEXT_FLAG, underlines the text and keeps every flag already
        // set.
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        Context themeContext = textView.getContext();
        Resources.Theme theme = themeContext.getTheme();
        // Resolves the theme's selectableItemBackground attribute to a drawable resource id. The
        // link then gets the theme's touch feedback as its background.
        int resourceId = androidx.activity.p_2.c(theme, com.karumi.dexter.R.attr.selectableItemBackground).resourceId;
        Context drawableContext = textView.getContext();
        textView.setBackground(drawableContext.getDrawable(resourceId));
        textView.setText(R.string.load_version_1_information);
        this.loadV1Link = textView;
        SaveButton button = UiComponentsKt.createSaveButton(this);
        button.setText(R.string.save);
        button.setSelected(true);
        this.saveButton = button;
        ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(
                androidx.activity.p_2.C(ctx, 0), -1);
        ConstraintLayout.LayoutParams adParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
        adParams.leftToLeft = 0;
        adParams.rightToRight = 0;
        adParams.bottomToBottom = 0;
        CoordinatorLayout coordinator = CoordinatorLayoutFactoryKt.createCoordinatorLayout(
                ConstraintLayoutChildKt.addViewAndResolveContext(adParams, constraintLayout, adView, adParams, "context", 0), null, -1);
        CoordinatorLayout.LayoutParams appBarParams = new CoordinatorLayout.LayoutParams(-1, -2);
        appBarParams.gravity = 0;
        // The content is a ConstraintLayout built from the context returned when the app bar is
        // added to the coordinator. This lets the picker and the link be pinned to opposite ends
        // of it.
        ConstraintLayout content = ConstraintLayoutFactoryKt.createConstraintLayout(
                CoordinatorAppBarKt.addAppBarAndResolveContext(coordinator, appBar, appBarParams, "context", 0), -1);
        // Width 0 with left and right pinned to the parent means match constraints, so the picker
        // spans the width minus a 12 dp margin on each side.
        ConstraintLayout.LayoutParams pickerParams = AppHelper.createConstraintLayoutParams(content, 0, -2);
        Context startMarginContext = content.getContext();
        float sideMargin = 12;
        // 12 dp scaled by density and truncated; e.g. 12 × 2.625 = 31.5, stored as 31 px.
        int startMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(startMarginContext, "resources").density
                * sideMargin);
        pickerParams.leftToLeft = 0;
        pickerParams.leftMargin = startMargin;
        Context topMarginContext = content.getContext();
        // 24 dp gap between the content's top and the picker; e.g. 48 px at density 2.
        int topMargin = (int) (24 * DisplayMetricsUtils.getDisplayMetrics(topMarginContext, "resources").density);
        pickerParams.topToTop = 0;
        pickerParams.topMargin = topMargin;
        int endMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(content, "context", "resources").density
                * sideMargin);
        pickerParams.rightToRight = 0;
        pickerParams.rightMargin = endMargin;
        pickerParams.validate();
        content.addView(this.languagePicker, pickerParams);
        // Both sizes -2 wrap the link. It has only right and bottom constraints, so it sits in the
        // bottom right corner, 12 dp from the side and 16 dp from the bottom.
        ConstraintLayout.LayoutParams linkParams = AppHelper.createConstraintLayoutParams(content, -2, -2);
        int linkEndMargin = (int) (sideMargin
                * ConstraintLayoutMetricsKt.getDisplayMetrics(content, "context", "resources").density);
        linkParams.rightToRight = 0;
        linkParams.rightMargin = linkEndMargin;
        Context bottomMarginContext = content.getContext();
        int bottomMargin = (int) (16 * DisplayMetricsUtils.getDisplayMetrics(bottomMarginContext, "resources").density);
        linkParams.bottomToBottom = 0;
        linkParams.bottomMargin = bottomMargin;
        // validate() resolves the constraints before addView receives the params.
        linkParams.validate();
        content.addView(this.loadV1Link, linkParams);
        Context scrollContext = content.getContext();
        NestedScrollView scrollView = ScrollViewFactory.create(androidx.activity.p_2.C(scrollContext, 0), null, -1);
        // Height -1 plus setFillViewport(true) makes the content at least as tall as the visible
        // area. That places the bottom-pinned link at the bottom of the screen area rather than
        // directly under the picker.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-1, -1);
        contentParams.gravity = -1;
        scrollView.addView(content, contentParams);
        scrollView.setVerticalFadingEdgeEnabled(true);
        scrollView.setFillViewport(true);
        CoordinatorLayout.LayoutParams scrollParams = new CoordinatorLayout.LayoutParams(-1, -1);
        scrollParams.gravity = 0;
        // ScrollingViewBehavior lays the scroll view out below the app bar.
        scrollParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        Context scrollMarginContext = coordinator.getContext();
        // The 64 dp bottom margin keeps the content clear of the save button, which overlays the
        // coordinator's bottom edge, so the link is not hidden under it.
        scrollParams.bottomMargin = (int) (64
                * DisplayMetricsUtils.getDisplayMetrics(scrollMarginContext, "resources").density);
        coordinator.addView(scrollView, scrollParams);
        CoordinatorLayout.LayoutParams saveButtonParams = new CoordinatorLayout.LayoutParams(-1, -2);
        // 80 is Gravity.BOTTOM, placing the full-width button at the coordinator's bottom.
        saveButtonParams.gravity = 80;
        coordinator.addView(this.saveButton, saveButtonParams);
        // Sizes 0 mean match constraints. The coordinator fills from the parent's top and sides
        // down to the top of the ad view, whose id comes from existingOrNewId.
        ConstraintLayout.LayoutParams coordinatorParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, 0);
        coordinatorParams.leftToLeft = 0;
        coordinatorParams.topToTop = 0;
        coordinatorParams.rightToRight = 0;
        coordinatorParams.bottomToTop = ids.ConstraintIdFactory.existingOrNewId(adView);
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
