/*
 * Builds the reference-time settings screen in code, where each record type (feeding, breast
 * pumping, defecation, urine, sleep, plus one per customizable status) gets a segmented control
 * offering start time and end time. The constructor creates the views first, then assembles the
 * tree: a ConstraintLayout with a banner ad pinned to the bottom and, above it, a
 * CoordinatorLayout holding an app bar, a scrolling column of sections, and a save button anchored
 * at its bottom. The section fields are public so ReferenceTimeSaveListener can read them. The
 * customizable sections are built lazily, and the constructor forces that build while filling the
 * column.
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

import app.dalnenor.ConstraintLayoutChildKt;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.CoordinatorAppBarKt;
import app.dalnenor.CoordinatorLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutContextHelper;
import app.extensions.UiComponentsKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.ui.MediaUtilsKt;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import app.widget.ScrollViewFactory;

import buttons.SaveButton;

import com.google.android.material.appbar.AppBarLayout;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.util.ArrayList;
import java.util.List;

import ui3.Screen;
import ids.ConstraintIdFactory;

/**
 * Implements Screen by exposing the constructing Context and the root ConstraintLayout; every view
 * exists once the constructor returns.
 */
public final class MiveVoSettingsLayout implements Screen {
	public final Context ctx;
	public final ConstraintLayout layout;
	public final com.google.android.gms.ads.AdView adBanner;
	public final SegmentedButtonGroup feedingField;
	public final SegmentedButtonGroup breastPumpingField;
	public final SegmentedButtonGroup defecationField;
	public final SegmentedButtonGroup urineField;
	public final SegmentedButtonGroup sleepField;
	/**
	 * Holds a List of SegmentedButtonGroup whose initializer runs once, on the first
	 * getCustomizeFields call; later calls return that same list.
	 */
	public final kotlin.Lazy customizeFields;
	public final SaveButton saveButton;


