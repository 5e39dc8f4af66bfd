/*
 * Builds an immunization entry form entirely in code and exposes its parts for callers to fill and
 * read: single-line caption and body text, a row of four status buttons with labels, a non-typable
 * field for the checkup day and a four-line memo field. Every view is created and wired inside the
 * init block, so all fields are ready once the constructor returns. root is the outer container
 * the Screen host shows. The status row sizes its buttons from the screen width, so the four
 * squares plus their gaps fill the width left inside the root's side padding.
 */
package app.immunization

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import app.dalnenor.createConstraintLayout
import app.dalnenor.createIdentifiedView
import app.dalnenor.setHintAndGetEditText
import app.auth.LayoutContextHelper
import app.auth.LayoutFactory
import ids.ConstraintIdFactory
import app.util3.AppUtils
import app.firestore.callbacks.ContentAdder
import app.firestore.callbacks.LinearLayoutFactory
import app.widget.addViewWithParams
import app.ui.ColorResolver
import app.util.AppHelper
import app.util.DisplayMetricsUtils
import app.widget.LayoutUtils
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.R
import solrivia.sheet.StringResources
import androidx.core.widget.ImageViewCompat
import material.TextAppearanceHelper
import me.grantland.widget.AutofitTextView
import kotlin.Pair
import ui3.Screen

