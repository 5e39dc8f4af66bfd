/*
 * Builds a screen stacking a secondary-colored caption, a segmented button group titled with a
 * whose-day prompt, an outlined title field and an outlined day field in one vertical root. Kotlin
 * runs property initializers and init blocks in declaration order, so each field is configured
 * right after it is inflated, and the root, declared last, can add all four views.
 */
package app.diary.form

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import app.dalnenor.setHintAndGetEditText
import splitties.dimensions.dip
import app.widget.cLinearLayout
import app.widget.inflate
import app.widget.propTextView
import app.widget.textAppearance
import app.widget.textColor
import app.widget.textColorSecondary
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.R
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup
import ui3.Screen

class DiaryEntryForm(context: Context) : Screen {

    override val context: Context = context

    val caption: TextView = propTextView {
        text = ""
        textAppearance = com.google.android.material.R.style.TextAppearance_MaterialComponents_Caption
        textColor = textColorSecondary
        // The caption keeps its own side and top padding; only its bottom padding is replaced with
        // the segmented group margin dimension.
        val padding = context.resources.getDimensionPixelSize(com.briberix.www.parentingdiary.R.dimen.segmented_group_margin_top)
        setPadding(paddingLeft, paddingTop, paddingRight, padding)
        includeFontPadding = false
        setSingleLine()
    }

    val dialog: SegmentedButtonGroup = SegmentedButtonGroup(context).apply {
        setTitle(com.briberix.www.parentingdiary.R.string.msg_whose_d_day_is_it)
    }

    val titleField: TextInputLayout = inflate(com.briberix.www.parentingdiary.R.layout.__outlined_text_field)

    init {
        titleField.setHintAndGetEditText(com.briberix.www.parentingdiary.R.string.title)?.setSingleLine()
        // Gives the single-line title a Done action on the keyboard.
        titleField.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    val dayField: TextInputLayout = inflate(com.briberix.www.parentingdiary.R.layout.__outlined_spinner)

    init {
        dayField.setHintAndGetEditText(com.briberix.www.parentingdiary.R.string.day)?.setSingleLine()
        // Input type 0 stops the keyboard from typing into the day field, and the next call turns
        // off the single-line mode set just above.
        dayField.editText?.setInputType(0)
        dayField.editText?.setSingleLine(false)
    }

    override val root = cLinearLayout {
        // Each call changes one or two sides, giving 12dp left and right, 16dp top and 24dp
        // bottom; turning clipping off lets children draw into that padding.
        setPadding(dip(12), paddingTop, dip(12), paddingBottom)
        setPadding(paddingLeft, dip(16), paddingRight, paddingBottom)
        setPadding(paddingLeft, paddingTop, paddingRight, dip(24))
        clipToPadding = false
        clipChildren = false

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the 16dp margins space the
        // four rows apart.
        addView(caption, LinearLayout.LayoutParams(-1, -2).apply {
            bottomMargin = dip(16)
        })

        addView(dialog, LinearLayout.LayoutParams(-1, -2).apply {
            bottomMargin = dip(16)
        })

        addView(titleField, LinearLayout.LayoutParams(-1, -2))

        addView(dayField, LinearLayout.LayoutParams(-1, -2).apply {
            topMargin = dip(16)
        })
    }
}