	public MiveVoSettingsLayout(Context ctx) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
		this.ctx = ctx;
		// The ad view gets the application context when one exists, falling back to ctx if
		// getApplicationContext returns null.
		Context context = ctx.getApplicationContext();
		if (context == null)
			context = ctx;
		com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) ViewBuilderKt.createIdentifiedView(context, 0, androidx.activity.p_2.y(context), com.google.android.gms.ads.AdView.class, R.id.ad_view);
		adView.setAdUnitId(adView.getContext().getString(R.string.bottom_banner_unit_id));
		// Color 0 is fully transparent ARGB, so the banner adds no background of its own.
		adView.setBackgroundColor(0);
		this.adBanner = adView;
		Toolbar toolbar = UiComponentsKt.createToolbar(this);
		AppBarLayout appBar = UiComponentsKt.createAppBar(this);
		Context context2 = appBar.getContext();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
		// The toolbar height comes from the theme's actionBarSize attribute; width -1 is
		// MATCH_PARENT.
		int style = androidx.activity.p_2.g(context2, com.karumi.dexter.R.attr.actionBarSize);
		AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(-1, style);
		// Scroll flags 0 keep the toolbar fixed instead of scrolling away with the content.
		layoutParams.setScrollFlags(0);
		appBar.addView(toolbar, layoutParams);
		// Creation order here does not set display order; the addView calls below do.
		this.feedingField = createSection(R.string.feeding);
		this.breastPumpingField = createSection(R.string.breast_pumping);
		this.defecationField = createSection(R.string.defecation);
		this.urineField = createSection(R.string.urine);
		this.sleepField = createSection(R.string.sleep);
		this.customizeFields = kotlin.LazyKt.lazy(new CustomizeFieldsInit());
		SaveButton saveButton = UiComponentsKt.createSaveButton(this);
		saveButton.setText(R.string.save);
		saveButton.setSelected(true);
		this.saveButton = saveButton;

		context = androidx.activity.p_2.C(ctx, 0);
		ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(context, -1);
		// Width 0 with left and right constrained to the parent (id 0) stretches the banner across
		// the screen; height -2 is WRAP_CONTENT, and bottomToBottom pins it to the bottom.
		ConstraintLayout.LayoutParams layoutParams2 = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
		layoutParams2.leftToLeft = 0;
		layoutParams2.rightToRight = 0;
		layoutParams2.bottomToBottom = 0;
		Context childContext = ConstraintLayoutChildKt.addViewAndResolveContext(layoutParams2, constraintLayout, this.adBanner, layoutParams2, "context", 0);
		// Sleep is captured here and added as the last fixed section, after urine.
		SegmentedButtonGroup segmentedButtonGroup = this.sleepField;
		CoordinatorLayout coordinatorLayout = CoordinatorLayoutFactoryKt.createCoordinatorLayout(childContext, null, -1);
		CoordinatorLayout.LayoutParams layoutParams4 = new CoordinatorLayout.LayoutParams(-1, -2);
		layoutParams4.gravity = 0;
		childContext = CoordinatorAppBarKt.addAppBarAndResolveContext(coordinatorLayout, appBar, layoutParams4, "context", 0);
		LinearLayout linearLayout = LinearLayoutFactory.createLinearLayout(childContext, -1, 1);
		Context context3 = linearLayout.getContext();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "context");
		// Density converts dp to pixels: 24dp vertical and 12dp horizontal padding at density 2.0
		// become 48px and 24px.
		style = (int)(24 * DisplayMetricsUtils.getDisplayMetrics(context3, "resources").density);
		linearLayout.setPadding(linearLayout.getPaddingLeft(), style, linearLayout.getPaddingRight(), style);
		context3 = linearLayout.getContext();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "context");
		style = (int)(12 * DisplayMetricsUtils.getDisplayMetrics(context3, "resources").density);
		// This second setPadding reads back the top and bottom just set, so both paddings survive;
		// swapping the order would still work only because each call preserves the other axis.
		linearLayout.setPadding(style, linearLayout.getPaddingTop(), style, linearLayout.getPaddingBottom());
		// The first section gets no top margin; each later one gets 16dp, so spacing appears only
		// between sections.
		linearLayout.addView(this.feedingField, new LinearLayout.LayoutParams(-1, -2));
		// A fresh LayoutParams per child is needed because addView keeps the object on the child,
		// so sharing one would tie the children's margins together.
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
		context3 = linearLayout.getContext();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "context");
		style = (int)(16 * DisplayMetricsUtils.getDisplayMetrics(context3, "resources").density);
		layoutParams5.topMargin = style;
		linearLayout.addView(this.breastPumpingField, layoutParams5);
		layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
		style = (int)(16 * LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density);
		layoutParams5.topMargin = style;
		linearLayout.addView(this.defecationField, layoutParams5);
		layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
		style = (int)(16 * LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density);
		layoutParams5.topMargin = style;
		linearLayout.addView(this.urineField, layoutParams5);
		layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
		style = (int)(16 * LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density);
		layoutParams5.topMargin = style;
		linearLayout.addView(segmentedButtonGroup, layoutParams5);
		// Reading getCustomizeFields here runs the lazy initializer, appending one customizable
		// section per status after sleep with the same 16dp spacing.
		for (Object next : getCustomizeFields()) {
			layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
			int n2 = (int)(16 * LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density);
			layoutParams5.topMargin = n2;
			linearLayout.addView((SegmentedButtonGroup) next, layoutParams5);
		}

		Context context5 = LayoutContextHelper.getLayoutContextFor(linearLayout, "context", 0);
		NestedScrollView nestedScrollView = ScrollViewFactory.createNestedScrollView(context5, null, -1);
		FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(-1, -2);
		layoutParams7.gravity = -1;
		nestedScrollView.addView(linearLayout, layoutParams7);
		nestedScrollView.setVerticalFadingEdgeEnabled(true);
		// fillViewport stretches the column to at least the visible height even when the sections
		// are short.
		nestedScrollView.setFillViewport(true);
		CoordinatorLayout.LayoutParams layoutParams8 = new CoordinatorLayout.LayoutParams(-1, -1);
		layoutParams8.gravity = 0;
		// ScrollingViewBehavior makes the CoordinatorLayout place the scroll view below the app
		// bar rather than under it.
		layoutParams8.setBehavior(new AppBarLayout.ScrollingViewBehavior());
		context5 = coordinatorLayout.getContext();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context5, "context");
		// Leave room at the bottom for the save button
		int n2 = (int)(64 * DisplayMetricsUtils.getDisplayMetrics(context5, "resources").density);
		// At density 3.0 this margin is 192px, which keeps the last section from ending up hidden
		// behind the bottom-anchored save button.
		layoutParams8.bottomMargin = n2;
		coordinatorLayout.addView(nestedScrollView, layoutParams8);
		CoordinatorLayout.LayoutParams layoutParams9 = new CoordinatorLayout.LayoutParams(-1, -2);
		// Gravity 80 is Gravity.BOTTOM, anchoring the save button to the coordinator's bottom edge
		// inside the reserved margin.
		layoutParams9.gravity = 80;
		coordinatorLayout.addView(saveButton, layoutParams9);
		// A 0x0 size with all four constraints makes the coordinator fill from the parent top down
		// to the top of the ad banner, so content never sits under the ad.
		layoutParams2 = AppHelper.createConstraintLayoutParams(constraintLayout, 0, 0);
		layoutParams2.leftToLeft = 0;
		layoutParams2.topToTop = 0;
		layoutParams2.rightToRight = 0;
		layoutParams2.bottomToTop = ConstraintIdFactory.getConstraintId(this.adBanner);
		layoutParams2.validate();
		constraintLayout.addView(coordinatorLayout, layoutParams2);
		this.layout = constraintLayout;
	}

	/**
	 * Returns the original ctx, not the application context used for the ad view.
	 */
	@Override
	public Context getContext() {
		return ctx;
	}

	/**
	 * The unchecked cast holds because CustomizeFieldsInit only ever adds SegmentedButtonGroup
	 * instances.
	 */
	public final List<SegmentedButtonGroup> getCustomizeFields() {
		return (List) customizeFields.getValue();
	}

	/**
	 * Every section offers the same start time and end time buttons in FIX selection mode; only
	 * the title resource differs.
	 */
	public final SegmentedButtonGroup createSection(int title) {
		SegmentedButtonGroup field = new SegmentedButtonGroup(ctx);
		field.setTitle(title);
		field.populateButtons(
			0, MediaUtilsKt.listOfElements(R.string.start_time, R.string.end_time), SegmentedButtonGroup.SelectionMode.FIX
		);
		return field;
	}

	@Override
	public View getRoot() {
		return this.layout;
	}


	// Builds one section per customizable living record status
	class CustomizeFieldsInit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

		/**
		 * Arity 0 matches Function0, the no-argument initializer that kotlin.LazyKt.lazy expects.
		 */
		CustomizeFieldsInit() {
			super(0);
		}

		@Override
		public final List invoke() {
			Iterable statuses = MiveVo.Companion.getCustomizeStatuses();
			// Capacity is the status count when statuses is a Collection, otherwise 10.
			ArrayList postfix = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(statuses, 10));
			// Each status yields one section titled with R.string.customize, so the list order
			// follows the status iteration order, which ReferenceTimeSaveListener uses to number
			// its keys.
			for (Object ignored : statuses) {
				((Number) ignored).intValue();
				postfix.add(createSection(R.string.customize));
			}
			return (List<SegmentedButtonGroup>) postfix;
		}
	}
}
