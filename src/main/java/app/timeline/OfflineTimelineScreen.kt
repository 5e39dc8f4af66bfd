/*
 * Builds, in code and all at once in the constructor, the view tree for a timeline screen that
 * works offline: a calendar header, a temperature chart with a list of records beneath it, an
 * empty-state panel with an offline warning, a loading overlay, a floating add button, an offline
 * notice card and a bottom banner ad. Every child view is created and configured first, and root
 * is assembled last, so each field is already set by the time it is placed. The public fields give
 * callers direct handles to the parts they fill or show and hide. Nothing here changes visibility
 * after construction: the empty-state panel starts GONE, while the timeline scroll and the loading
 * overlay start visible.
 */
package app.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarView
import app.ui.accentColor
import app.extensions.createAppBar
import app.extensions.createFab
import app.extensions.createToolbar
import app.ui.secondaryTextColor
import app.ui.surfaceColor
import app.ui.textColorPrimary
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import splitties.dimensions.dip
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.coordinatorlayout.coordinatorLayout
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.imageView
import splitties.views.dsl.core.inflate
import splitties.views.dsl.core.margin
import splitties.views.dsl.core.styledView
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.core.view
import splitties.views.existingOrNewId
import splitties.views.padding
import ui.TemperatureChartView

/**
 * Timeline screen layout: header, summary card and timeline list, an empty state with the
 * offline warning, a loading overlay, the FAB, the offline notice card and the bottom banner ad.
 */
class OfflineTimelineScreen(override val ctx: Context) : Ui, ui3.Screen {
    /**
     * Returns the same Context the screen was built with, so ctx and context always refer to one
     * object.
     */
    override val context: Context get() = ctx

    /**
     * Assigned only at the end of init, once every child below has been built.
     */
    override val root: ConstraintLayout

    @JvmField val headerView: CalendarView
    @JvmField val timelineList: RecyclerView
    @JvmField val summaryCard: TemperatureChartView
    /**
     * The only mutable handle; it is assigned from createFab() during init.
     */
    @JvmField var addButton: FloatingActionButton
    @JvmField val emptyStateScroll: NestedScrollView
    @JvmField val offlineWarningText: TextView
    @JvmField val loadingCard: MaterialCardView
    @JvmField val timelineScroll: NestedScrollView

