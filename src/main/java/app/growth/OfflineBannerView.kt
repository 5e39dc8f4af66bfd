/*
 * Builds a screen's view tree in code instead of XML. A ConstraintLayout root holds a
 * CoordinatorLayout, an inflated offline card and a full-width banner AdView pinned to the bottom.
 * The CoordinatorLayout holds an app bar (toolbar plus tab strip), a ViewPager2 that cannot be
 * swiped, and a floating action button. The public tabLayout, pager and addButton fields let
 * callers add tabs, an adapter and click handling after construction. Both the content area and
 * the offline card constrain their bottoms to the ad view's id from ensureId, and root is assigned
 * only once every child has been added.
 */
package app.growth

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import app.dalnenor.createConstraintLayout
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createIdentifiedView
import app.extensions.createAppBar
import app.extensions.createFab
import app.extensions.createToolbar
import app.util.createConstraintLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.R as DexterR
import com.briberix.www.parentingdiary.R
import ui3.Screen
import ids.ensureId

class OfflineBannerView: Screen {

    override val context: Context
    override val root: View

    @JvmField val tabLayout: TabLayout
    @JvmField var pager: ViewPager2
    @JvmField var addButton: FloatingActionButton

    constructor(ctx: Context) {
        this.context = ctx

        // Falls back to ctx when applicationContext is null, so the ad view is built on the
        // application context whenever there is one.
        val app = ctx.applicationContext ?: ctx

        val adView = createIdentifiedView(app, 0, p_2.y(app), com.google.android.gms.ads.AdView::class.java, R.id.ad_view) as com.google.android.gms.ads.AdView
        // The ad unit id comes from a string resource and has to be set before the ad view loads
        // an ad.
        adView.setAdUnitId(adView.context.getString(R.string.bottom_banner_unit_id))
        adView.setBackgroundColor(Color.TRANSPARENT)

        // Inflated with a null parent and attachToRoot false, so it gets no layout params from XML
        // and gets its constraint params further down.
        val offlineCard = (p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__offline_view, null, false) as MaterialCardView

        val toolbar = createToolbar()

        tabLayout = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__material_tab_layout, null, false) as TabLayout).apply {
            // Converts 14 dp to pixels for the top and bottom padding: density 2.0 gives 28 px,
            // and density 1.5 gives 21 px because toInt truncates.
            val padding = (PADDING_VERTICAL * context.resources.displayMetrics.density).toInt()
            setPadding(paddingLeft, padding, paddingRight, padding)
        }

        val appBar = createAppBar()
        // Turning off clipping lets children such as the tab indicator draw outside the app bar's
        // bounds.
        appBar.clipChildren = false
        val toolbarParams = AppBarLayout.LayoutParams(-1, -2)
        // The toolbar scrolls away with the content and comes back on any downward scroll. When
        // scrolling stops it snaps to fully shown or fully hidden.
        toolbarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        appBar.addView(toolbar, toolbarParams)
        val tabParams = AppBarLayout.LayoutParams(-1, p_2.g(appBar.context, DexterR.attr.actionBarSize))
        // No scroll flags, so the tab strip stays pinned after the toolbar has scrolled off.
        tabParams.scrollFlags = 0
        appBar.addView(tabLayout, tabParams)

        pager = ViewPager2(p_2.C(ctx, 0)).apply {
            id = View.NO_ID
            // Swiping is off, so the page only changes through calls made in code.
            isUserInputEnabled = false
        }

        addButton = createFab()

        val constraintLayout = createConstraintLayout(p_2.C(ctx, 0), View.NO_ID)
        constraintLayout.setBackgroundColor(p_2.i(constraintLayout))

        val coordinator = createCoordinatorLayout(p_2.C(constraintLayout.context, 0), null, View.NO_ID)
        val appBarParams = CoordinatorLayout.LayoutParams(-1, -2)
        appBarParams.gravity = 0
        coordinator.addView(appBar, appBarParams)
        val pagerParams = CoordinatorLayout.LayoutParams(-1, -1)
        pagerParams.gravity = 0
        // ScrollingViewBehavior places the pager below the app bar and lets the pager's nested
        // scrolling drive the toolbar's scroll flags.
        pagerParams.behavior = AppBarLayout.ScrollingViewBehavior()
        coordinator.addView(pager, pagerParams)
        val fabParams = CoordinatorLayout.LayoutParams(-2, -2)
        fabParams.gravity = Gravity.BOTTOM or Gravity.END
        // A 16 dp margin on every side, for example 48 px at density 3.0, keeps the button clear
        // of the screen edges.
        val fabMargin = (16 * coordinator.context.resources.displayMetrics.density).toInt()
        fabParams.leftMargin = fabMargin
        fabParams.topMargin = fabMargin
        fabParams.rightMargin = fabMargin
        fabParams.bottomMargin = fabMargin
        coordinator.addView(addButton, fabParams)

        // Content fills the space above the banner ad
        val coordinatorParams = createConstraintLayoutParams(constraintLayout, 0, 0)
        // Width and height of 0 mean match constraints. With left, top and right tied to the
        // parent and the bottom tied to the ad's top, the coordinator fills all the space above
        // the ad.
        coordinatorParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        coordinatorParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        coordinatorParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        // A bottomToTop constraint needs a real view id, which ensureId supplies for the ad view.
        coordinatorParams.bottomToTop = ensureId(adView)
        // validate() makes the constraint fields set above take effect before the params are
        // handed to addView.
        coordinatorParams.validate()
        constraintLayout.addView(coordinator, coordinatorParams)

        // Offline card is centered horizontally just above the banner ad
        val cardParams = createConstraintLayoutParams(constraintLayout, -2, -2)
        // Start and end are tied to the parent with wrap_content width, so the card is centered
        // horizontally.
        cardParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        cardParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        // There is no top constraint, so the card sits directly above the ad. Because it is added
        // after the coordinator, it draws over the bottom of the content.
        cardParams.bottomToTop = ensureId(adView)
        // An 8 dp margin, for example 16 px at density 2.0, separates the card from the ad and the
        // screen edges.
        val margin = (MARGIN * constraintLayout.context.resources.displayMetrics.density).toInt()
        cardParams.leftMargin = margin
        cardParams.topMargin = margin
        cardParams.rightMargin = margin
        cardParams.bottomMargin = margin
        cardParams.validate()
        constraintLayout.addView(offlineCard, cardParams)

        // A width of 0 with left and right tied to the parent stretches the ad across the full
        // width. Its wrap_content height decides how much room is left above it.
        val adParams = createConstraintLayoutParams(constraintLayout, 0, -2)
        adParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        adParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        adParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        adParams.validate()
        constraintLayout.addView(adView, adParams)

        root = constraintLayout
    }

    companion object {
        const val PADDING_VERTICAL = 14
        const val MARGIN = 8
    }
}
