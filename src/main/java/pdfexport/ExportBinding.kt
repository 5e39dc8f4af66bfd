/*
 * Builds the export screen's view tree in code, entirely within init, so root is complete once the
 * constructor returns. The root is a ConstraintLayout with a banner AdView pinned to the bottom.
 * Above the banner, a CoordinatorLayout holds an app bar (toolbar plus tab strip) over a
 * ViewPager2, and an inflated offline card floats just above the banner. tabLayout and viewPager
 * are exposed so a caller can attach tabs and pages. The pager ignores swipes, so pages change
 * only programmatically.
 */
package pdfexport

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import app.dalnenor.createConstraintLayout
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createIdentifiedView
import app.extensions.createAppBar
import app.extensions.createToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.briberix.www.parentingdiary.R
import com.google.android.gms.ads.AdView as h_2
import ids.ConstraintIdFactory
import app.ui.getThemeDimensionPixelSize
import ui3.Screen

class ExportBinding(
    override val ctx: Context,
) : Screen {
    override val root: View
    /**
     * Declared lateinit, but init always assigns it, so reading it after construction never
     * throws.
     */
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2

    override val context: Context get() = ctx

    init {
        // Falls back to ctx when applicationContext is null. Only the AdView is created on this
        // context; every other view uses p_2.C(ctx, 0).
        val appContext = ctx.applicationContext ?: ctx

        val adView = (createIdentifiedView(appContext, 0, p_2.y(appContext), h_2::class.java, R.id.ad_view) as h_2).apply {
            // Inside apply, context is the AdView's own context, so the ad unit id string is
            // resolved from appContext.
            setAdUnitId(context.getString(R.string.bottom_banner_unit_id))
            setBackgroundColor(Color.TRANSPARENT)
        }

        val offlineView = (p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__offline_view, null, false) as MaterialCardView

        val toolbar = createToolbar()

        tabLayout = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__material_tab_layout, null, false) as TabLayout).apply {
            // 14dp of padding above and below the tabs; for example, density 3.0 gives 42px on
            // each side.
            val verticalPadding = (14 * context.resources.displayMetrics.density).toInt()
            updatePadding(
                top = verticalPadding,
                bottom = verticalPadding
            )
        }

        viewPager = ViewPager2(p_2.C(ctx, 0)).apply {
            id = View.NO_ID
            // Swiping is switched off, so the page changes only through code such as
            // setCurrentItem.
            isUserInputEnabled = false
        }

        root = createConstraintLayout(p_2.C(ctx, 0), ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
            // The banner spans the bottom edge; the other children sit above it
            addView(
                adView,
                ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // A width of 0 with both side constraints stretches the banner from edge to
                    // edge.
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    validate()
                }
            )
            val coordinatorLayout = createCoordinatorLayout(p_2.C(context, 0), null, -1)
            val appBar = createAppBar()
            appBar.addView(toolbar, AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                AppBarLayout.LayoutParams.WRAP_CONTENT).apply {
                // A scrollFlags value of 0 keeps the toolbar fixed instead of letting it scroll
                // away with the pager content.
                scrollFlags = 0
            }
            )
            // The tab strip's height is the theme's actionBarSize, resolved to pixels from the app
            // bar's context.
            appBar.addView(tabLayout, AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                getThemeDimensionPixelSize(appBar.context, com.karumi.dexter.R.attr.actionBarSize)).apply {
                scrollFlags = 0
            }
            )
            coordinatorLayout.addView(appBar, CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = 0
            })
            coordinatorLayout.addView(viewPager, CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT).apply {
                gravity = 0
                // ScrollingViewBehavior places the pager below the AppBarLayout inside the
                // CoordinatorLayout. Without it, the pager would start at the top and sit under
                // the app bar.
                behavior = AppBarLayout.ScrollingViewBehavior()
            })
            addView(
                coordinatorLayout,
                ConstraintLayout.LayoutParams(0, 0).apply {
                    // A 0×0 size with all four sides constrained fills the root from its top down
                    // to the top of the banner, so the content never sits behind the ad.
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = ConstraintIdFactory.idOf(adView)
                    validate()
                }
            )

            // Added after the coordinator, so at equal elevation it draws on top. Its start and
            // end constraints centre it horizontally, and it rests above the banner.
            addView(
                offlineView,
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = ConstraintIdFactory.idOf(adView)
                    // An 8dp margin in pixels on every side. Vertically only bottomToTop is set,
                    // so in practice only the bottom margin moves it.
                    val margin = (8 * context.resources.displayMetrics.density).toInt()
                    leftMargin = margin
                    topMargin = margin
                    rightMargin = margin
                    bottomMargin = margin
                    validate()
                }
            )
        }

    }
}
