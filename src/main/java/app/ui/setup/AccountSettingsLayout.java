/*
 * Builds the account settings screen in code. It makes four tappable card rows (change account,
 * user information, password change, logout) and an underlined remove-user text link, and stacks
 * them in a content layout under a fixed toolbar inside a CoordinatorLayout. A banner AdView is
 * pinned to the bottom of a ConstraintLayout root. The constructor assembles the whole view tree.
 * createRow is called from the constructor and reads getContext, so the context field must be
 * assigned before the first row is built. The rows and the link are kept in public final fields,
 * and getRoot returns the root for the Screen interface.
 */
package app.ui.setup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.ActivityColors;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import app.dalnenor.CoordinatorAppBarKt;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.CoordinatorLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutPaddingHelper;
import app.extensions.UiComponentsKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.appbar.AppBarLayout;
import com.briberix.www.parentingdiary.R;
import androidx.core.content.ContextCompat;
import ids.ConstraintIdFactory;
import material.TextAppearanceHelper;
import ui3.Screen;
import layouts.CardLayout;

public final class AccountSettingsLayout implements Screen {
	/**
	 * Context passed to the constructor. getContext returns it, and createRow uses it to build
	 * each themed card.
	 */
	public final Context context;
	/**
	 * Each row field holds the whole card built by createRow, not its inner label, so a listener
	 * set on a field applies to the card as a unit.
	 */
	public final LinearLayout changeAccountRow;
	public final LinearLayout userInfoRow;
	public final LinearLayout passwordRow;
	public final LinearLayout logoutRow;
	/**
	 * Accent-coloured caption link placed last in the content layout, after a weighted spacer.
	 */
	public final TextView removeUserView;
	/**
	 * Top-level view returned by getRoot. It holds the coordinator layout and the ad banner.
	 */
	public final ConstraintLayout root;

