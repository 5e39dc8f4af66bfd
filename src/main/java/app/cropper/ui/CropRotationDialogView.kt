/*
 * Builds a crop-and-rotate screen entirely in code, with a text button at each top corner, a
 * CropImageView in the middle and a segmented rotation picker at the bottom, all inside one
 * ConstraintLayout exposed as root. The buttons, crop view and picker are public fields, so
 * callers attach listeners and read the crop result; this class wires no behavior of its own.
 * Field initializers and init blocks run in declaration order, so each theme overlay is applied
 * before the button declared after it is created.
 */
package app.cropper.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import app.dalnenor.createConstraintLayout
import app.util.AppHelper
import com.google.android.material.button.MaterialButton
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup
import com.theartofdev.edmodo.cropper.CropImageView
import ids.ConstraintIdFactory
import ui3.Screen

/**
 * View for a dialog that allows a user to crop and rotate an image.
 */
class CropRotationDialogView(ctx: Context) : Screen {

    override val context: Context = ctx

    /**
     * With force set to false, the overlay only fills theme attributes that are still undefined;
     * values the theme already sets are kept.
     */
    init {
        ctx.theme.applyStyle(R.style.MaterialComponentsStyles, false)
    }

    @JvmField val cancelButton = MaterialButton(
        p_2.C(ctx, 0), null,
        R.attr.Widget_MaterialComponents_Button_TextButton
    ).apply {
        id = -1
        setText(R.string.cancel)
        setTextColor(Color.WHITE)
        // TextView's minWidth and View's minimumWidth are separate floors, so both must be zeroed
        // (and both heights below) for the button to shrink to its text plus padding.
        minWidth = 0
        minimumWidth = 0
        minHeight = 0
        minimumHeight = 0
        // Dips to pixels, truncated: 12 at density 2.75 gives 33 px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        ctx.theme.applyStyle(R.style.MaterialComponentsStyles, false)
    }

    @JvmField val doneButton = MaterialButton(
        p_2.C(ctx, 0), null,
        R.attr.Widget_MaterialComponents_Button_TextButton
    ).apply {
        id = -1
        setText(R.string.done)
        setTextColor(p_2.r(this))
        minWidth = 0
        minimumWidth = 0
        minHeight = 0
        minimumHeight = 0
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }


    /**
     * Inflated without a parent, so the layout's root params are dropped and only the params given
     * to addView in root apply.
     */
    @JvmField val cropImageView = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.__crop_image_view, null, false) as CropImageView)
        .apply {
            setShowProgressBar(true)
            setAutoZoomEnabled(true)
        }


    /**
     * Five fixed choices in quarter turns, 0 through 360, set up with the FIX selection mode.
     */
    @JvmField val rotationDialog = SegmentedButtonGroup(ctx).apply {
        setTitle(R.string.rotation)
        populateButtons(
            0, listOf("0 \u00ba", "90 \u00ba", "180 \u00ba", "270 \u00ba", "360 \u00ba"),
            SegmentedButtonGroup.SelectionMode.FIX
        )
        titleTextView.setTextColor(Color.WHITE)
        buttons.forEach { button ->
            button.rippleColor = ColorStateList.valueOf(AppHelper.withAlpha(Color.WHITE, 96))
            // The selected state maps to p_2.s(button), and the empty state set matches every
            // other state with opaque mid gray; it must stay last, or it would also match selected
            // buttons.
            button.strokeColor = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(
                    p_2.s(button),
                    Color.argb(255, 128, 128, 128)
                )
            )
            button.setTextColor(Color.WHITE)
        }
    }

    // Buttons on top, rotation choices at the bottom, the crop view fills the space between them
    override val root: View = createConstraintLayout(p_2.C(context, 0), -1).apply {
        addView(cancelButton,
            AppHelper.createConstraintLayoutParams(this, WRAP_CONTENT, WRAP_CONTENT).apply {
                leftToLeft = PARENT_ID
                topToTop = PARENT_ID
                topMargin = (3 * context.resources.displayMetrics.density).toInt()
                // Fields of ConstraintLayout.LayoutParams edited directly only take effect after
                // validate().
                validate()
            })
        addView(doneButton,
            AppHelper.createConstraintLayoutParams(this, WRAP_CONTENT, WRAP_CONTENT).apply {
                rightToRight = PARENT_ID
                topToTop = PARENT_ID
                topMargin = (3 * context.resources.displayMetrics.density).toInt()
                validate()
            })
        addView(rotationDialog,
            AppHelper.createConstraintLayoutParams(this, MATCH_CONSTRAINT, WRAP_CONTENT).apply {
                bottomToBottom = PARENT_ID
                bottomMargin = (16 * context.resources.displayMetrics.density).toInt()
                leftToLeft = PARENT_ID
                leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                rightToRight = PARENT_ID
                rightMargin = (12 * context.resources.displayMetrics.density).toInt()
                validate()
            })
        addView(cropImageView,
            AppHelper.createConstraintLayoutParams(this, MATCH_CONSTRAINT, MATCH_CONSTRAINT).apply {
                leftToLeft = PARENT_ID
                // The top hangs from the cancel button and the bottom stops 16 dp above the
                // picker, so the crop area gets all the height the buttons and picker leave.
                topToBottom = ConstraintIdFactory.idOf(cancelButton)
                topMargin = (3 * context.resources.displayMetrics.density).toInt()
                rightToRight = PARENT_ID
                bottomToTop = ConstraintIdFactory.idOf(rotationDialog)
                bottomMargin = (16 * context.resources.displayMetrics.density).toInt()
                validate()
            })
    }
}
