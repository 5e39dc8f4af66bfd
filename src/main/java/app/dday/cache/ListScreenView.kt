/*
 * Builds a list screen entirely in code and exposes its recycler, floating action button and
 * loading card to callers. The root ConstraintLayout holds a banner ad pinned to the bottom, a
 * CoordinatorLayout filling the space above it, and an offline card resting just above the ad.
 * Inside the coordinator, an app bar with a fixed toolbar sits over a FrameLayout. That
 * FrameLayout stacks the recycler, a semi-transparent card with a centered progress bar, and the
 * button in the bottom-end corner. All construction happens in the constructor, so every field is
 * set once it returns.
 */
package app.dday.cache

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import com.google.android.gms.ads.AdView as h_2
import app.decoration.ItemDecorationFactory
import app.extensions.createAppBar
import app.extensions.createFab
import app.extensions.createToolbar
import ids.ConstraintIdFactory
import ui3.Screen
import app.widget.createStyledView
import androidx.activity.ViewDslHelpers
import app.util.AppHelper
import app.dalnenor.addAppBarAndResolveContext
import app.dalnenor.addViewAndResolveContext
import app.dalnenor.createConstraintLayout
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView

class ListScreenView(ctx: Context) : Screen {

    override val context: Context = ctx

    /**
     * These views are plain fields for callers and are assigned exactly once in the constructor.
     */
    @JvmField val recyclerView: RecyclerView
    @JvmField val fab: FloatingActionButton
    @JvmField val card: MaterialCardView

    override val root: View

    init {
        // This falls back to ctx when no application context is returned. Only the ad view is
        // created against this context, and the other views use ctx.
        val safeContext = ctx.applicationContext ?: ctx
        val viewInflater = p_2.y(safeContext)

        val adView = createIdentifiedView(safeContext, 0, viewInflater, h_2::class.java, R.id.ad_view).apply {
            // The ad unit id is read from string resources through the ad view's own context.
            setAdUnitId(this.context.getString(R.string.bottom_banner_unit_id))
            setBackgroundColor(Color.TRANSPARENT)
        }

        // The card is inflated with no parent and attachToRoot false, so its layout params come
        // from the addView call near the end.
        val offlineCard = (p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.__offline_view, null, false) as MaterialCardView

        val toolbar = createToolbar()

        val appBar = createAppBar()

        val resolvedContext = appBar.context
        val attr = com.karumi.dexter.R.attr.actionBarSize
        // The toolbar height is the actionBarSize attribute, resolved in the app bar's context as
        // a pixel size.
        val size = ViewDslHelpers.styledDimenPxSize(resolvedContext, attr)
        val layoutParams = AppBarLayout.LayoutParams(MATCH_PARENT, size)
        // The no-scroll flag keeps the toolbar pinned while the list scrolls beneath it.
        val flags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        layoutParams.scrollFlags = flags
        appBar.addView(toolbar, layoutParams)

        val recyclerView = (p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView

        val layoutManager = LinearLayoutManagerWrapper(ctx)
        recyclerView.layoutManager = layoutManager

        recyclerView.isVerticalFadingEdgeEnabled = true
        val density = ctx.resources.displayMetrics.density
        // This is eight dp in pixels, truncated. For example, density 2.75 gives 22 px and density
        // 1.5 gives 12 px.
        val spacing = (density * 8).toInt()
        val builder = ItemDecorationFactory.Builder(ctx).apply {
            setSpacing(spacing)
            setEdgeOffset(0)
        }
        val factory = ItemDecorationFactory(builder)
        recyclerView.addItemDecoration(factory)
        this.recyclerView = recyclerView

        this.fab = createFab()

        val card = (p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.__material_card_view, null, false) as MaterialCardView

        card.apply {
            // The card is slightly see-through, square and borderless, so it reads as an overlay
            // on the list while loading.
            alpha = 0.9f
            setStrokeWidth(0)
            radius = 0f
            setCardBackgroundColor(p_2.i(this))
        }

        // Progress indicator centered inside the card
        val cardContext = card.context
        val layout = createFrameLayout(p_2.C(cardContext, 0), -1)
        val layoutContext = layout.context
        val progressFactory = p_2.y(layoutContext)
        val progressBar = createStyledView(layoutContext, 0, progressFactory, ProgressBar::class.java, null,
                android.R.attr.progressBarStyle, -1)
        layout.addView(progressBar, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER })
        card.addView(layout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                .apply { gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY })

        this.card = card

        val root = createConstraintLayout(p_2.C(ctx, 0), -1)

        root.apply {
            setBackgroundColor(p_2.i(this))
        }

        val constraintParams = AppHelper.createConstraintLayoutParams(root, MATCH_CONSTRAINT, WRAP_CONTENT)
        // Zero is the parent id here. With a MATCH_CONSTRAINT width and both sides tied to the
        // parent, the ad spans the full width and sits on the bottom edge.
        constraintParams.leftToLeft = 0
        constraintParams.rightToRight = 0
        constraintParams.bottomToBottom = 0

        // Adds the ad view to the root and creates the coordinator from the resulting context
        val coordinatorLayout = createCoordinatorLayout(
                addViewAndResolveContext(constraintParams, root, adView, constraintParams, "context", 0),
                null,
                -1
        )

        val appBarParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                .apply { gravity = Gravity.NO_GRAVITY }

        val frameLayout = createFrameLayout(
                addAppBarAndResolveContext(coordinatorLayout, appBar, appBarParams, "context", 0),
                -1
        )

        frameLayout.addView(recyclerView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                .apply { gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY })
        // The card is added after the recycler, so it draws above it and covers the list while it
        // is visible.
        frameLayout.addView(card, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                .apply { gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY })
        frameLayout.addView(fab, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.END or Gravity.BOTTOM
            // A 16 dp margin on every side keeps the button off the bottom-end corner. For
            // example, density 3 gives 48 px.
            val margin = (16 * frameLayout.context.resources.displayMetrics.density).toInt()
            leftMargin = margin
            topMargin = margin
            rightMargin = margin
            bottomMargin = margin
        })