	public AccountSettingsLayout(Context ctx) {
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		this.context = ctx;
		// getApplicationContext can return null. In that case the ad view is built from ctx
		// instead.
		Context applicationContext = ctx.getApplicationContext();
		if (applicationContext == null) {
			applicationContext = ctx;
		}
		// The ad view gets the id R.id.ad_view, which the coordinator's bottomToTop constraint
		// below refers to.
		AdView createIdentifiedView = (AdView) ViewBuilderKt.createIdentifiedView(applicationContext, 0, ActivityColors.getViewFactory(applicationContext), AdView.class, R.id.ad_view);
		createIdentifiedView.setAdUnitId(createIdentifiedView.getContext().getString(R.string.bottom_banner_unit_id));
		// Colour 0 is fully transparent, so the banner area shows the root's background.
		createIdentifiedView.setBackgroundColor(0);
		Toolbar toolbar = UiComponentsKt.createToolbar(this);
		// These calls must come after the context assignment because createRow reads it through
		// getContext. The on-screen order is set by the addView calls below, not by this order.
		this.changeAccountRow = createRow(R.string.msg_change_account);
		this.userInfoRow = createRow(R.string.user_information);
		this.passwordRow = createRow(R.string.password_change);
		this.logoutRow = createRow(R.string.logout);
		TextView removeUserView = (TextView) ViewBuilderKt.createIdentifiedView(ctx, 0, ActivityColors.getViewFactory(ctx), TextView.class, -1);
		TextAppearanceHelper.setTextAppearance(removeUserView, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption);
		removeUserView.setTextColor(ActivityColors.getAccentColor(removeUserView));
		// Underline the text
		removeUserView.setPaintFlags(removeUserView.getPaintFlags() | 8);
		Context context2 = removeUserView.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context2, "context");
		Resources.Theme theme = context2.getTheme();
		Intrinsics.checkExpressionValueIsNotNull(theme, "theme");
		// Resolves the theme's selectableItemBackground attribute to a drawable resource id, so
		// the link shows the theme's standard pressed feedback.
		int resourceId = ActivityColors.resolveAttribute(theme, com.karumi.dexter.R.attr.selectableItemBackground).resourceId;
		Context context3 = removeUserView.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context3, "context");
		removeUserView.setBackground(context3.getDrawable(resourceId));
		removeUserView.setText(R.string.remove_user);
		Context context4 = removeUserView.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context4, "context");
		// Converts 12dp to pixels by multiplying by the screen density and truncating. At density
		// 1.5 this gives 18px, and at 2.75 it gives 33px. The result is applied to all four sides.
		int padding = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(context4, "resources").density);
		removeUserView.setPadding(padding, padding, padding, padding);
		this.removeUserView = removeUserView;
		ConstraintLayout root = ConstraintLayoutFactoryKt.createConstraintLayout(ActivityColors.wrapContext(ctx, 0), -1);
		root.setBackgroundColor(ContextCompat.getColor(root.getContext(), R.color.colorBackground));
		Context context5 = root.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context5, "context");
		CoordinatorLayout createCoordinatorLayout = CoordinatorLayoutFactoryKt.createCoordinatorLayout(ActivityColors.wrapContext(context5, 0), null, -1);
		AppBarLayout createAppBar = UiComponentsKt.createAppBar(this);
		// MATCH_PARENT width and WRAP_CONTENT height. Scroll flags of 0 keep the toolbar fixed
		// while the content scrolls.
		AppBarLayout.LayoutParams toolbarParams = new AppBarLayout.LayoutParams(-1, -2);
		toolbarParams.setScrollFlags(0);
		createAppBar.addView(toolbar, toolbarParams);
		// Gravity 0 is Gravity.NO_GRAVITY, so the app bar takes the coordinator's default
		// placement.
		CoordinatorLayout.LayoutParams appBarParams = new CoordinatorLayout.LayoutParams(-1, -2);
		appBarParams.gravity = 0;
		// Adds the app bar to the coordinator. The context this call returns is the one used to
		// create the content layout.
		Context addAppBarAndResolveContext = CoordinatorAppBarKt.addAppBarAndResolveContext(createCoordinatorLayout, createAppBar, appBarParams, "context", 0);
		LinearLayout content = LinearLayoutFactory.createLinearLayout(addAppBarAndResolveContext, -1, 1);
		Context context6 = content.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context6, "context");
		// 24dp of top padding, which is 48px at density 2. The helper receives it together with
		// the current left and right paddings, and the context the helper returns supplies the
		// density for the 4dp bottom padding.
		int topPadding = (int) (24 * DisplayMetricsUtils.getDisplayMetrics(context6, "resources").density);
		int bottomPadding = (int) (4 * DisplayMetricsUtils.getDisplayMetrics(LayoutPaddingHelper.applyPaddingAndGetContext(content, content.getPaddingLeft(), topPadding, content.getPaddingRight(), "context"), "resources").density);
		// Sets only the bottom edge and reads top, left and right back from the view, so whatever
		// the helper applied is kept.
		content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottomPadding);
		// Every row gets 12dp left and right margins. The first three rows also get an 8dp bottom
		// margin as a gap to the next row; the logout row, last of the four, gets none.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
		Context context7 = content.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context7, "context");
		layoutParams.bottomMargin = (int) (8 * DisplayMetricsUtils.getDisplayMetrics(context7, "resources").density);
		layoutParams.rightMargin = (int) (12 * LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density);
		// The left margin copies the right one so both sides match. At density 3 each is 36px.
		layoutParams.leftMargin = layoutParams.rightMargin;
		content.addView(this.changeAccountRow, layoutParams);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
		layoutParams2.bottomMargin = (int) (8 * LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density);
		layoutParams2.rightMargin = (int) (12 * LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density);
		layoutParams2.leftMargin = layoutParams2.rightMargin;
		content.addView(this.userInfoRow, layoutParams2);
		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
		layoutParams3.bottomMargin = (int) (8 * LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density);
		layoutParams3.rightMargin = (int) (12 * LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density);
		layoutParams3.leftMargin = layoutParams3.rightMargin;
		content.addView(this.passwordRow, layoutParams3);
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
		layoutParams4.rightMargin = (int) (12 * LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density);
		layoutParams4.leftMargin = layoutParams4.rightMargin;
		content.addView(this.logoutRow, layoutParams4);
		// A zero-sized Space with weight 1 takes all the leftover length along the content
		// layout's axis. This pushes the remove-user link, added after it, to the far end instead
		// of directly under the logout row.
		Space space = new Space(ctx);
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, 0);
		layoutParams5.gravity = -1;
		layoutParams5.weight = 1.0f;
		content.addView(space, layoutParams5);
		LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
		// Gravity 5 is Gravity.RIGHT, which aligns the wrap-content link to the right edge.
		layoutParams6.gravity = 5;
		content.addView(this.removeUserView, layoutParams6);
		CoordinatorLayout.LayoutParams scrollingParams = new CoordinatorLayout.LayoutParams(-1, -1);
		scrollingParams.gravity = 0;
		// ScrollingViewBehavior makes the coordinator lay the content out below the app bar
		// instead of under it.
		scrollingParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
		createCoordinatorLayout.addView(content, scrollingParams);
		// Content fills the space above the banner ad
		ConstraintLayout.LayoutParams createLayoutParams = AppHelper.createConstraintLayoutParams(root, 0, 0);
		createLayoutParams.leftToLeft = 0;
		createLayoutParams.topToTop = 0;
		createLayoutParams.rightToRight = 0;
		// The coordinator's bottom is anchored to the ad view's top, and its sizes are given as 0,
		// which ConstraintLayout treats as match-constraint. The content area therefore shrinks by
		// the banner's height.
		createLayoutParams.bottomToTop = ConstraintIdFactory.existingOrNewId(createIdentifiedView);
		// validate() recomputes the params' derived state after the constraint fields are assigned
		// directly, so it has to run before addView.
		createLayoutParams.validate();
		root.addView(createCoordinatorLayout, createLayoutParams);
		// The banner spans the parent's full width with wrap-content height and is pinned to the
		// parent's bottom.
		ConstraintLayout.LayoutParams createLayoutParams2 = AppHelper.createConstraintLayoutParams(root, 0, -2);
		createLayoutParams2.leftToLeft = 0;
		createLayoutParams2.rightToRight = 0;
		createLayoutParams2.bottomToBottom = 0;
		createLayoutParams2.validate();
		// Constraints are resolved by view id during layout, so the coordinator can name the ad
		// view before the ad view is added.
		root.addView(createIdentifiedView, createLayoutParams2);
		this.root = root;
	}

	@Override
	public Context getContext() {
		return this.context;
	}

	/**
	 * Builds one horizontal card showing string resource i as a label, with a right-arrow icon at
	 * the end. The caller adds the returned card to a parent.
	 */
	public final LinearLayout createRow(int i) {
		Context themedContext = ActivityColors.wrapContext(getContext(), 0);
		CardLayout cardLayout = new CardLayout(themedContext);
		// -1 is View.NO_ID, and orientation 0 is horizontal, so the label and icon sit side by
		// side.
		cardLayout.setId(-1);
		cardLayout.setOrientation(0);
		Context context2 = cardLayout.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context2, "context");
		int horizontalPadding = (int) (8 * DisplayMetricsUtils.getDisplayMetrics(context2, "resources").density);
		// Each setPadding call changes one axis and reads the other back: first 8dp left and
		// right, then 20dp top and bottom. At density 2 the card ends up with 16px sides and 40px
		// top and bottom.
		cardLayout.setPadding(horizontalPadding, cardLayout.getPaddingTop(), horizontalPadding, cardLayout.getPaddingBottom());
		Context context3 = cardLayout.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context3, "context");
		int verticalPadding = (int) (20 * DisplayMetricsUtils.getDisplayMetrics(context3, "resources").density);
		cardLayout.setPadding(cardLayout.getPaddingLeft(), verticalPadding, cardLayout.getPaddingRight(), verticalPadding);
		// 16 is Gravity.CENTER_VERTICAL, which centres the label and the icon within the card's
		// height.
		cardLayout.setGravity(16);
		Context context4 = cardLayout.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context4, "context");
		TextView textView = (TextView) ViewBuilderKt.createIdentifiedView(context4, 0, ActivityColors.getViewFactory(context4), TextView.class, -1);
		TextAppearanceHelper.setTextAppearance(textView, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1);
		textView.setTextColor(ActivityColors.getPrimaryTextColor(textView));
		textView.setText(i);
		textView.setGravity(16);
		// Width 0 with weight 1 gives the label all the width the icon does not use, so the arrow
		// stays at the right end whatever the label's length.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
		layoutParams.gravity = -1;
		layoutParams.weight = 1.0f;
		cardLayout.addView(textView, layoutParams);
		Context context5 = cardLayout.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context5, "context");
		ImageView imageView = (ImageView) ViewBuilderKt.createIdentifiedView(context5, 0, ActivityColors.getViewFactory(context5), ImageView.class, -1);
		// Tints the icon with the label's primary text colour so the two match.
		imageView.setImageTintList(ColorStateList.valueOf(ActivityColors.getPrimaryTextColor(imageView)));
		imageView.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24dp);
		cardLayout.addView(imageView, new LinearLayout.LayoutParams(-2, -2));
		return cardLayout;
	}

	@Override
	public View getRoot() {
		return this.root;
	}
}
