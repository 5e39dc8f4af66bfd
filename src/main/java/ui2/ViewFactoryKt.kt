/*
 * Extension functions on ItemUi build the small views of a list item: a round add button, a
 * progress spinner, a hidden "RO" label and a title text. A View extension wraps any view in a
 * rounded card that draws its own shadow. The top-level create functions only delegate to these
 * extensions, so the file can be called as plain static functions through the ViewFactoryKt name.
 * The four-argument wrapInCard simulates default arguments with a bit mask before it calls the
 * extension.
 */
@file:JvmName("ViewFactoryKt")

package ui2

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.p_2
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import app.dalnenor.createIdentifiedView
import app.ui.ColorResolver
import app.widget.ViewFactory
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.briberix.www.parentingdiary.R
import ui3.Screen

/**
 * Inflates the circle button, tints its plus icon with colorOnSurface, and sets its size to 40 dp.
 * For example, a density of 3.0 gives 120 px.
 */
fun ItemUi.addButton(): FloatingActionButton {
    val fab = (p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.__circle_button, null, false)
            as FloatingActionButton
    fab.setImageResource(R.drawable.ic_add_white_24dp)
    // tint foreground color
    ImageViewCompat.setImageTintList(fab, ColorResolver.resolveColorStateList(fab.context, R.color.colorOnSurface))
    fab.customSize = (40 * fab.context.resources.displayMetrics.density).toInt()
    fab.isClickable = true
    return fab
}

/**
 * Creates a ProgressBar in progressBarStyle and tints its indeterminate drawable with
 * colorOnSurface.
 */
fun ItemUi.progressBar(): ProgressBar {
    val progressBar = ViewFactory.createView(
        context,
        0,
        p_2.y(context),
        ProgressBar::class.java,
        null,
        android.R.attr.progressBarStyle,
        -1
    ) as ProgressBar
    progressBar.indeterminateTintList = ColorResolver.resolveColorStateList(progressBar.context, R.color.colorOnSurface)
    return progressBar
}

/**
 * The caption label starts GONE, so callers must show it themselves.
 */
fun ItemUi.readOnlyLabel(): TextView {
    val tv = context.createIdentifiedView(0, p_2.y(context), TextView::class.java, -1) as TextView
    TextViewCompat.setTextAppearance(tv, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
    tv.setTextColor(p_2.r(tv))
    tv.text = "RO"
    tv.visibility = View.GONE
    return tv
}

/**
 * The title is upper-cased, limited to two lines and cut off with an ellipsis at the end.
 */
fun ItemUi.itemTitle(): TextView {
    val tv = context.createIdentifiedView(0, p_2.y(context), TextView::class.java, -1) as TextView
    TextViewCompat.setTextAppearance(tv, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1)
    tv.setTextColor(p_2.p(tv))
    tv.maxLines = 2
    tv.ellipsize = TextUtils.TruncateAt.END
    tv.isAllCaps = true
    return tv
}

/**
 * The view is built from the screen's context, and initView is applied before it is returned.
 */
fun ItemUi.itemTextView(screen: Screen, initView: TextView.() -> Unit): ItemTextView {
    val tv = ItemTextView(screen.context)
    tv.initView()
    return tv
}

/**
 * Shadow and fill come from a MaterialShapeDrawable (20 dp elevation, 8 dp corners) set as the
 * wrapped view's background. The card's own elevation is zero, and the view is added at full width
 * and the given height.
 */
@Suppress("unused")
fun View.wrapInCard(
    height: Int = context.resources.getDimensionPixelSize(R.dimen.main_item_height),
    init: MaterialCardView.() -> Unit = {}
): MaterialCardView {
    val themedContext = p_2.C(context, 0)
    return MaterialCardView(themedContext, null).apply {
        id = View.NO_ID
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
        radius = 8 * context.resources.displayMetrics.density
        cardElevation = 0F
        maxCardElevation = 0F
        init()

        val drawable = MaterialShapeDrawable()
        drawable.fillColor = ColorStateList.valueOf(p_2.u(this))
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        drawable.setShadowColor(ColorResolver.resolveColorInt(context, R.color.colorMainShadow))
        drawable.elevation = 20 * context.resources.displayMetrics.density
        drawable.setCornerSize(8 * context.resources.displayMetrics.density)
        drawable.setShadowVerticalOffset(0)

        // These are re-applied after init, so init cannot turn clipping back on.
        clipChildren = false
        this@wrapInCard.clipToOutline = false
        clipToPadding = false

        this@wrapInCard.background = drawable
        addView(this@wrapInCard, FrameLayout.LayoutParams(-1, height).apply {
            gravity = -1
        })
    }
}

fun createRoLabel(ui: ItemUi): TextView = ui.readOnlyLabel()

fun createBodyText(ui: ItemUi): TextView = ui.itemTitle()

fun createCircleButton(ui: ItemUi): FloatingActionButton = ui.addButton()

fun createProgressBar(ui: ItemUi): ProgressBar = ui.progressBar()

fun createCustomView(ui: ItemUi, screen: Screen, initView: TextView.() -> Unit): ItemTextView = ui.itemTextView(screen, initView)

/** wrapInCard with defaults: bit 0 of defaults takes the default height, bit 1 the empty init. */
fun wrapInCard(view: View, height: Int, init: (MaterialCardView.() -> Unit)?, defaults: Int): MaterialCardView {
    // With defaults 3 both defaults apply, and with 2 only the empty init applies. A null init is
    // also replaced by the empty block.
    val cardHeight = if (defaults and 1 != 0) view.context.resources.getDimensionPixelSize(R.dimen.main_item_height) else height
    return view.wrapInCard(cardHeight, if (defaults and 2 != 0 || init == null) ({}) else init)
}

fun createCard(view: View, height: Int, init: (MaterialCardView.() -> Unit)?, defaults: Int): MaterialCardView =
    wrapInCard(view, height, init, defaults)

