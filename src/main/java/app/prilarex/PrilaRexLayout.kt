/*
 * Builds a screen's view tree in code. The root is a ConstraintLayout with a banner ad pinned to
 * its bottom edge and a CoordinatorLayout filling the space above it. The coordinator stacks three
 * things: an app bar holding a toolbar, a bold headline title and a tab strip; a ViewPager2 that
 * scrolls beneath that bar; and an edit floating action button in the bottom-end corner. Every
 * view is created in the constructor. The tab strip, the pager and the button are exposed as
 * fields next to the root.
 */
package app.prilarex

import com.google.android.gms.ads.AdView
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.p_2
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.briberix.www.parentingdiary.R
import ids.ConstraintIdFactory
import app.util.createConstraintLayoutParams
import app.extensions.createAppBar
import app.extensions.createFab
import app.extensions.createToolbar
import material.TextAppearanceHelper
import androidx.activity.ViewDslHelpers
import ui3.Screen
import app.dalnenor.addViewAndResolveContext
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createIdentifiedView

class PrilaRexLayout(override val ctx: Context):
		Screen {
	override val context: Context get() = ctx

	/**
	 * Assigned only as the last step of init, after the coordinator has been added to the
	 * ConstraintLayout.
	 */
	override val root: View
	@JvmField val tabLayout: TabLayout
	@JvmField var viewPager: ViewPager2
	@JvmField var addButton: FloatingActionButton

	init {
		val applicationContext = ctx.applicationContext ?: ctx
		val adView = createIdentifiedView(applicationContext, 0,
				p_2.y(applicationContext), AdView::class.java, R.id.ad_view) as AdView
		adView.setAdUnitId(adView.context.getString(R.string.bottom_banner_unit_id))
		// A background color of 0 is transparent, so the layout behind the ad view shows through
		// its empty area.
		adView.setBackgroundColor(0)
		val toolbar: Toolbar = createToolbar()
		val inflater = p_2.C(ctx, 0)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// Inflated with no parent and attachToRoot false, so the AppBarLayout params passed to
		// addView below decide its size.
		tabLayout = (inflater.inflate(
				R.layout.__material_tab_layout,
				null, false) as TabLayout).apply {
			// Converts 14dp to pixels for top and bottom padding, for example 28px at density 2.0,
			// and keeps the inflated horizontal padding.
			val verticalPadding = (14 * context.resources.displayMetrics.density).toInt()
			setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
		}
		viewPager = ViewPager2(p_2.C(ctx, 0)).apply {
			id = -1
			isUserInputEnabled = true
		}
		addButton = createFab().apply {
			setImageResource(R.drawable.ic_edit_24)
		}
		val constraintLayout = ConstraintLayout(p_2.C(ctx, 0)).apply {
			id = -1
			isFocusableInTouchMode = true
		}
		// The ad spans from the parent's left edge to its right edge and sits on its bottom; in
		// ConstraintLayout an anchor of 0 means the parent.
		val adParams = createConstraintLayoutParams(constraintLayout, 0, -2)
		adParams.leftToLeft = 0
		adParams.rightToRight = 0
		adParams.bottomToBottom = 0
		val coordinator = createCoordinatorLayout(
				addViewAndResolveContext(adParams, constraintLayout, adView, adParams, "context", 0),
				null, -1)
		val appBar = createAppBar()
		appBar.clipChildren = false
		// The toolbar and the title get the same scroll flags, so they move together as the pager
		// content scrolls.
		appBar.addView(toolbar,
				AppBarLayout.LayoutParams(-1, -2).apply {
					scrollFlags = 21
				})
		val titleContext = appBar.context
		val title = createIdentifiedView(titleContext, 0,
				p_2.y(titleContext), TextView::class.java, -1) as TextView
		TextAppearanceHelper.setTextAppearance(
				title,
				com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Headline5)
		title.setText(R.string.baby_story)
		title.setTypeface(null, Typeface.BOLD)
		title.setTextColor(p_2.p(title))
		// Each of the three setPadding calls changes some sides and reads the others back from the
		// view. The result is 24dp top, 12dp left and right, and 10dp bottom; at density 3.0 that
		// is 72px, 36px and 30px.
		val topPadding = (24 * title.context.resources.displayMetrics.density).toInt()
		title.setPadding(title.paddingLeft, topPadding, title.paddingRight, title.paddingBottom)
		val horizontalPadding = (12 * title.context.resources.displayMetrics.density).toInt()
		title.setPadding(horizontalPadding, title.paddingTop, horizontalPadding, title.paddingBottom)
		val bottomPadding = (10 * title.context.resources.displayMetrics.density).toInt()
		title.setPadding(title.paddingLeft, title.paddingTop, title.paddingRight, bottomPadding)
		appBar.addView(title,
				AppBarLayout.LayoutParams(-1, -2).apply {
					scrollFlags = 21
				})
		// The tab strip is as tall as the theme's actionBarSize in pixels. Scroll flags of 0 keep
		// it pinned while the toolbar and title scroll away.
		val actionBarSize = ViewDslHelpers.styledDimenPxSize(
				appBar.context, com.karumi.dexter.R.attr.actionBarSize)
		appBar.addView(tabLayout,
				AppBarLayout.LayoutParams(-1, actionBarSize).apply {
					scrollFlags = 0
				})
		coordinator.addView(appBar, CoordinatorLayout.LayoutParams(-1, -2).apply {
			gravity = 0
		})
		coordinator.addView(viewPager, CoordinatorLayout.LayoutParams(-1, -1).apply {
			gravity = 0
			// ScrollingViewBehavior places the pager below the app bar and lets the pager's
			// scrolling move the bar.
			setBehavior(AppBarLayout.ScrollingViewBehavior())
		})
		coordinator.addView(addButton, CoordinatorLayout.LayoutParams(-2, -2).apply {
			gravity = Gravity.END or Gravity.BOTTOM
			// The 16dp margin on all four sides uses the coordinator's density, for example 32px
			// at density 2.0.
			val margin = (16 * coordinator.context.resources.displayMetrics.density).toInt()
			leftMargin = margin
			topMargin = margin
			rightMargin = margin
			bottomMargin = margin
		})
		// The coordinator fills the space above the ad banner.
		val coordinatorParams = createConstraintLayoutParams(constraintLayout, 0, 0)
		coordinatorParams.leftToLeft = 0
		coordinatorParams.topToTop = 0
		coordinatorParams.rightToRight = 0
		// The coordinator's bottom is tied to the top of the ad view, so this needs the id
		// returned for that view. validate() runs after all four anchors are set and before the
		// coordinator is added.
		coordinatorParams.bottomToTop = ConstraintIdFactory.ensureId(adView)
		coordinatorParams.validate()
		constraintLayout.addView(coordinator, coordinatorParams)
		root = constraintLayout
	}
}
