/*
 * Builds a settings screen entirely in code when the object is constructed, then exposes its
 * interactive widgets as properties so other code can fill them and read them back. The
 * constructor first creates the standalone widgets and then assembles them into one tree under
 * rootLayout, which is returned as the screen's root. That tree puts a banner at the bottom edge
 * and fills the space above it with an app bar, a vertically scrolling settings column and a save
 * button pinned to the bottom. Two optional sections depend on a mode value that is read while the
 * tree is built. As a result, the layout is fixed for the life of the instance, and a later change
 * to the mode needs a new instance.
 */
package app.settings.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup
import buttons.SaveButton
import inputbutton.MiveVoView
import app.calendar.MaxLineWidthEditText
import app.extensions.createAppBar
import app.extensions.createDivider
import app.extensions.createSaveButton
import app.extensions.createToolbar
import app.locale.SelectedUidHolder
import app.prefs.SelectedUidPrefs
import splitties.dimensions.dip
import splitties.resources.styledDimenPxSize
import splitties.resources.styledDrawable
import splitties.views.dsl.constraintlayout.verticalGuideline
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.view
import splitties.views.existingOrNewId
import ui3.Screen

/**
 * Every property is a val assigned exactly once in init. Fields that the assembly step reads, such
 * as adBanner and the pickers, must therefore be assigned before rootLayout is built, and
 * rootLayout must come last.
 */
class RecordListView(override val ctx: Context) : Ui, Screen {
    /**
     * Forwards to the constructor context, so the Ui context and ctx are always the same object.
     */
    override val context: Context get() = ctx
    val appBar: AppBarLayout
    /**
     * Always created, but it is attached to the tree only in mode 2. Outside that mode, callers
     * can still configure it, but it is never shown.
     */
    val dragList: MiveVoView
    /**
     * Always created, but it is attached only in mode 2. It is inflated from a layout resource
     * rather than built with the DSL.
     */
    val recyclerView: RecyclerView
    val feedingPicker: SegmentedButtonGroup
    val breastPumpingPicker: SegmentedButtonGroup
    val defaultPicker: SegmentedButtonGroup
    /**
     * Holds exactly four fields. Indices 0 and 1 form the first row, and indices 2 and 3 form the
     * second row, left to right.
     */
    val timelineViews: ArrayList<TextView>
    val rootLayout: ConstraintLayout
    val adBanner: AdView
    val saveButton: SaveButton

    /**
     * The getter returns the same rootLayout instance on every call, so the tree is built once per
     * object.
     */
    override val root
        get() = rootLayout

