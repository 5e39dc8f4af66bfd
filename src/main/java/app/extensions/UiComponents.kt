/*
 * Extension builders on Screen that create an app bar, save button, divider, floating action
 * button, outlined button and toolbar from the screen's context, each with fixed styling. Several
 * builders key their colors on the selected state, so a host such as EditorBottomSheet can change
 * a button's look by toggling isSelected.
 */
package app.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.p_2
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import app.ui.withAlpha
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.karumi.dexter.R
import ui3.Screen
import app.dalnenor.createIdentifiedView
import buttons.SaveButton

fun Screen.createAppBar() : AppBarLayout =
    context.createIdentifiedView(
        0, p_2.y(context), AppBarLayout::class.java, View.NO_ID).apply {
        // Clearing the state list animator removes the animator AppBarLayout uses to change its
        // elevation, leaving only a transparent bar.
        stateListAnimator = null
        setBackgroundColor(Color.TRANSPARENT)
    }

fun Screen.createSaveButton() = SaveButton(p_2.C(context, 0)).apply {
    id = View.NO_ID
    TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body1)
    setTextColor(Color.WHITE)
    setBackgroundColor(Color.WHITE)
    // The white background is only a base for this tint. The list is matched in order, so a
    // selected button takes the first color and every other state falls through to the empty state
    // set.
    backgroundTintList = ColorStateList(arrayOf(
        intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(
            p_2.r(this),
            p_2.k(this))
    )
    isAllCaps = true
    gravity = Gravity.CENTER
    setText(com.briberix.www.parentingdiary.R.string.save)
    // minHeight is TextView's own minimum and minimumHeight is View's, so setting both keeps a
    // 64dp floor under either one; that is 192px at density 3.
    minHeight = (64 * context.resources.displayMetrics.density).toInt()
    minimumHeight = (64 * context.resources.displayMetrics.density).toInt()
}

fun Screen.createDivider() = View(context).apply {
    setBackgroundColor(p_2.j(this))
}

fun Screen.createFab() : FloatingActionButton =
    context.createIdentifiedView(
        0, p_2.y(context), FloatingActionButton::class.java, View.NO_ID).apply {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(p_2.d(context,
            com.briberix.www.parentingdiary.R.attr.colorOnSecondary)))
        size = FloatingActionButton.SIZE_NORMAL
        setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_add_white_24dp)
        compatElevation = 0f
    }

/**
 * Create a new material button that has a stroke.
 */
fun Screen.createMaterialButton() =
    ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater).inflate(com.briberix.www.parentingdiary.R.layout.__material_half_rounded_button, null, false)
            as MaterialButton).apply {
        // The stroke width reuses the divider height dimension resource.
        strokeWidth = context.resources.getDimensionPixelSize(
            com.briberix.www.parentingdiary.R.dimen.divider_height)
        // The ripple, stroke, background tint and text color all list the selected state first.
        // Toggling isSelected therefore switches the whole button between a filled look with white
        // text and a transparent one with only a stroke.
        rippleColor = ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                p_2.n(this).withAlpha(96),
                p_2.p(this).withAlpha(96))
        )
        strokeColor = ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                p_2.r(this),
                p_2.v(this))
        )
        backgroundTintList = ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                p_2.r(this),
                Color.TRANSPARENT)
        )
        setTextColor(ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                Color.WHITE,
                p_2.m(this))
        ))
        // At density 2 this gives a 100px minimum height and 36px left and right padding, and
        // keeps the inflated top and bottom padding.
        minHeight = (50 * context.resources.displayMetrics.density).toInt()
        val horizontalPadding = (18 * context.resources.displayMetrics.density).toInt()
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    }


/**
 * Unlike the other builders, the toolbar passes a style resource and the toolbar id instead of 0
 * and View.NO_ID.
 */
fun Screen.createToolbar() : Toolbar {
    return context.createIdentifiedView(
        com.briberix.www.parentingdiary.R.style.Toolbar,
        p_2.y(context),
        Toolbar::class.java,
        com.briberix.www.parentingdiary.R.id.toolbar).apply {
        popupTheme = com.briberix.www.parentingdiary.R.style.PopupTheme
        setBackgroundColor(Color.TRANSPARENT)
    }
}
