/*
 * Builds the cloud sync screen in code with the Splitties view DSL: an app bar with a toolbar, a
 * scrollable column with instructions and a table comparing record values, a progress bar, a sync
 * button pinned to the bottom, and a translucent overlay card. The two lists of value views are
 * filled first, and their entries are then placed into table rows by index, so the order of steps
 * in init matters. The instructions, table, progress bar and sync button all start GONE, so the
 * owner of this view must switch on whichever parts apply. The overlay card is not hidden here and
 * covers the content until the owner hides it.
 */
package app.velnetix

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import app.extensions.createAppBar
import app.extensions.createDivider
import app.extensions.createSaveButton
import app.extensions.createToolbar
import app.ui.getCardBackgroundColor
import app.ui.primaryTextColor
import app.ui.secondaryTextColor
import buttons.SaveButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import me.grantland.widget.AutofitTextView
import splitties.dimensions.dip
import splitties.resources.dimenPxSize
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.topToBottomOf
import splitties.views.dsl.coordinatorlayout.coordinatorLayout
import splitties.views.dsl.coordinatorlayout.defaultLParams
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.add
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.horizontalLayout
import splitties.views.dsl.core.inflate
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.styles.AndroidStyles
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.core.view
import ui3.Screen

/**
 * Every view is created eagerly in init, so constructing this class builds the whole hierarchy at
 * once, and every val below must be assigned there.
 */
class CloudSyncView(override val ctx: Context) : Ui, Screen {
    /**
     * Points context at ctx so the DSL helpers (dip, textView, view) resolve resources against the
     * same Context that was passed in.
     */
    override val context: Context get() = ctx
    override val root: View
    @JvmField val appBar: AppBarLayout
    @JvmField val instructionView: TextView
    /**
     * Exactly four entries. Index i is the first value column of table row i: 0 growth, 1
     * temperature, 2 living, 3 diary.
     */
    @JvmField val firstValueViews: ArrayList<TextView>
    /**
     * Second value column, using the same indexing as firstValueViews.
     */
    @JvmField val secondValueViews: ArrayList<TextView>
    @JvmField val findDataLayout: LinearLayout
    @JvmField val progressBar: ProgressBar
    @JvmField val syncButton: SaveButton
    @JvmField val progressCard: MaterialCardView

    init {
        val toolbar = createToolbar()
        appBar = createAppBar().apply {
            addView(toolbar, AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // With ENTER_ALWAYS the toolbar scrolls away with the content and comes back on
                // any downward scroll. This relies on the ScrollingViewBehavior set on the scroll
                // view below.
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            })
        }

