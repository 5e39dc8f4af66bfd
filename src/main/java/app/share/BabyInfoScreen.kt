/*
 * Builds, entirely in code, a form screen: three text fields, a two-choice permission group and
 * seven three-choice record groups stacked in a scrolling column, with a fixed toolbar above, a
 * save button pinned to the bottom and an ad banner under everything. All views are created and
 * nested once in init. The public fields expose the views a caller reads or wires listeners to,
 * because no listeners or validation are set here. The root ConstraintLayout anchors the banner to
 * the bottom and stretches a CoordinatorLayout from the top down to the banner's top edge.
 */
package app.share

import com.google.android.gms.ads.AdView
import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import buttons.SaveButton
import app.ui.primaryTextColor
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup.SelectionMode
import app.extensions.createAppBar
import app.extensions.createSaveButton
import app.extensions.createToolbar
import splitties.dimensions.dip
import splitties.resources.str
import splitties.resources.styledDimenPxSize
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.coordinatorlayout.coordinatorLayout
import splitties.views.dsl.core.inflate
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.core.view
import splitties.views.existingOrNewId
import splitties.views.horizontalPadding
import splitties.views.verticalPadding
import ui3.Screen

class BabyInfoScreen(ctx: Context) : Screen {
    /**
     * Set before init runs because it is declared above it. addRecordCardInParent reads it during
     * init, so moving this below init would leave it unset when the cards are built.
     */
    override val context: Context = ctx

    override val root: View

    @JvmField val emailLayout: TextInputLayout
    @JvmField val nameLayout: TextInputLayout
    @JvmField val ownerLayout: TextInputLayout
    @JvmField val permissionCard: SegmentedButtonGroup
    @JvmField val selteRexCard: SegmentedButtonGroup
    @JvmField val temperatureRecordCard: SegmentedButtonGroup
    @JvmField val miveVoCard: SegmentedButtonGroup
    @JvmField val immunizationCard: SegmentedButtonGroup
    @JvmField val solriViaCard: SegmentedButtonGroup
    @JvmField val diaryCard: SegmentedButtonGroup
    @JvmField val dDayCard: SegmentedButtonGroup
    @JvmField val saveButton: SaveButton
    @JvmField val scrollView: NestedScrollView