    init {
        // Create the AdView
        val adView = (ctx.applicationContext ?: ctx).view<AdView>(R.id.ad_view) {
            // The ad unit id is read through the view's own context, which is the application
            // context chosen on the line above.
            adUnitId = this.context.getString(R.string.bottom_banner_unit_id)
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Offline notice card
        val offlineDialogView = ctx.inflate<MaterialCardView>(R.layout.__offline_view)

        // Initialize UI views
        val toolbar = createToolbar()
        // The header starts with NO_ID. When existingOrNewId is first read further down, it
        // generates an id, and that same id is returned to all three siblings that hang below the
        // header.
        headerView = CalendarView(ctx).apply { id = View.NO_ID }
        summaryCard = TemperatureChartView(ctx)
        timelineList = ctx.inflate<RecyclerView>(R.layout.recyclerview_with_scrollbars)

        // Setup RecyclerView
        timelineList.apply {
            layoutManager = LinearLayoutManagerWrapper(ctx)
            // The outer NestedScrollView does the scrolling. With WRAP_CONTENT height, the list is
            // measured to its full content height inside that scroll view.
            isNestedScrollingEnabled = false

            // Keeps the padding that came from the inflated layout and replaces only the bottom,
            // with 8dp.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                dip(8),
            )

            // Together with the next line, this lets items and their shadows draw into the 8dp
            // bottom padding instead of being clipped at it.
            clipToPadding = false
            clipChildren = false
        }

        // Setup temperature chart summary card and timeline list
        val swipeContainer = ctx.verticalLayout {
            // The accent background shows through the 4dp top margin of the surface-colored
            // records block, which draws a thin accent strip between the chart and the records.
            setBackgroundColor(accentColor)

            addView(
                summaryCard,
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            )

            // The records block is the "timeline" heading followed by the list, on a
            // surface-colored background.
            val recordsLayout = verticalLayout {
                setBackgroundColor(surfaceColor)

                addView(
                    textView {
                        TextViewCompat.setTextAppearance(
                            this,
                            R.style.TextAppearance_MaterialComponents_Body1
                        )

                        setTextColor(textColorPrimary)
                        isAllCaps = true
                        text = context.getText(R.string.timeline)
                    },
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        // The heading is inset 12dp from each side and sits 24dp below the chart
                        // strip.
                        topMargin = dip(24)

                        rightMargin = dip(12)
                        leftMargin = dip(12)
                    }
                )

                addView(
                    timelineList,
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                )
            }

            addView(
                recordsLayout,
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = dip(4)
                }
            )
        }

        // The chart and the records scroll together as one unit, and the fading edge dims the
        // content at the top and bottom while it scrolls.
        timelineScroll = ctx.view(::NestedScrollView) {
            addView(
                swipeContainer,
                FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                }
            )

            isVerticalFadingEdgeEnabled = true
        }

        // Setup empty state UI
        offlineWarningText = ctx.textView {
            // A fixed id, unlike the header and the empty-state scroll, which start with NO_ID.
            id = R.id.offline_view_warning_message_text_view

            setPadding(
                paddingLeft,
                dip(8),
                paddingRight,
                paddingBottom,
            )

            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.colorError))
            // TextView.textSize is in sp, so this is 12sp.
            textSize = 12f

            setText(R.string.error_msg_offline_mode)
        }

        // fillViewport stretches the inner column to the viewport's height, which lets its CENTER
        // gravity center the content vertically. Being clickable and focusable, the panel consumes
        // touches, so while it is visible they do not reach the timeline drawn beneath it.
        emptyStateScroll = NestedScrollView(ctx).apply {
            id = View.NO_ID
            isFillViewport = true
            isClickable = true
            isFocusable = true
            visibility = View.GONE
        }.apply {
            addView(
                verticalLayout {
                    setBackgroundColor(surfaceColor)

                    gravity = Gravity.CENTER

                    // Sets all four sides to 16dp first. The next line then replaces only the
                    // bottom with 72dp; in the reverse order, the 16dp would overwrite the 72dp.
                    padding = dip(16)
                    setPadding(paddingLeft, paddingTop, paddingRight, dip(72))

                    addView(
                        imageView {
                            setImageResource(R.drawable.ic_body_temperature_100)
                            // Tints the temperature icon with the theme accent color.
                            imageTintList = ColorStateList.valueOf(accentColor)
                        },
                        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    )

                    addView(
                        textView {
                            TextViewCompat.setTextAppearance(
                                this,
                                R.style.TextAppearance_MaterialComponents_Body1
                            )

                            setPadding(
                                paddingLeft,
                                dip(24),
                                paddingRight,
                                paddingBottom,
                            )

                            gravity = Gravity.CENTER
                            setTextColor(secondaryTextColor)
                            setLineSpacing(0f, 1.1f)
                            setText(R.string.msg_no_records_in_export)
                        },
                        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    )

                    // The same TextView instance that is kept in offlineWarningText, placed under
                    // the no-records message.
                    addView(
                        offlineWarningText,
                        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT),
                    )
                },
                FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                }
            )
        }

        // Loading overlay with a centered progress bar
        loadingCard = ctx.inflate<MaterialCardView>(R.layout.__material_card_view).apply {
            alpha = 0.9f
            strokeWidth = 0
            radius = 0f
        }.apply {
            setCardBackgroundColor(surfaceColor)

            addView(
                frameLayout {
                    // The ProgressBar is built with the platform progressBarStyle attribute and
                    // centered inside a frame that fills the card.
                    addView(
                        context.styledView<ProgressBar>(styleAttr = android.R.attr.progressBarStyle),
                        FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            gravity = Gravity.CENTER
                        }
                    )
                },
                FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                }
            )
        }

        // Create FAB
        addButton = createFab()

        // Build the layout hierarchy
        root = ctx.constraintLayout {
            // The root stacks three children: the coordinator, which fills everything above the
            // ad; the offline card, which floats just above the ad; and the ad, pinned to the
            // bottom.
            addView(
                coordinatorLayout {
                    // Create the AppBarLayout
                    val appBar = createAppBar()
                    appBar.addView(
                        toolbar,
                        AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            // The toolbar scrolls off with the content, comes back as soon as
                            // scrolling reverses, and snaps to fully shown or fully hidden.
                            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                        }
                    )

                    addView(
                        appBar,
                        CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            gravity = Gravity.NO_GRAVITY
                        }
                    )

                    // The header, the timeline, the empty state and the loading overlay all share
                    // the same area under the header. Later views draw on top, so the loading card
                    // covers both scroll panels.
                    addView(
                        constraintLayout {
                            addView(
                                headerView,
                                lParams(MATCH_CONSTRAINT, WRAP_CONTENT) {
                                    // The header spans the full width between parent edges and
                                    // sits 12dp below the top of the content area.
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    topMargin = dip(12)

                                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                }
                            )

                            addView(
                                timelineScroll,
                                lParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT) {
                                    // Starts 12dp under the header and fills the rest of the
                                    // content area down to its bottom.
                                    topToBottom = headerView.existingOrNewId
                                    topMargin = dip(12)

                                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                }
                            )

                            addView(
                                emptyStateScroll,
                                lParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT) {
                                    // No top margin here, so the empty-state panel starts 12dp
                                    // higher than the timeline and the loading card and covers the
                                    // gap between them and the header.
                                    topToBottom = headerView.existingOrNewId

                                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                }
                            )

                            addView(
                                loadingCard,
                                lParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT) {
                                    topToBottom = headerView.existingOrNewId
                                    topMargin = dip(12)

                                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                }
                            )
                        },
                        CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                            gravity = Gravity.NO_GRAVITY
                            // ScrollingViewBehavior places this content below the app bar and
                            // moves it as the app bar scrolls. It reacts to nested scrolling from
                            // the NestedScrollView children.
                            behavior = AppBarLayout.ScrollingViewBehavior()
                        }
                    )

                    addView(
                        addButton,
                        CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            // Pinned to the bottom-end corner of the coordinator, 16dp from both
                            // edges, so it stays above the ad rather than over it.
                            gravity = Gravity.BOTTOM or Gravity.END
                            margin = dip(16)
                        }
                    )
                },
                lParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    // The coordinator's bottom is tied to the ad's top. For example, if the banner
                    // wraps to 50dp, the content ends 50dp above the bottom of the screen.
                    bottomToTop = adView.existingOrNewId
                }
            )

            // Added after the coordinator, so the card draws over the content and the FAB. Its
            // initial visibility comes from the inflated layout.
            addView(
                offlineDialogView,
                lParams(WRAP_CONTENT, WRAP_CONTENT) {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // Anchored just above the banner, centered horizontally, with an 8dp margin.
                    bottomToTop = adView.existingOrNewId
                    margin = dip(8)
                },
            )

            // Added last, although the earlier siblings already refer to its id. ConstraintLayout
            // resolves sibling ids at layout time, so this order is fine.
            addView(
                adView,
                lParams(MATCH_CONSTRAINT, WRAP_CONTENT) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
        }

    }
}
