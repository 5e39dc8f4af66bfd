/*
 * Builds a tabbed screen in code. A ConstraintLayout root holds a banner AdView at the bottom, a
 * CoordinatorLayout above it and an inflated card centered just above the banner. The coordinator
 * stacks a scroll-away app bar (toolbar and tab row), a ViewPager2 with swiping turned off and a
 * floating action button. Callers wire tabs, pages and clicks through the exposed tabLayout,
 * viewPager and fab. All views are created in the single init block, which must assign every
 * property, and the ad's id from ConstraintIdFactory.viewId anchors both the coordinator and the
 * card.
 */
package app.mivevo.autocomplete

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import app.dalnenor.addViewAndResolveContext
import app.dalnenor.createConstraintLayout
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createIdentifiedView
import app.extensions.createAppBar
import app.extensions.createFab
import app.extensions.createToolbar
import app.ui.MiscUtils
import app.util.AppHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.briberix.www.parentingdiary.R
import com.google.android.gms.ads.AdView as h_2
import ids.ConstraintIdFactory
import ui3.Screen

class OfflineView(ctx: Context) : Screen {

    override val context: Context = ctx
    @JvmField var tabLayout: TabLayout
    @JvmField var viewPager: ViewPager2
    @JvmField var fab: FloatingActionButton

    override val root: View

    init {
        // The ad is built on the application context when there is one, otherwise on ctx.
        val applicationContext = ctx.applicationContext ?: ctx
        val adView = createIdentifiedView(
            applicationContext, 0, p_2.y(applicationContext), h_2::class.java, R.id.ad_view
        ) as h_2
        // The unit id comes from a string resource; the transparent background lets the layout
        // behind the banner show through.
        adView.setAdUnitId(adView.context.getString(R.string.bottom_banner_unit_id))
        adView.setBackgroundColor(Color.TRANSPARENT)

        val offlineCard = (p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__offline_view, null, false) as MaterialCardView

        val toolbar = createToolbar()

        tabLayout = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__material_tab_layout, null, false) as TabLayout).apply {
            // 14 dp top and bottom; left and right keep their inflated padding.
            val verticalPadding = (14 * context.resources.displayMetrics.density).toInt()
            setPadding(
                paddingLeft,
                verticalPadding,
                paddingRight,
                verticalPadding
            )
        }

        viewPager = ViewPager2(p_2.C(ctx, 0)).apply {
            id = -1
            // With swiping off, pages change only when code sets the current item.
            isUserInputEnabled = false
        }

        fab = createFab()

        val layout = createConstraintLayout(p_2.C(ctx, 0), -1)
        // The banner spans both parent edges and is pinned to the bottom. These params go to
        // addViewAndResolveContext with layout and adView, and what that call returns becomes the
        // first argument of createCoordinatorLayout.
        val adParams = AppHelper.createConstraintLayoutParams(layout, MATCH_CONSTRAINT, WRAP_CONTENT).apply {
            leftToLeft = PARENT_ID
            rightToRight = PARENT_ID
            bottomToBottom = PARENT_ID
        }
        val coordinatorLayout = createCoordinatorLayout(
            addViewAndResolveContext(adParams, layout, adView, adParams, "context", 0), null, -1
        )

        val appBar = createAppBar()
        appBar.addView(
            toolbar,
            AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // Scroll moves the toolbar off with the content, enter-always brings it back as
                // soon as scrolling reverses, and snap leaves it either fully shown or fully
                // hidden.
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            })
        appBar.addView(
            tabLayout,
            AppBarLayout.LayoutParams(
                MATCH_PARENT,
                MiscUtils.getThemeDimensionPixelSize(
                    appBar.context,
                    com.karumi.dexter.R.attr.actionBarSize
                )
            ).apply {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            })

        coordinatorLayout.addView(appBar, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.NO_GRAVITY
        })
        coordinatorLayout.addView(viewPager, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            gravity = Gravity.NO_GRAVITY
            // ScrollingViewBehavior places the pager below the app bar and lets the pager's
            // scrolling drive the app bar's scroll flags.
            behavior = AppBarLayout.ScrollingViewBehavior()
        })
        coordinatorLayout.addView(fab, CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            // 16 dp on every side, which is 48 px at density 3.0.
            val margin = (16 * coordinatorLayout.context.resources.displayMetrics.density).toInt()
            leftMargin = margin
            topMargin = margin
            rightMargin = margin
            bottomMargin = margin
        })

        layout.addView(
            coordinatorLayout,
            AppHelper.createConstraintLayoutParams(layout, MATCH_CONSTRAINT, MATCH_CONSTRAINT).apply {
                leftToLeft = PARENT_ID
                topToTop = PARENT_ID
                rightToRight = PARENT_ID
                // The coordinator fills the parent down to the banner's top, so the ad never
                // covers the pager or the fab.
                bottomToTop = ConstraintIdFactory.viewId(adView)
                validate()
            })

        // The offline card sits centered right above the banner
        layout.addView(
            offlineCard,
            AppHelper.createConstraintLayoutParams(layout, WRAP_CONTENT, WRAP_CONTENT).apply {
                // Start and end constraints to the parent center the card horizontally. Because it
                // is added after the coordinator, it is drawn on top of it.
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                bottomToTop = ConstraintIdFactory.viewId(adView)
                val margin = (8 * layout.context.resources.displayMetrics.density).toInt()
                leftMargin = margin
                topMargin = margin
                rightMargin = margin
                bottomMargin = margin
                validate()
            })

        // root is assigned last, once every child is attached.
        root = layout
    }

}
