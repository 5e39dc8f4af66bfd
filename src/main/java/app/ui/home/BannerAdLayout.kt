/*
 * Builds in code a screen whose content area sits above a bottom banner ad. A ConstraintLayout
 * root holds three children: a CoordinatorLayout containing the toolbar's app bar, the list and a
 * progress card; an offline card; and the ad view pinned to the bottom. recyclerView and cardView
 * are exposed as properties next to root. All views are created once in init, and the ad view is
 * built first because the constraints of the other children refer to its id.
 */
package app.ui.home

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView as BannerAdView
import app.extensions.createAppBar
import app.extensions.createToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import ui3.Screen
import app.util.createConstraintLayoutParams
import app.dalnenor.createConstraintLayout
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.widget.createStyledView
import ids.existingOrNewId
import androidx.activity.ActivityColors
import splitties.views.dsl.core.inflate

class BannerAdLayout(ctx: Context) : Screen {
    override val context = ctx

    val recyclerView: RecyclerView
    val cardView: MaterialCardView
    override val root: View

    init {
        // The ad view is created from the application context when there is one, falling back to
        // ctx. Its ad unit id is still read through the screen's context.
        val appContext = ctx.applicationContext ?: ctx
        val adView = appContext.createIdentifiedView<BannerAdView>(R.id.ad_view) {
            adUnitId = context.getString(R.string.bottom_banner_unit_id)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val offlineView = ctx.inflate<MaterialCardView>(R.layout.__offline_view)
        val toolbar = createToolbar()
        recyclerView = ctx.inflate<RecyclerView>(R.layout.recyclerview_with_scrollbars).apply {
            layoutManager = LinearLayoutManagerWrapper(ctx)
            isVerticalFadingEdgeEnabled = true
            isFocusable = false
        }
        // The card is a flat, borderless, square-cornered overlay at 90% opacity in the activity's
        // background color. It holds a full-size frame with a progress spinner centered inside it.
        cardView = ctx.inflate<MaterialCardView>(R.layout.__material_card_view).apply {
            alpha = 0.9f
            strokeWidth = 0
            radius = 0f
            setCardBackgroundColor(ActivityColors.backgroundColor(this))
            val progressFrame = context.createFrameLayout().apply {
                addView(
                    context.createStyledView<ProgressBar>(android.R.attr.progressBarStyle),
                    FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER }
                )
            }
            // -1 leaves the frame's gravity unspecified
            addView(progressFrame, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { gravity = -1 })
        }
        root = ctx.createConstraintLayout().apply {
            setBackgroundColor(ActivityColors.backgroundColor(this))

            val coordinator = context.createCoordinatorLayout().apply {
                val appBar = this@BannerAdLayout.createAppBar().apply {
                    addView(toolbar, AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    })
                }
                addView(appBar, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = Gravity.NO_GRAVITY
                })
                // Both the list and the card use ScrollingViewBehavior, so each is placed below
                // the app bar in the same area. The card is added last, so it draws over the list.
                addView(recyclerView, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    gravity = Gravity.NO_GRAVITY
                    behavior = AppBarLayout.ScrollingViewBehavior()
                })
                addView(cardView, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    gravity = Gravity.NO_GRAVITY
                    behavior = AppBarLayout.ScrollingViewBehavior()
                })
            }
            // The coordinator spans the full width, from the top of the root down to the ad view's
            // top edge. MATCH_CONSTRAINT lets these constraints decide its size.
            addView(coordinator, createConstraintLayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT).apply {
                leftToLeft = PARENT_ID
                topToTop = PARENT_ID
                rightToRight = PARENT_ID
                bottomToTop = adView.existingOrNewId
                validate()
            })
            // The offline card wraps its content, is centered horizontally, and rests just above
            // the ad.
            addView(offlineView, createConstraintLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                bottomToTop = adView.existingOrNewId

                // Converts 8 dp to pixels for all four margins. For example, density 1.75 gives 14
                // px, and toInt() drops any fraction.
                val padding = (8 * context.resources.displayMetrics.density).toInt()
                leftMargin = padding
                topMargin = padding
                rightMargin = padding
                bottomMargin = padding
                validate()
            })
            // The ad fills the width and wraps its height at the bottom, so the coordinator above
            // loses exactly the ad's height.
            addView(adView, createConstraintLayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT).apply {
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                bottomToBottom = PARENT_ID
                validate()
            })
        }
    }
}
