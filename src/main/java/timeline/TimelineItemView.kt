/*
 * Builds one row of a vertical timeline in code: a TimelineView marker column on the left, an
 * icon-and-title row beside it, a date and a description of at most two lines beneath, an optional
 * autofit badge, and a ripple overlay. Every child is created as a property before root is built,
 * so callers can bind data straight to them. alignMarker resizes the icon from the title's current
 * text size, so it should run after that size is final.
 */
package timeline

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import app.extensions.TextMeasurer
import com.github.vipulasri.timelineview.TimelineView
import com.briberix.www.parentingdiary.R
import me.grantland.widget.AutofitTextView
import splitties.dimensions.dip
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.horizontalLayout
import splitties.views.dsl.core.imageView
import splitties.views.dsl.core.inflate
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.verticalLayout
import splitties.views.dsl.core.view
import splitties.views.existingOrNewId
import splitties.views.horizontalPadding
import splitties.views.verticalPadding

class TimelineItemView(override val ctx: Context) : Ui {
    val timelineView = inflate<TimelineView>(R.layout.__timeline_view) {
        // Starting offset of 16dp; alignMarker later replaces it with a value from the measured
        // text height.
        setMarkerPaddingTop(dip(16))
    }
    val icon = imageView()
    val title = textView {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body1)
        setTextColor(androidx.activity.p_2.m(this))
    }
    val date = textView {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
        setTextColor(androidx.activity.p_2.l(this))
    }
    val description = textView {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
        setTextColor(androidx.activity.p_2.m(this))
        setMaxLines(2)
        setEllipsize(TextUtils.TruncateAt.END)
    }
    /**
     * Starts GONE, so callers must make it visible. Autofit shrinks the single line from 12sp down
     * to no less than 8dp before it would clip.
     */
    val badgeText = view(::AutofitTextView) {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
        setTextColor(androidx.activity.p_2.k(this))
        setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setSingleLine()
        setVisibility(View.GONE)
        horizontalPadding = dip(8)
        verticalPadding = dip(1)
        setBackgroundResource(R.drawable.bg_half_rounded_filled_rect)
        setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
    }

    override val root: View = constraintLayout {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // A height of 0 with both top and bottom tied to the parent makes the timeline column
        // stretch over the whole row height, however tall the body grows.
        addView(timelineView, lParams(WRAP_CONTENT, 0) {
            leftMargin = dip(12)
            leftToLeft = PARENT_ID
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
        })

        val block = context.horizontalLayout {
            gravity = Gravity.CENTER_VERTICAL
            addView(icon, LinearLayout.LayoutParams(dip(24), dip(24)).apply {
                rightMargin = dip(8)
            })
            addView(title, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        // A width of 0 between the timeline's right edge and the parent's right edge fills the
        // remaining width, minus the 12dp margins.
        addView(block, lParams(0, WRAP_CONTENT) {
            leftToRight = timelineView.existingOrNewId
            topToTop = PARENT_ID
            leftMargin = dip(12)
            topMargin = dip(16)
            rightMargin = dip(12)
            rightToRight = PARENT_ID
        })

        val body = context.verticalLayout {
            addView(date, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            addView(description, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = dip(10)
            })
            updatePadding(bottom = dip(16))
        }
        // Pinned under block and to its left and right edges, so it gets the same width as the
        // icon-and-title row.
        addView(body, lParams(0, WRAP_CONTENT) {
            topMargin = dip(4)
            leftToLeft = block.existingOrNewId
            topToBottom = block.existingOrNewId
            rightToRight = block.existingOrNewId
        })

        addView(badgeText, lParams(WRAP_CONTENT, WRAP_CONTENT) {
            topToBottom = body.existingOrNewId
            leftToLeft = body.existingOrNewId
            // 0 is the value of PARENT_ID, so the badge sits below the body and is also held to
            // the row's bottom.
            bottomToBottom = 0
        })

        // Ripple overlay covering the item down to the bottom of the body
        context.frameLayout {
            // resolveAttribute with resolveRefs true fills in resourceId, the drawable behind the
            // theme attribute.
            val value = TypedValue().also { context.theme.resolveAttribute(R.attr.selectableItemBackgroundBorderless, it, true) }.resourceId
            foreground = context.getDrawable(value)
        }.also {
            // Added last so it is drawn above the other children. Its bottom stops at the body, so
            // the badge area is not covered.
            addView(it, lParams(0, 0) {
                topToTop = 0
                leftToLeft = 0
                bottomToBottom = body.existingOrNewId
                rightToRight = 0
            })
        }
    }

    /** Sizes the icon to the title text and centers the timeline marker on the first text line. */
    fun alignMarker() {
        // The measured height of a single space stands for one line of text.
        val charHeight = TextMeasurer.measure(" ", 16, 2, 0, false, 12).height
        icon.layoutParams = (icon.layoutParams as LinearLayout.LayoutParams).also {
            it.apply {
                // textSize is in pixels, so the icon becomes a square as wide as the title's font
                // size. Assigning layoutParams again makes the view lay out once more.
                width = title.textSize.toInt()
                height = title.textSize.toInt()
            }
        }
        // Centers the measured line height around the default 16dp offset. For example, with
        // charHeight 40px and dip(16) = 32px: (40 − 32) / 2 = 4, and 4 + 32 = 36. A shorter line
        // such as 27px gives −2.5, which toInt truncates to −2, so the result is 30.
        timelineView.setMarkerPaddingTop(
            ((charHeight - ctx.dip(16)) / 2f).toInt() + ctx.dip(16)
        )
    }
}