    init {
        // The banner prefers the application context when one is available
        val contentView = (ctx.applicationContext ?: ctx).view<AdView>(R.id.ad_view) {
            // A color of 0 is fully transparent ARGB, so the banner adds no background color of
            // its own.
            setAdUnitId(context.getString(R.string.bottom_banner_unit_id))
            setBackgroundColor(0)
        }

        val toolbar = createToolbar()
        val appBar = createAppBar()
        // The toolbar height comes from the theme's actionBarSize attribute. scrollFlags 0 keeps
        // the toolbar fixed while the form scrolls beneath it.
        appBar.addView(
            toolbar,
            AppBarLayout.LayoutParams(MATCH_PARENT, appBar.context.styledDimenPxSize(R.attr.actionBarSize)).apply {
                scrollFlags = 0
            }
        )

        emailLayout = ctx.inflate<TextInputLayout>(R.layout.__outlined_text_field).apply {
            hint = str(R.string.msg_enter_email)
            // The email variation asks the keyboard for an email-oriented layout. IME_ACTION_NEXT,
            // used here and on the name field, moves focus on to the following field, and the
            // owner field ends the chain with DONE.
            editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            endIconMode = TextInputLayout.END_ICON_NONE
        }

        nameLayout = ctx.inflate<TextInputLayout>(R.layout.__outlined_text_field).apply {
            hint = str(R.string.to_name)
            editText?.inputType = InputType.TYPE_CLASS_TEXT
            editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            endIconMode = TextInputLayout.END_ICON_NONE
        }

        ownerLayout = ctx.inflate<TextInputLayout>(R.layout.__outlined_text_field).apply {
            hint = str(R.string.owner_name)
            editText?.inputType = InputType.TYPE_CLASS_TEXT
            editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            endIconMode = TextInputLayout.END_ICON_NONE
            // Prefilled with the signed-in Firebase user's display name. With no user, or a user
            // without a name, null is passed and the field shows empty.
            editText?.setText(FirebaseAuth.getInstance().currentUser?.displayName)
        }

        permissionCard = SegmentedButtonGroup(ctx).apply {
            setTitle(R.string.baby_default_information)
            // This group offers only two choices and uses SCROLL mode, unlike the three-choice FIX
            // groups that addRecordCardInParent builds.
            populateButtons(0, listOf(R.string.read_only, R.string.read_write), SelectionMode.SCROLL)
        }

        // Each call returns a new group that is not yet attached to anything, with its first
        // button already clicked. All seven are added to contentLayout below in this same order.
        selteRexCard = addRecordCardInParent(R.string.growth_record)
        temperatureRecordCard = addRecordCardInParent(R.string.temperature_record)
        miveVoCard = addRecordCardInParent(R.string.living_record)
        immunizationCard = addRecordCardInParent(R.string.immunization)
        solriViaCard = addRecordCardInParent(R.string.health_checkup)
        diaryCard = addRecordCardInParent(R.string.diary)
        dDayCard = addRecordCardInParent(R.string.d_day)

        saveButton = createSaveButton().apply {
            setText(R.string.save)
        }

        // Children stack vertically with 16dp gaps between fields and cards. A wider 32dp gap
        // comes before the permission heading, and a 12dp gap separates that heading from
        // permissionCard.
        val contentLayout = ctx.verticalLayout {
            verticalPadding = dip(24)
            horizontalPadding = dip(12)

            addView(emailLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(nameLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(16)
            })
            addView(ownerLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(16)
            })

            addView(textView {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body1)
                setTextColor(primaryTextColor())
                setText(R.string.user_permission)
            }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(32)
            })

            addView(permissionCard, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(12)
            })
            addView(selteRexCard, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(16)
            })
            addView(temperatureRecordCard, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(16)
            })
            addView(miveVoCard, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(16)
            })
            addView(immunizationCard, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(16)
            })
            addView(solriViaCard, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(16)
            })
            addView(diaryCard, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(16)
            })
            addView(dDayCard, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(16)
            })
        }

        // isFillViewport stretches the column to at least the visible height when the form is
        // shorter than the screen.
        scrollView = contentLayout.context.view(::NestedScrollView) {
            addView(contentLayout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = -1
            })
            isFillViewport = true
            isVerticalFadingEdgeEnabled = true
        }

        root = ctx.constraintLayout {
            isFocusableInTouchMode = true

            // A width of 0 with both left and right constraints makes the banner span the full
            // width. It is anchored to the bottom edge, and its height follows its own content.
            addView(contentView, ConstraintLayout.LayoutParams(0, WRAP_CONTENT).apply {
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                bottomToBottom = PARENT_ID
                validate()
            })

            addView(coordinatorLayout {
                addView(appBar, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = Gravity.NO_GRAVITY
                })

                // Leaves room at the bottom for the save button
                addView(scrollView, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    gravity = Gravity.NO_GRAVITY
                    // ScrollingViewBehavior lays the scroll view out below the app bar rather than
                    // underneath it.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                    bottomMargin = dip(64)
                })

                addView(saveButton, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // Gravity.BOTTOM pins the button over the strip that the scroll view keeps
                    // clear. Because it is added last, it draws above the scroll view.
                    gravity = Gravity.BOTTOM
                })
            }, ConstraintLayout.LayoutParams(0, 0).apply {
                leftToLeft = PARENT_ID
                topToTop = PARENT_ID
                rightToRight = PARENT_ID
                bottomToTop = contentView.existingOrNewId
                validate()
            })
        }
    }

    /**
     * Builds one group offering no permission, read only and read write in FIX mode, then returns
     * it. It does not attach the group to any parent, so the caller must add it to one. It reads
     * the context property, so it can only run once that property is set.
     */
    fun addRecordCardInParent(titleRes: Int): SegmentedButtonGroup {
        return SegmentedButtonGroup(context).apply {
            setTitle(titleRes)
            populateButtons(
                0,
                listOf(
                    R.string.no_permission,
                    R.string.read_only,
                    R.string.read_write
                ), SelectionMode.FIX
            )
            // Starts with no permission selected
            buttons.first().performClick()
        }
    }
}
