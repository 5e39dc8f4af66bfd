/*
 * Builds a tabbed screen in code, with a banner ad pinned to the bottom of a constraint root and a
 * coordinator layout filling the space above it. The coordinator holds an app bar, made of a
 * toolbar and a tab bar, and a ViewPager2 below it whose scrolling moves the toolbar. All views
 * are created in init. toolbar, appBarLayout, tabLayout and viewPager stay exposed so callers can
 * attach menus, adapters and tab mediators.
 */
package app.ui.tabs

import com.google.android.gms.ads.AdView as BannerAdView
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import app.extensions.createAppBar
import app.extensions.createToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.briberix.www.parentingdiary.R
import ids.ConstraintIdFactory
import app.util.constraintLayoutParams
import app.ui.getThemeDimensionPixelSize
import app.ui.backgroundColor
import app.ui.themedContext
import app.ui.themedInflater
import ui3.Screen
import app.dalnenor.createConstraintLayout
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createIdentifiedView

class TabScreen(override val context: Context) : Screen
{
    override val root:View
    val toolbar:Toolbar
    val appBarLayout:AppBarLayout
    val viewPager: ViewPager2
    val tabLayout:TabLayout

    init
    {
        // The ad view uses the application context when there is one, falling back to the given
        // context.
        val ctx = context.applicationContext ?: context
        val bottomBanner = ctx.createIdentifiedView<BannerAdView>(R.id.ad_view) {
            apply {
                adUnitId = context.getString(R.string.bottom_banner_unit_id)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
        toolbar = createToolbar()
        tabLayout = context.themedInflater.inflate(R.layout.__material_tab_layout, null, false) as TabLayout
        // Converts 14dp to pixels, truncated, e.g. density 2 gives 28px of top and bottom padding
        // while the layout's side padding is kept.
        val padding = (14 * tabLayout.context.resources.displayMetrics.density).toInt()
        tabLayout.apply {
            setPadding(paddingLeft, padding, paddingRight, padding)
        }
        appBarLayout = createAppBar().apply {
            clipChildren = false
            addView(toolbar, AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // The toolbar hides as the pager scrolls up, reappears on any downward scroll, and
                // snaps to fully shown or fully hidden.
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            })
            addView(tabLayout, AppBarLayout.LayoutParams(MATCH_PARENT,
                getThemeDimensionPixelSize(context, com.karumi.dexter.R.attr.actionBarSize)
            ).apply {
                scrollFlags = 0
            })
        }
        viewPager = ViewPager2(context.themedContext).apply {
            id = View.NO_ID
            isUserInputEnabled = true
        }

        root = context.createConstraintLayout  {
            setBackgroundColor(backgroundColor)
            // The banner is added before the coordinator, and since constraints resolve by id at
            // layout time, this order only affects drawing order.
            addView(bottomBanner, constraintLayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT) {
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                bottomToBottom = PARENT_ID
            })
            val view = createCoordinatorLayout(-1, null) {
                //Appbar
                addView(appBarLayout, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = Gravity.NO_GRAVITY
                })
                //Content
                addView(viewPager, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply{
                    // ScrollingViewBehavior places the pager under the app bar and drives the
                    // toolbar's scroll flags from the pager's nested scrolling.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                    gravity = Gravity.NO_GRAVITY
                })

            }
            // With MATCH_CONSTRAINT on both axes, these anchors fill the width of the parent and
            // run from the top of the parent down to the top of the banner.
            addView(view, constraintLayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT) {
                leftToLeft = PARENT_ID
                topToTop = PARENT_ID
                rightToRight = PARENT_ID
                bottomToTop = ConstraintIdFactory.existingOrNewId(bottomBanner)
            })

        }
    }
}
