/*
 * Builds the offline tab screen in code: a bottom banner ad, a coordinator above it, and a card
 * from the offline layout placed over the coordinator. The coordinator holds an app bar (toolbar
 * plus tabs) that scrolls away, a pager and a floating add button. Everything is created in init,
 * so tabLayout, pager and addButton are set before anyone reads them, and root is assigned last.
 * Both the coordinator and the card are positioned relative to the ad's top edge.
 */
package app.diary.async

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.ActivityColors
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.briberix.www.parentingdiary.R
import com.google.android.gms.ads.AdView
import app.extensions.createAppBar
import app.extensions.createFab
import app.extensions.createToolbar
import ids.ensureViewId
import app.util.createConstraintLayoutParams
import app.util.DisplayMetricsUtils
import app.ui.getThemeDimensionPixelSize
import ui3.Screen
import app.dalnenor.addViewAndResolveContext
import app.dalnenor.createConstraintLayout
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createIdentifiedView

class OfflineTabView(ctx: Context) : Screen {

	override val context: Context = ctx

	lateinit var tabLayout: TabLayout

	lateinit var pager: ViewPager2

	lateinit var addButton: FloatingActionButton

	override val root: View

	init {
		val applicationContext = ctx.applicationContext ?: ctx
		// The ad is built on the application context rather than the screen context, and its ad
		// unit id is read from that same context.
		val adView = createIdentifiedView(applicationContext, 0, ActivityColors.viewInflater(applicationContext),
			AdView::class.java, R.id.ad_view) as AdView
		adView.setAdUnitId(adView.context.getString(R.string.bottom_banner_unit_id))
		adView.setBackgroundColor(Color.TRANSPARENT)

		val offlineInflater = ActivityColors.wrapContext(ctx, 0).getSystemService("layout_inflater") as LayoutInflater
		val offlineView = offlineInflater.inflate(R.layout.__offline_view, null, false) as MaterialCardView
		val toolbar = createToolbar()

		val tabInflater = ActivityColors.wrapContext(ctx, 0).getSystemService("layout_inflater") as LayoutInflater
		tabLayout = (tabInflater.inflate(R.layout.__material_tab_layout, null, false) as TabLayout).apply {
			// Only top and bottom padding change, to 14dp each (e.g. 35px at density 2.5); left
			// and right keep their inflated values.
			val padding = (14 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density).toInt()
			setPadding(paddingLeft, padding, paddingRight, padding)
		}

		pager = ViewPager2(ActivityColors.wrapContext(ctx, 0)).apply {
			id = View.NO_ID
			// Swiping is turned off, so the page only changes when code sets it.
			isUserInputEnabled = false
		}

		addButton = createFab()

		val rootLayout = createConstraintLayout(ActivityColors.wrapContext(ctx, 0), View.NO_ID)
		rootLayout.setBackgroundColor(ActivityColors.surfaceColor(rootLayout))

		// Bottom banner ad anchored to the parent's bottom edge
		val adParams = createConstraintLayoutParams(rootLayout, 0, WRAP_CONTENT).apply {
			// Width 0 means match constraints, so with left and right pinned the ad spans the
			// parent's full width.
			leftToLeft = PARENT_ID
			rightToRight = PARENT_ID
			bottomToBottom = PARENT_ID
		}
		val coordinator = createCoordinatorLayout(
			addViewAndResolveContext(adParams, rootLayout, adView, adParams, "context", 0), null, View.NO_ID)

		val appBar = createAppBar()
		appBar.clipChildren = false
		appBar.addView(toolbar, AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
			// Scroll, enter-always and snap: the toolbar leaves as content scrolls up, returns on
			// any downward scroll and never rests half shown.
			scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
				AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
				AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
		})
		val actionBarSize = getThemeDimensionPixelSize(appBar.context, com.karumi.dexter.R.attr.actionBarSize)
		// The tab row takes the theme's actionBarSize as its height and the same flags, so it
		// scrolls away and back together with the toolbar.
		appBar.addView(tabLayout, AppBarLayout.LayoutParams(MATCH_PARENT, actionBarSize).apply {
			scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
				AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
				AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
		})
		coordinator.addView(appBar, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
			gravity = 0
		})
		coordinator.addView(pager, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
			gravity = 0
			// ScrollingViewBehavior places the pager below the app bar and feeds the pager's
			// nested scrolling to the app bar's scroll flags.
			behavior = AppBarLayout.ScrollingViewBehavior()
		})
		coordinator.addView(addButton, CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
			gravity = Gravity.END or Gravity.BOTTOM
			// A 16dp margin on every side keeps the button off the bottom-end corner, e.g. 48px at
			// density 3.
			val margin = (16 * DisplayMetricsUtils.getDisplayMetrics(coordinator.context, "resources").density).toInt()
			leftMargin = margin
			topMargin = margin
			rightMargin = margin
			bottomMargin = margin
		})

		// A size of 0 by 0 with all four sides constrained fills the space from the parent's top
		// down to the ad's top, so the ad never covers the coordinator.
		rootLayout.addView(coordinator, createConstraintLayoutParams(rootLayout, 0, 0).apply {
			leftToLeft = PARENT_ID
			topToTop = PARENT_ID
			rightToRight = PARENT_ID
			bottomToTop = ensureViewId(adView)
			validate()
		})
		// The card is added after the coordinator, so it draws over it: centered horizontally,
		// with its bottom 8dp above the ad.
		rootLayout.addView(offlineView, createConstraintLayoutParams(rootLayout, WRAP_CONTENT, WRAP_CONTENT).apply {
			startToStart = PARENT_ID
			endToEnd = PARENT_ID
			bottomToTop = ensureViewId(adView)
			val margin = (8 * DisplayMetricsUtils.getDisplayMetrics(rootLayout.context, "resources").density).toInt()
			leftMargin = margin
			topMargin = margin
			rightMargin = margin
			bottomMargin = margin
			validate()
		})
		root = rootLayout
	}


}