    init {
        // The banner uses the application context when one is available
        adBanner = (ctx.applicationContext ?: ctx).view<AdView>(R.id.ad_view) {
            // The unit id comes from a string resource. The transparent background lets whatever
            // sits behind the banner show through when the banner draws nothing.
            adUnitId = context.getString(R.string.bottom_banner_unit_id)
            setBackgroundColor(Color.TRANSPARENT)
        }
        // The toolbar is kept only as a local. After this step it can be reached only as a child
        // of appBar.
        val toolbar: Toolbar = createToolbar()
        appBar = createAppBar().apply {
            addView(
                toolbar,
                AppBarLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.styledDimenPxSize(R.attr.actionBarSize)
                ).apply {
                    // Zero scroll flags keep the toolbar pinned instead of scrolling away, even
                    // though the content below uses a scrolling behavior linked to the app bar.
                    scrollFlags = 0
                }
            )
        }
        timelineViews = ArrayList()
        // The range 0..3 is inclusive, so it produces exactly four fields, matching the four
        // indices used when the rows are built.
        for (i in 0..3) {
            timelineViews.add(
                MaxLineWidthEditText(ctx).apply {
                    // With no id, the framework's per-id view state saving skips these fields. Any
                    // text they show must be restored by the code that sets it.
                    id = TextView.NO_ID
                    TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)
                    gravity = Gravity.CENTER_VERTICAL
                    // OR-ing the underline flag into the existing flags keeps any paint flags
                    // already set, instead of replacing them.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // The ripple background is resolved from a theme attribute, so its look
                    // depends on the theme of the context passed in.
                    background = context.styledDrawable(R.attr.selectableItemBackground)
                    compoundDrawablePadding = dip(8)
                    // The indicator icon goes in the end slot only, with 8dp between the text and
                    // the icon.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_picker_indicator_20, 0)
                    // The icon tint and the text color below both come from the same call on this
                    // view, so the icon and the text always match.
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ColorStateList.valueOf(
                            androidx.activity.p_2.m(this)
                        )
                    )
                    setTextColor(androidx.activity.p_2.m(this))
                    // A single 6dp value is computed once and applied to all four sides, which
                    // enlarges the touch area around the text.
                    dip(6).let { padding ->
                        setPadding(padding, padding, padding, padding)
                    }
                }
            )
        }
        // Marked draggable so its entries can be reordered by the user.
        dragList = MiveVoView(
            ctx,
            false
        ).apply {
            draggable = true
        }
        // The three pickers are built the same way, each with the same two-entry
        // ascending/descending list and the same selection mode. They differ only in their title.
        feedingPicker = SegmentedButtonGroup(ctx).apply {
            setTitle(R.string.feeding)
            populateButtons(
                0,
                listOf(
                    R.string.ascending,
                    R.string.descending
                ),
                SegmentedButtonGroup.SelectionMode.FIX
            )
        }
        breastPumpingPicker = SegmentedButtonGroup(ctx).apply {
            setTitle(R.string.breast_pumping)
            populateButtons(
                0,
                listOf(
                    R.string.ascending,
                    R.string.descending
                ),
                SegmentedButtonGroup.SelectionMode.FIX
            )
        }
        defaultPicker = SegmentedButtonGroup(ctx).apply {
            // The default picker uses the app name string as its title.
            setTitle(R.string.app_name)
            populateButtons(
                0,
                listOf(
                    R.string.ascending,
                    R.string.descending
                ),
                SegmentedButtonGroup.SelectionMode.FIX
            )
        }
        // The layout is inflated with no parent and without attaching. Its root layout params are
        // therefore not applied, and the LinearLayout params given when it is added later take
        // their place. The cast requires the layout's root element to be a RecyclerView; otherwise
        // construction throws.
        recyclerView = (
            (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView
            ).apply {
            layoutManager = LinearLayoutManagerWrapper(ctx)
            // Nested scrolling is off, so the outer NestedScrollView does all the scrolling and
            // the list scrolls along with the rest of the column.
            isNestedScrollingEnabled = false
        }
        saveButton = createSaveButton().apply {
            setText(R.string.save)
            // The button starts in the selected state, so any state-based styling shows its
            // selected look from the first frame.
            isSelected = true
        }
        rootLayout =
            ConstraintLayout(ctx).apply {
                // UNSET is -1, which is the same value as View.NO_ID, so the root has no id.
                id = ConstraintLayout.LayoutParams.UNSET
                // Making the root focusable in touch mode lets the root itself hold focus, so
                // focus is not forced onto one of the editable timeline fields.
                isFocusableInTouchMode = true
                // The banner spans the parent width through start and end constraints and sits on
                // the parent bottom. With no top constraint it keeps its wrapped height.
                // validate() is called after the constraint fields are set directly.
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    validate()
                }.let {
                    addView(adBanner, it)
                }
                // The coordinator links the app bar to the scroll view through the scroll view's
                // behavior, and it overlays the save button at its bottom edge.
                CoordinatorLayout(context).apply {
                    id = View.NO_ID
                    addView(
                        appBar,
                        CoordinatorLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.NO_GRAVITY
                        }
                    )
                    LinearLayout(context).apply {
                        id = View.NO_ID
                        orientation = LinearLayout.VERTICAL
                        // The existing horizontal padding is kept, and only 24dp is added at the
                        // top and bottom of the column.
                        setPadding(
                            paddingLeft,
                            dip(24),
                            paddingRight,
                            dip(24)
                        )
                        // With clipping off, children such as ripples can draw past their own
                        // bounds inside the column.
                        clipChildren = false
                        // Headings use 12dp side margins. The timeline rows below use only 6dp,
                        // and each field adds its own 6dp padding, so the field text also starts
                        // 12dp in: 6 + 6 = 12.
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            rightMargin = dip(12)
                            leftMargin = dip(12)
                        }.let {
                            addView(
                                context.view<TextView> {
                                    TextViewCompat.setTextAppearance(
                                        this,
                                        R.style.TextAppearance_MaterialComponents_Body1
                                    )
                                    setText(R.string.main_activity_latest_record)
                                },
                                it
                            )
                        }
                        ConstraintLayout(context).apply {
                            id = ConstraintLayout.LayoutParams.UNSET
                            // The guideline at 0.5 splits the row into halves. Each wrap-content
                            // field is constrained on both sides of its half, so it centers within
                            // that half.
                            verticalGuideline(percent = 0.5f).let { guideline ->
                                ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    // The constraint refers to the guideline by id.
                                    // existingOrNewId gives the guideline a generated id if it has
                                    // none yet.
                                    endToStart = guideline.existingOrNewId
                                    horizontalWeight = 0f
                                }.let {
                                    // validate() is called after the fields are set, so the
                                    // constraint values take effect before the view is added.
                                    it.validate()
                                    addView(
                                        timelineViews[0],
                                        it
                                    )
                                }
                                ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    startToEnd = guideline.existingOrNewId
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    horizontalWeight = 0f
                                }.let {
                                    it.validate()
                                    addView(
                                        timelineViews[1],
                                        it
                                    )
                                }
                            }
                        }.let {
                            addView(
                                it,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // The first row sits 8dp below the heading. The second row
                                    // sits 4dp below the first.
                                    topMargin = dip(8)
                                    rightMargin = dip(6)
                                    leftMargin = dip(6)
                                }
                            )
                        }
                        // This row has the same split-at-half structure as the first row and holds
                        // the fields at indices 2 and 3.
                        ConstraintLayout(context).apply {
                            id = ConstraintLayout.LayoutParams.UNSET
                            verticalGuideline(percent = 0.5f).let { guideline ->
                                ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    endToStart = guideline.existingOrNewId
                                    horizontalWeight = 0f
                                }.let {
                                    it.validate()
                                    addView(
                                        timelineViews[2],
                                        it
                                    )
                                }
                                ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    startToEnd = guideline.existingOrNewId
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    horizontalWeight = 0f
                                }.let {
                                    it.validate()
                                    addView(
                                        timelineViews[3],
                                        it
                                    )
                                }
                            }
                        }.let {
                            addView(
                                it,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // leftMargin copies rightMargin, so both sides are 6dp,
                                    // matching the first row.
                                    topMargin = dip(4)
                                    rightMargin = dip(6)
                                    leftMargin = rightMargin
                                }
                            )
                        }
                        // The divider height comes from a dimension resource, with 24dp above and
                        // below. The same spacing repeats for every divider in the column.
                        addView(
                            this@RecordListView.createDivider(),
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimensionPixelSize(R.dimen.divider_height)
                            ).apply {
                                rightMargin = dip(12)
                                leftMargin = rightMargin
                                topMargin = dip(24)
                                bottomMargin = topMargin
                            }
                        )
                        // Mode 2 shows the draggable input button list
                        if (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE) == 2) {
                            // The heading and the drag list are added only in this branch. Outside
                            // mode 2 the column goes straight from this divider to the order
                            // heading.
                            addView(
                                context.view<TextView> {
                                    TextViewCompat.setTextAppearance(
                                        this,
                                        R.style.TextAppearance_MaterialComponents_Body1
                                    )
                                    setText(R.string.input_button_position)
                                },
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    rightMargin = dip(12)
                                    leftMargin = dip(12)
                                }
                            )
                            addView(
                                dragList,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    rightMargin = dip(12)
                                    leftMargin = dip(12)
                                    topMargin = dip(12)
                                }
                            )
                            // This divider closes the drag list section, so in mode 2 the order
                            // heading below keeps the same 24dp separation.
                            addView(
                                this@RecordListView.createDivider(),
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    resources.getDimensionPixelSize(R.dimen.divider_height)
                                ).apply {
                                    rightMargin = dip(12)
                                    leftMargin = rightMargin
                                    topMargin = dip(24)
                                    bottomMargin = topMargin
                                }
                            )
                        }
                        addView(
                            context.view<TextView> {
                                TextViewCompat.setTextAppearance(
                                    this,
                                    R.style.TextAppearance_MaterialComponents_Body1
                                )
                                // The format string is filled with an empty argument. Trimming
                                // drops any whitespace left around the empty placeholder, and
                                // capitalize uppercases the resulting first character. For
                                // example, a pattern that begins with its placeholder would
                                // produce a leading space, which trim removes before the first
                                // letter is raised.
                                text = context.resources.getString(R.string.format_timeline_order, "")
                                    .trim()
                                    .capitalize()
                            },
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                rightMargin = dip(12)
                                leftMargin = dip(12)
                            }
                        )
                        // The first picker sits 12dp below its heading. Each following picker sits
                        // 16dp below the one before.
                        addView(
                            feedingPicker,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                rightMargin = dip(12)
                                leftMargin = dip(12)
                                topMargin = dip(12)
                            }
                        )
                        addView(
                            breastPumpingPicker,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                rightMargin = dip(12)
                                leftMargin = dip(12)
                                topMargin = dip(16)
                            }
                        )
                        addView(
                            defaultPicker,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                rightMargin = dip(12)
                                leftMargin = rightMargin
                                topMargin = dip(16)
                            }
                        )
                        // Mode 2 also shows the input type settings list
                        if (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE) == 2) {
                            // The column's last divider separates the pickers from the list
                            // section. In mode 2 the list becomes the column's last child.
                            addView(
                                this@RecordListView.createDivider(),
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    resources.getDimensionPixelSize(R.dimen.divider_height)
                                ).apply {
                                    rightMargin = dip(12)
                                    leftMargin = rightMargin
                                    topMargin = dip(24)
                                    bottomMargin = topMargin
                                }
                            )
                            addView(
                                context.view<TextView> {
                                    TextViewCompat.setTextAppearance(
                                        this,
                                        R.style.TextAppearance_MaterialComponents_Body1
                                    )
                                    setText(R.string.input_type_setting)
                                },
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    rightMargin = dip(12)
                                    leftMargin = dip(12)
                                }
                            )
                            // Unlike the other rows, the list gets no side margins, so it spans
                            // the full column width.
                            addView(
                                recyclerView,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = dip(4)
                                }
                            )
                        }
                    }.let { content ->
                        NestedScrollView(content.context).apply {
                            id = View.NO_ID
                            addView(
                                content,
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                                }
                            )
                            // fillViewport stretches a short column to at least the viewport
                            // height. The fading edge shades the top and bottom while more content
                            // can scroll.
                            isFillViewport = true
                            isVerticalFadingEdgeEnabled = true
                        }
                    }.let {
                        addView(
                            it,
                            CoordinatorLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            ).apply {
                                gravity = Gravity.NO_GRAVITY
                                // ScrollingViewBehavior places the scroll view below the app bar
                                // inside the coordinator. The 64dp bottom margin stops the content
                                // area before the coordinator's bottom edge, where the save button
                                // sits.
                                behavior = AppBarLayout.ScrollingViewBehavior()
                                bottomMargin = dip(64)
                            }
                        )
                    }
                    CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Bottom gravity pins the button to the coordinator's lower edge. Because
                        // it is added after the scroll view, it draws above it.
                        gravity = Gravity.BOTTOM
                    }.let {
                        addView(
                            saveButton,
                            it
                        )
                    }
                }.let {
                    // The coordinator spans from the parent top down to the banner's top. As the
                    // banner's height changes, the space left for the coordinator changes with it.
                    addView(
                        it,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        ).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            // The banner already carries an id from its creation, so
                            // existingOrNewId returns that id here instead of generating a new
                            // one.
                            bottomToTop = adBanner.existingOrNewId
                            validate()
                        }
                    )
                }
            }
    }
}
