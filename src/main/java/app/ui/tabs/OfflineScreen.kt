/*
 * Builds the offline tab screen's view tree in code, all inside init. A constraint root holds a
 * coordinator layout, an offline notice card and a banner ad pinned to the bottom. The coordinator
 * holds an app bar, a ViewPager2 that scrolls beneath it, and an extended FAB at the bottom end.
 * The coordinator and the card are both anchored to the banner's top edge, so neither sits behind
 * the ad. tabLayout, viewPager and legendButton are exposed for callers to wire up, since no
 * adapter or click handler is set here.
 */
package app.ui.tabs

import com.google.android.gms.ads.AdView as BannerAdView
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import app.extensions.createAppBar
import app.extensions.createToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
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

class OfflineScreen(override val context: Context) : Screen
{
    override val root:View
    @JvmField val tabLayout:TabLayout
    @JvmField var viewPager:ViewPager2
    @JvmField val legendButton:ExtendedFloatingActionButton

    init
    {
        // The ad view is built on the application context when there is one, otherwise on the
        // given context.
        val ctx = context.applicationContext ?: context
        val bottomBanner = ctx.createIdentifiedView<BannerAdView>(R.id.ad_view) {
            apply {
                adUnitId = context.getString(R.string.bottom_banner_unit_id)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Inflated with no parent and not attached, so its layout params come from the addView
        // call further down.
        val offlineView = context.themedInflater.inflate(R.layout.__offline_view, null, false) as MaterialCardView
        val toolbar = createToolbar()
        tabLayout = context.themedInflater.inflate(R.layout.__material_tab_layout, null, false) as TabLayout
        // Converts 14dp to pixels and truncates, e.g. density 2.625 gives 36.75, stored as 36.
        val padding = (14 * tabLayout.context.resources.displayMetrics.density).toInt()
        tabLayout.apply {
            // Keeps the horizontal padding from the layout and replaces only the top and bottom
            // padding.
            setPadding(paddingLeft, padding, paddingRight, padding)
        }
        viewPager = ViewPager2(context.themedContext).apply {
            id = View.NO_ID
            isUserInputEnabled = true
        }
        legendButton = context.themedInflater.inflate(R.layout.__extended_floating_action_button, null, false) as ExtendedFloatingActionButton
        legendButton.apply {
            text = context.resources.getString(R.string.legend)
        }
        root = context.createConstraintLayout  {
            setBackgroundColor(backgroundColor)
            val view = createCoordinatorLayout(-1, null) {
                //Appbar
                val appBar = createAppBar().apply {
                    clipChildren = false
                    addView(toolbar, AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        // The toolbar scrolls off as the content scrolls up, comes back on any
                        // downward scroll, and snaps fully shown or fully hidden.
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
                addView(appBar, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = Gravity.NO_GRAVITY
                })
                //Content
                addView(viewPager, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply{
                    // ScrollingViewBehavior lays the pager out below the app bar and feeds its
                    // nested scrolls into the app bar's scroll flags.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                    gravity = Gravity.NO_GRAVITY
                })

                //FAB
                val fabParams = CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    // A 16dp margin on every side, e.g. 48px at density 3, keeps the FAB clear of
                    // the screen corner.
                    val margin = (16 * context.resources.displayMetrics.density).toInt()
                    leftMargin = margin
                    topMargin = margin
                    rightMargin = margin
                    bottomMargin = margin
                }
                addView(legendButton, fabParams)
            }
            // MATCH_CONSTRAINT with these anchors stretches the coordinator from the top of the
            // parent down to the top edge of the banner.
            addView(view, constraintLayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT) {
                leftToLeft = PARENT_ID
                topToTop = PARENT_ID
                rightToRight = PARENT_ID
                bottomToTop = ConstraintIdFactory.existingOrNewId(bottomBanner)
            })
            // The card is added after the coordinator, so it draws over the pager, centered
            // horizontally at its wrapped width and resting 8dp above the banner.
            addView(offlineView, constraintLayoutParams(WRAP_CONTENT, WRAP_CONTENT) {
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                bottomToTop = ConstraintIdFactory.existingOrNewId(bottomBanner)
                val margin = (8 * context.resources.displayMetrics.density).toInt()
                leftMargin = margin
                topMargin = margin
                rightMargin = margin
                bottomMargin = margin
            })

            // The banner is added last, yet the earlier constraints can still point at it because
            // ConstraintLayout resolves sibling ids at layout time.
            addView(bottomBanner, constraintLayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT) {
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                bottomToBottom = PARENT_ID
            })

        }
    }
}