        // ScrollingViewBehavior lays out the frame below the app bar inside the coordinator and
        // lets it respond to the app bar's scrolling.
        coordinatorLayout.addView(frameLayout, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                .apply { gravity = Gravity.NO_GRAVITY }
                .apply { behavior = AppBarLayout.ScrollingViewBehavior() })

        val constraintParams1 = AppHelper.createConstraintLayoutParams(root, MATCH_CONSTRAINT, MATCH_CONSTRAINT)
        constraintParams1.leftToLeft = 0
        constraintParams1.rightToRight = 0
        constraintParams1.topToTop = 0
        // The coordinator fills from the top of the root down to the top of the ad view, so the
        // list ends where the ad begins. This depends on the ad view having been added to root
        // first.
        constraintParams1.bottomToTop = ConstraintIdFactory.idOf(adView)
        // validate() applies the constraint values set above before the params are used in
        // addView.
        constraintParams1.validate()

        root.addView(coordinatorLayout, constraintParams1)

        val constraintParams2 = AppHelper.createConstraintLayoutParams(root, WRAP_CONTENT, WRAP_CONTENT)
        constraintParams2.startToStart = 0
        constraintParams2.endToEnd = 0
        // The offline card wraps its content, is centered horizontally and rests on top of the ad.
        // Its 8 dp margins are set just below.
        constraintParams2.bottomToTop = ConstraintIdFactory.idOf(adView)

        val isDensity = root.context.resources.displayMetrics.density
        val isMargin = (8 * isDensity).toInt()
        constraintParams2.leftMargin = isMargin
        constraintParams2.topMargin = isMargin
        constraintParams2.rightMargin = isMargin
        constraintParams2.bottomMargin = isMargin
        constraintParams2.validate()

        // The card is added after the coordinator, so it draws over the list and the button area
        // near the bottom.
        root.addView(offlineCard, constraintParams2)

        this.root = root
    }
}