        instructionView = textView {
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body1)
            setText(R.string.msg_synchronization_instructions)
            visibility = View.GONE
        }

        firstValueViews = ArrayList<TextView>().apply {
            // The count must cover the indices 0 to 3 passed to createRecordRow. A smaller count
            // would throw IndexOutOfBoundsException while the table is built.
            repeat(4) {
                add(view(::AutofitTextView) {
                    TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
                    maxLines = 1
                    // Autofit shrinks the text from 12sp down to an 8dp floor to keep it on one
                    // line. The "-" placeholder shows until real values are set.
                    setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textSize = 12f
                    text = "-"
                    setTextColor(primaryTextColor())
                    setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                })
            }
        }

        secondValueViews = ArrayList<TextView>().apply {
            repeat(4) {
                add(view(::AutofitTextView) {
                    TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
                    maxLines = 1
                    setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textSize = 12f
                    text = "-"
                    setTextColor(primaryTextColor())
                    setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                })
            }
        }

        // Local helper that inserts a full-width divider whose height comes from a dimension
        // resource, with 10dp above and below unless overridden.
        fun LinearLayout.addDivider(
            topMargin: Int = dip(10),
            bottomMargin: Int = dip(10)
        ) {
            add(createDivider(), lParams(MATCH_PARENT, dimenPxSize(R.dimen.divider_height)) {
                this.topMargin = topMargin
                this.bottomMargin = bottomMargin
            })
        }

        // One row: record label followed by the two value columns at index i
        fun LinearLayout.createRecordRow(@StringRes label: Int, i: Int) = horizontalLayout {
            gravity = Gravity.CENTER_VERTICAL

            // The label, value and value weights of 1 : 1.5 : 1.5 give the label 1/4 of the row
            // width and each value 3/8. For example, in a 320px row the label gets 80px and each
            // value gets 120px, minus the 8dp left margins.
            add(view(::AutofitTextView) {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
                setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                textSize = 12f
                maxLines = 1
                setTextColor(secondaryTextColor())
                setText(label)
                setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
            }, lParams(0, WRAP_CONTENT, weight = 1f))

            // The shared view instance is moved into this row. An Android view can have only one
            // parent, so reusing an index in a second row would throw IllegalStateException.
            add(this@CloudSyncView.firstValueViews[i], lParams(0, WRAP_CONTENT, weight = 1.5f) {
                leftMargin = dip(8)
            })

            add(this@CloudSyncView.secondValueViews[i], lParams(0, WRAP_CONTENT, weight = 1.5f) {
                leftMargin = dip(8)
            })
        }

        findDataLayout = verticalLayout {
            add(textView {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)
                gravity = Gravity.CENTER
                setLineSpacing(dip(2f), 1f)
                setText(R.string.msg_find_new_data_prefix)
                setTextColor(primaryTextColor())
            }, lParams(gravity = Gravity.CENTER))

            add(horizontalLayout {
                gravity = Gravity.CENTER_VERTICAL

                // An empty Space with weight 1 stands in for the label column. Together with the
                // two 1.5-weight headers, it puts the column titles over the value columns of the
                // rows below.
                add(Space(ctx), lParams(0, WRAP_CONTENT, weight = 1f))

                add(view(::AutofitTextView) {
                    TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
                    setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textSize = 12f
                    gravity = Gravity.CENTER
                    minLines = 1
                    maxLines = 2
                    setTextColor(secondaryTextColor())
                    setText(R.string.last_cloud_server_record_date)
                    setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                }, lParams(0, WRAP_CONTENT, weight = 1.5f))

                add(view(::AutofitTextView) {
                    TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
                    setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textSize = 12f
                    gravity = Gravity.CENTER
                    minLines = 1
                    maxLines = 2
                    setTextColor(secondaryTextColor())
                    setText(R.string.last_new_date_date)
                    setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                }, lParams(0, WRAP_CONTENT, weight = 1.5f))
            }, lParams(MATCH_PARENT, WRAP_CONTENT) {
                topMargin = dip(24)
            })

            addDivider()
            add(createRecordRow(R.string.growth_record, 0), lParams(MATCH_PARENT, WRAP_CONTENT))

            addDivider()
            add(createRecordRow(R.string.temperature_record, 1), lParams(MATCH_PARENT, WRAP_CONTENT))

            addDivider()
            add(createRecordRow(R.string.living_record, 2), lParams(MATCH_PARENT, WRAP_CONTENT))

            addDivider()
            add(createRecordRow(R.string.diary, 3), lParams(MATCH_PARENT, WRAP_CONTENT))

            // No bottom margin here, because the postfix text that follows adds its own 24dp top
            // margin.
            addDivider(bottomMargin = 0)
            add(textView {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)
                gravity = Gravity.CENTER
                setLineSpacing(dip(2f), 1f)
                setText(R.string.msg_find_new_data_postfix)
                setTextColor(primaryTextColor())
            }, lParams(gravity = Gravity.CENTER) {
                topMargin = dip(24)
            })
            // The whole comparison table starts hidden.
            visibility = View.GONE
        }

        // Standalone progress bar placed below the column. It starts hidden and is separate from
        // the spinner inside progressCard.
        progressBar = AndroidStyles(ctx).progressBar.default {
            visibility = View.GONE
        }

        syncButton = createSaveButton().apply {
            setText(R.string.sync)
            isSelected = true
            visibility = View.GONE
        }

        // Full-size card with a centered progress bar, laid over the content
        progressCard = inflate<MaterialCardView>(R.layout.__material_card_view) {
            // At 0.90 alpha the content shows faintly through the card. Zero stroke and radius
            // make it a flat, edge-to-edge sheet.
            alpha = 0.90f
            strokeWidth = 0
            radius = 0f
            setCardBackgroundColor(getCardBackgroundColor(this))
            add(frameLayout {
                add(
                    AndroidStyles(context).progressBar.default(),
                    lParams(WRAP_CONTENT, WRAP_CONTENT, gravity = Gravity.CENTER)
                )
            }, lParams(MATCH_PARENT, MATCH_PARENT))
        }

        // CoordinatorLayout root that coordinates app bar scrolling with the scroll view and hosts
        // the bottom button and the overlay.
        root = coordinatorLayout {
            add(this@CloudSyncView.appBar, defaultLParams(MATCH_PARENT, WRAP_CONTENT))

            val content = constraintLayout {
                val verticalPadding = dip(24)
                // Only the vertical padding is replaced. The existing left and right padding is
                // passed back unchanged.
                setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)

                val column = verticalLayout {
                    addView(
                        this@CloudSyncView.instructionView,
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    )
                    add(this@CloudSyncView.findDataLayout, lParams(MATCH_PARENT, WRAP_CONTENT))
                }

                // A width of 0 with both left and right constraints makes the column fill the
                // parent width minus the 12dp margins.
                add(column, lParams(0, WRAP_CONTENT) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    leftMargin = dip(12)
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    rightMargin = dip(12)
                })

                // Top constrained 24dp below the column and bottom constrained to the parent, so
                // the bar is centered in the space that remains and is horizontally centered.
                add(this@CloudSyncView.progressBar, lParams(WRAP_CONTENT, WRAP_CONTENT) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottomOf(column, dip(24))
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                })
            }

            // isFillViewport stretches the content to at least the viewport height. Without it the
            // progress bar's bottom constraint would have no extra space to center within.
            val scrollView = NestedScrollView(content.context).apply {
                addView(content, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                isFillViewport = true
            }

            add(scrollView, defaultLParams(MATCH_PARENT, MATCH_PARENT) {
                behavior = AppBarLayout.ScrollingViewBehavior()
                // Keeps 64dp free at the bottom so the end of the scrolled content is not hidden
                // under the sync button pinned there.
                bottomMargin = dip(64)
            })

            add(
                this@CloudSyncView.syncButton,
                defaultLParams(MATCH_PARENT, WRAP_CONTENT, gravity = Gravity.BOTTOM)
            )

            // ScrollingViewBehavior places the overlay below the app bar, leaving the toolbar
            // uncovered. Because it is added last, it draws above the scroll view and the sync
            // button.
            add(this@CloudSyncView.progressCard, defaultLParams(MATCH_PARENT, MATCH_PARENT) {
                behavior = AppBarLayout.ScrollingViewBehavior()
            })
        }
    }
}
