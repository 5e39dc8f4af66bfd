/*
 * Builds, in code, a list screen that stacks a RecyclerView, a hidden empty-state panel and a
 * translucent progress overlay in the same CoordinatorLayout area under a toolbar, with a floating
 * add button at the bottom end. A root ConstraintLayout anchors an ad banner to the bottom,
 * stretches the coordinator down to the banner's top, and floats an inflated notice card just
 * above the banner. Nothing here toggles visibility or sets listeners; the exposed fields let a
 * caller switch between the list, the empty panel and the spinner. Where views overlap, the ones
 * added later draw over the earlier ones.
 */
package app.share

import com.google.android.gms.ads.AdView
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.iconColor
import app.ui.secondaryTextColor
import app.ui.surfaceColor
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import app.extensions.createAppBar
import app.extensions.createFab
import app.extensions.createToolbar
import splitties.dimensions.dip
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.coordinatorlayout.coordinatorLayout
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.imageView
import splitties.views.dsl.core.inflate
import splitties.views.dsl.core.styles.styledView
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.core.view
import splitties.views.existingOrNewId
import splitties.views.topPadding
import ui3.Screen

class OfflineScreen(ctx: Context) : Screen {

    override val context: Context = ctx

    override val root: View

    @JvmField val recyclerView: RecyclerView
    @JvmField val offlineMessageView: TextView
    @JvmField val offlineContainer: LinearLayout
    @JvmField val progressCard: MaterialCardView
    /**
     * Although this is a var, the button placed in the layout is the one created in init.
     * Assigning a different button to this field later does not change what the layout shows.
     */
    @JvmField var addButton: FloatingActionButton

    init {
        // The banner prefers the application context when one is available
        val contentView = (ctx.applicationContext ?: ctx).view<AdView>(R.id.ad_view) {
            setAdUnitId(context.getString(R.string.bottom_banner_unit_id))
            setBackgroundColor(0)
        }

        // Inflated without a parent, and its visibility is not changed here. It is placed over the
        // bottom of the list area further down.
        val offlineView = ctx.inflate<MaterialCardView>(R.layout.__offline_view)

        val toolbar = createToolbar()

        recyclerView = ctx.inflate<RecyclerView>(R.layout.recyclerview_with_scrollbars).apply {
            // Turning off clipToPadding and clipChildren lets items draw into the padding and past
            // their own bounds instead of being cut off at the edges.
            layoutManager = LinearLayoutManagerWrapper(ctx)
            clipToPadding = false
            clipChildren = false
        }

        // Carries a fixed id and the error color. It lives inside offlineContainer, so it can only
        // appear when that panel is visible.
        offlineMessageView = ctx.textView {
            id = R.id.offline_view_warning_message_text_view
            topPadding = dip(8)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.colorError))
            textSize = 12f
            setText(R.string.error_msg_offline_mode)
        }

        offlineContainer = ctx.verticalLayout {
            // Starts GONE. Once made visible, it covers the RecyclerView, because both fill the
            // same region and this panel is added later.
            visibility = View.GONE
            gravity = Gravity.CENTER
            setBackgroundColor(surfaceColor())
            dip(16).let {
                this.setPadding(it, it, it, it)
            }

            addView(imageView {
                setImageResource(R.drawable.ic_share_100)
                imageTintList = ColorStateList.valueOf(iconColor())
            }, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

            addView(textView {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body1)
                topPadding = dip(24)
                gravity = Gravity.CENTER
                setTextColor(secondaryTextColor())
                setLineSpacing(0f, 1.1f)
                setText(R.string.msg_share_empty)
            }, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

            addView(offlineMessageView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }

        // Left visible as built. At 0.9 alpha, with no stroke or corner radius, it mostly hides
        // whatever lies beneath while the centered spinner shows. It is added after the list and
        // the empty panel, so it sits on top of both.
        progressCard = ctx.inflate<MaterialCardView>(R.layout.__material_card_view).apply {
            alpha = .9f
            strokeWidth = 0
            radius = 0f
            setCardBackgroundColor(surfaceColor())
            addView(frameLayout {
                addView(
                    context.styledView<ProgressBar>(styleAttr = android.R.attr.progressBarStyle),
                    FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    }
                )
            }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = -1
            })
        }

        addButton = createFab()

        root = ctx.constraintLayout {
            isFocusableInTouchMode = true

            addView(coordinatorLayout {
                val appBar = createAppBar()
                appBar.addView(toolbar, AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                })
                addView(appBar, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = Gravity.NO_GRAVITY
                })

                // The list, the empty panel and the progress card all use ScrollingViewBehavior,
                // so each is laid out below the app bar and they fill the same region.
                addView(recyclerView, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    gravity = Gravity.NO_GRAVITY
                    behavior = AppBarLayout.ScrollingViewBehavior()
                })

                addView(offlineContainer, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    gravity = Gravity.NO_GRAVITY
                    behavior = AppBarLayout.ScrollingViewBehavior()
                })

                addView(progressCard, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    gravity = Gravity.NO_GRAVITY
                    behavior = AppBarLayout.ScrollingViewBehavior()
                })

                addView(addButton, CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    // Placed in the bottom-end corner with 16dp on every side. Being added last in
                    // the coordinator, it draws above the list and both overlays.
                    gravity = Gravity.BOTTOM or Gravity.END
                    dip(16).let {
                        leftMargin = it
                        topMargin = it
                        rightMargin = it
                        bottomMargin = it
                    }
                })
            }, ConstraintLayout.LayoutParams(0, 0).apply {
                // Fills from the top down to the banner's top edge. This works even though the
                // banner is added later, because constraints resolve by id at layout time, and
                // existingOrNewId returns the ad_view id the banner was given.
                leftToLeft = PARENT_ID
                topToTop = PARENT_ID
                rightToRight = PARENT_ID
                bottomToTop = contentView.existingOrNewId
                validate()
            })

            // The offline notice floats just above the banner
            addView(offlineView, ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // The start and end constraints center the card horizontally. Because it is added
                // after the coordinator, it draws over the bottom of the list area, and the 8dp
                // margins keep it clear of the banner and the screen sides.
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                bottomToTop = contentView.existingOrNewId
                dip(8).let {
                    leftMargin = it
                    topMargin = it
                    rightMargin = it
                    bottomMargin = it
                }
                validate()
            })

            // Added last, but still anchored to the bottom edge at full width. The two views above
            // already refer to it by its id.
            addView(contentView, ConstraintLayout.LayoutParams(0, WRAP_CONTENT).apply {
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                bottomToBottom = PARENT_ID
                validate()
            })
        }
    }
}