class ImmunizationPanel(
    override val context: Context
) : Screen {

    @JvmField val captionView: TextView
    @JvmField val bodyView: TextView
    @JvmField val spinnerLayout: TextInputLayout
    @JvmField val memoLayout: TextInputLayout
    /**
     * One button-label pair per status, in the order of the list below: index 0 not yet, 1 done, 2
     * reservation, 3 will not. Every button starts unselected.
     */
    @JvmField val statusItems: ArrayList<Pair<ImageButton, TextView>>
    override val root: View

    init {
        captionView = context.createIdentifiedView(
            0,
            p_2.y(context),
            TextView::class.java,
            View.NO_ID
        ).apply {
            // Starts with no text until a caller assigns one.
            text = ""

            TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)

            setTextColor(p_2.w(this))

            // This dimension becomes the bottom padding below. The other three sides keep their
            // current padding.
            val topPadding = resources.getDimensionPixelSize(
                com.briberix.www.parentingdiary.R.dimen.segmented_group_margin_top
            )

            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                topPadding
            )

            // set include font padding false
            includeFontPadding = false

            setSingleLine()
        }

        bodyView = context.createIdentifiedView(
            0,
            p_2.y(context),
            TextView::class.java,
            View.NO_ID
        ).apply {
            // 초기값 설정 하지 않음

            TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body1)

            setSingleLine()
        }

        spinnerLayout = (p_2.C(context, 0)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(com.briberix.www.parentingdiary.R.layout.__outlined_spinner, null, false) as TextInputLayout
        // An input type of 0 is InputType.TYPE_NULL, so the field takes no keyboard input. If the
        // returned edit text is null, the call is skipped.
        spinnerLayout.setHintAndGetEditText(
            "context",
            com.briberix.www.parentingdiary.R.string.health_checkup_day,
            "resources.getString(stringResId)"
        )?.setInputType(0)
        // Clears any single-line setting so a long day value can wrap.
        spinnerLayout.editText?.setSingleLine(false)

        memoLayout = ((p_2.C(context, 0)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(com.briberix.www.parentingdiary.R.layout.__outlined_text_field, null, false) as TextInputLayout).apply {
            hint = context.resources.getString(com.briberix.www.parentingdiary.R.string.memo)
            isHintEnabled = false
            // Equal minimum and maximum line counts fix the memo box at four lines tall. Top
            // gravity starts the text on the first line instead of the vertical centre.
            editText?.minLines = 4
            editText?.maxLines = 4
            editText?.gravity = Gravity.TOP
        }

        statusItems = ArrayList()
        val gLayout = LayoutFactory.createLayout(p_2.C(context, 0), -1, 49).apply {
            // This is the width left for the four buttons: screen width minus 24dp, which matches
            // the root's 12dp padding on each side. Three 12dp gaps between the four buttons are
            // then subtracted. Example at 1080px wide and density 3: 1080 - 72 = 1008, minus 3 ×
            // 36 = 900, so each button is 225px square.
            var tfPix =
                AppUtils.getScreenSize(this@ImmunizationPanel.context).x -
                    24 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density
            val gapPix = app.util.AppUtils.dpToPx(context, 12)
            tfPix -= gapPix * 3
            // The division is truncated toward zero, so a few leftover pixels can remain at the
            // right edge.
            val vPix = (tfPix / 4.0f).toInt()
            // Each pair holds an icon drawable id and its label. The list order fixes the index
            // each status gets in statusItems.
            listOf(
                Pair(
                    com.briberix.www.parentingdiary.R.drawable.bt_immunization_not_yet,
                    StringResources.getString3(
                        this@ImmunizationPanel.context,
                        com.briberix.www.parentingdiary.R.string.not_yet_immunization,
                        "resources.getString(stringResId)"
                    )
                ),
                Pair(
                    com.briberix.www.parentingdiary.R.drawable.bt_immunization_done,
                    StringResources.getString3(
                        this@ImmunizationPanel.context,
                        com.briberix.www.parentingdiary.R.string.done_immunization,
                        "resources.getString(stringResId)"
                    )
                ),
                Pair(
                    com.briberix.www.parentingdiary.R.drawable.bt_immunization_reservation,
                    StringResources.getString3(
                        this@ImmunizationPanel.context,
                        com.briberix.www.parentingdiary.R.string.notification_reservation,
                        "resources.getString(stringResId)"
                    )
                ),
                Pair(
                    com.briberix.www.parentingdiary.R.drawable.bt_immunization_will_not,
                    StringResources.getString3(
                        this@ImmunizationPanel.context,
                        com.briberix.www.parentingdiary.R.string.will_not_immunization,
                        "resources.getString(stringResId)"
                    )
                )
            ).forEachIndexed { index, pair ->
                val (first, second) = pair

                // Each status gets its own ConstraintLayout cell, holding the button above its
                // label.
                val parentView = createConstraintLayout(
                    context = LayoutContextHelper.getLayoutContextFor(this, "context", 0),
                    id = View.NO_ID
                )

                val imageView = parentView.context.createIdentifiedView(
                    0,
                    p_2.y(parentView.context),
                    ImageButton::class.java,
                    View.NO_ID
                ).apply {
                    isClickable = true
                    background = context.getDrawable(com.briberix.www.parentingdiary.R.drawable.oval_ripple)
                    // A state list with one empty state set matches every state, so the same icon
                    // shows in all states. Any per-state change has to come from the tint list set
                    // next.
                    setImageDrawable(StateListDrawable().apply {
                        addState(IntArray(0), context.getDrawable(first))
                    })
                    // Because the tint is a colour state list, toggling isSelected on this button
                    // can recolour the icon without swapping drawables.
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorResolver.getColorStateList(
                            context,
                            com.briberix.www.parentingdiary.R.color.ih_status_button_color
                        )
                    )
                    isSelected = false
                    // FIT_XY with zero padding stretches the icon to fill the vPix by vPix square
                    // given in the layout params below.
                    scaleType = ImageView.ScaleType.FIT_XY
                    adjustViewBounds = true
                    setPadding(0, 0, 0, 0)
                }

                // The label shrinks from 14sp down to no less than 8dp so that it fits the cell
                // width within three lines.
                val textView = p_2.C(parentView.context, 0).let {
                    AutofitTextView(it)
                }.apply {
                    id = View.NO_ID

                    TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)

                    setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                    setTextColor(p_2.p(this))
                    gravity = Gravity.CENTER

                    maxLines = 3

                    isSelected = false

                    text = second

                    setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f)
                }
                statusItems.add(
                    Pair(imageView, textView)
                )

                // layoutParams: constraintLayout: vPix, vPix
                // margin 없음
                parentView.addView(
                    imageView,
                    AppHelper.createConstraintLayoutParams(parentView, vPix, vPix).apply {
                        // 0 is the parent id. Tying left and right to it centres the square
                        // horizontally, with its top pinned to the cell's top.
                        leftToLeft = 0
                        topToTop = 0
                        rightToRight = 0

                        validate()
                    }
                )

                // layoutParams: constraintLayout: 0, wrapContent
                // topMargin 6dp
                parentView.addView(
                    textView,
                    AppHelper.createConstraintLayoutParams(parentView, 0, WRAP_CONTENT).apply {
                        // A width of 0, with left and right tied to the button, makes the label
                        // exactly as wide as the button. bottomToBottom on the parent ends the
                        // cell's height at the label.
                        leftToLeft = ConstraintIdFactory.obtainId(imageView)
                        topToBottom = ConstraintIdFactory.obtainId(imageView)
                        topMargin = app.util.AppUtils.dpToPx(parentView.context, 6)

                        rightToRight = ConstraintIdFactory.obtainId(imageView)
                        bottomToBottom = 0

                        validate()
                    }
                )

                this.addView(
                    parentView,
                    LinearLayout.LayoutParams(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    ).apply {
                        // The first cell gets no left margin, so exactly three 12dp gaps separate
                        // the four cells, matching the three gaps subtracted from tfPix.
                        if(index != 0) {
                            leftMargin = gapPix
                        }
                    }
                )
            }
        }

        root = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1).apply {
            val paddingPix = app.util.AppUtils.dpToPx(context, 12)
            setPadding(
                paddingPix,
                paddingPix,
                paddingPix,
                paddingPix
            )
            val verticalPix = app.util.AppUtils.dpToPx(context, 24)
            // This call keeps the 12dp left and right padding but replaces top and bottom with
            // 24dp.
            setPadding(
                paddingLeft,
                verticalPix,
                paddingRight,
                verticalPix
            )
            ContentAdder.addTo(
                MATCH_PARENT,
                WRAP_CONTENT,
                this,
                captionView
            )
            addView(
                gLayout,
                LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ).apply {
                    bottomMargin = app.util.AppUtils.dpToPx(context, 24)
                }.let {
                    // layoutParams: linearLayout: matchParent, wrapContent
                    // 아래 간격 24dp
                    this.addViewWithParams(
                        bodyView,
                        it,
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )
                }.apply {
                    bottomMargin = app.util.AppUtils.dpToPx(context, 24)
                }
            )
            addView(
                spinnerLayout,
                LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ).apply {
                    // 16dp separates the day field from the memo field. The memo, added last, has
                    // no bottom margin.
                    bottomMargin = app.util.AppUtils.dpToPx(context, 16)
                }
            )
            addView(
                memoLayout,
                LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
            )
        }
    }
}
