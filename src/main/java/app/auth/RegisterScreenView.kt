/*
 * Builds a registration screen entirely in code inside the constructor. The root is a
 * CoordinatorLayout that holds an app bar with a toolbar, a vertical content column and a skip
 * link pinned over the top-right corner. The column stacks an image, a notice text, a weighted
 * spacer and a block of five buttons, so the buttons sit at the bottom. The skip link, the notice
 * and the buttons are public fields so that callers can attach listeners after construction. All
 * of them are assigned in init, so they are ready once the constructor returns.
 */
package app.auth

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.p_2
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.karumi.dexter.R
import com.briberix.www.parentingdiary.R as AppR
import app.dalnenor.CoordinatorAppBarKt
import app.dalnenor.ViewBuilderKt
import app.dalnenor.CoordinatorLayoutFactoryKt
import app.extensions.createAppBar
import app.extensions.createToolbar
import app.firestore.callbacks.LinearLayoutFactory
import app.ui.MiscUtils
import app.util.AppUtils
import app.util.DisplayMetricsUtils
import app.widget.LinearDisplayMetrics
import material.TextAppearanceHelper
import ui3.Screen

/**
 * Satisfies Screen by supplying context and root. No click listeners are attached here, so callers
 * must wire the exposed views themselves.
 */
class RegisterScreenView(ctx: Context) : Screen {
    override val context: Context
    override val root: View
    @JvmField val skipView: TextView
    @JvmField val noticeView: TextView
    @JvmField val googleButton: MaterialButton
    @JvmField val facebookButton: MaterialButton
    @JvmField val appleButton: MaterialButton
    @JvmField val emailButton: MaterialButton
    @JvmField val loginButton: MaterialButton

    init {
        context = ctx
        val toolbar: Toolbar = createToolbar()

        val appBar: AppBarLayout = createAppBar()
        // The toolbar height comes from the theme's actionBarSize attribute. Scroll flags of 0
        // keep the toolbar fixed rather than letting it scroll away with the content.
        val actionBarSize = MiscUtils.styledDimensionPixelSize(appBar.context, R.attr.actionBarSize)
        val toolbarParams = AppBarLayout.LayoutParams(-1, actionBarSize)
        toolbarParams.scrollFlags = 0
        appBar.addView(toolbar, toolbarParams)

        val imgView = (ViewBuilderKt.createView(ctx, 0, p_2.y(ctx), ImageView::class.java, -1) as ImageView).apply {
            setImageResource(AppR.drawable.ic_login_62)
        }

        // Underlined, borderless "skip" link shown in the top-right corner
        skipView = (ViewBuilderKt.createView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
            // Padding of 12dp on each side enlarges the touch area around the short caption text.
            // For example, a density of 2.0 gives 24px on every side.
            TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
            setTextColor(p_2.l(this))
            setBackgroundResource(p_2.c(context.theme, R.attr.selectableItemBackgroundBorderless).resourceId)
            // OR-ing the flag keeps any paint flags the text appearance already set and adds
            // underlining.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setText(AppR.string.skip)
            isAllCaps = true
            val twelveDp = (12 * DisplayMetricsUtils.displayMetrics(context, "resources").density).toInt()
            setPadding(twelveDp, twelveDp, twelveDp, twelveDp)
        }

        noticeView =
            (ViewBuilderKt.createView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
                TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline5)
                setTextColor(p_2.r(this))
                gravity = Gravity.CENTER
                // Adds 11sp of extra line spacing, converted to pixels with the display metrics. A
                // multiplier of 1.0 means only the additive extra changes the spacing.
                setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, context.resources.displayMetrics), 1.0f)
                setText(AppR.string.msg_register_notice_for_first_user)
            }

        // Each register button is inflated from the same layout through a LayoutInflater taken
        // from the context returned for the ColorOnPrimaryToOnSurface style. No parent is given,
        // so its layout params come later from addView in linearButtons.
        googleButton = (p_2.C(ctx, AppR.style.ColorOnPrimaryToOnSurface)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(AppR.layout.__material_half_rounded_button, null, false) as MaterialButton
        googleButton.apply {
            // Stroke 0 removes the outline. A minimum height of 50dp is truncated by toInt, so a
            // density of 2.625 gives 131.25 and then 131px. Horizontal padding of 18dp replaces
            // the sides, while the vertical padding from the layout is kept.
            strokeWidth = 0
            backgroundTintList = ColorStateList.valueOf(p_2.j(this))
            setText(AppR.string.register_with_google)
            minHeight = (DisplayMetricsUtils.displayMetrics(context, "resources").density * 50).toInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(AppR.drawable.ic_google_24dp, 0, 0, 0)
            val eighteen = (DisplayMetricsUtils.displayMetrics(context, "resources").density * 18).toInt()
            setPadding(eighteen, paddingTop, eighteen, paddingBottom)
        }

        facebookButton = (p_2.C(ctx, AppR.style.ColorOnPrimaryToOnSurface)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(AppR.layout.__material_half_rounded_button, null, false) as MaterialButton
        facebookButton.apply {
            strokeWidth = 0
            backgroundTintList = ColorStateList.valueOf(p_2.j(this))
            setText(AppR.string.register_with_facebook)
            minHeight = (context.resources.displayMetrics.density * 50).toInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(AppR.drawable.ic_rect_facebook_24dp, 0, 0, 0)
            val eighteen = (context.resources.displayMetrics.density * 18).toInt()
            setPadding(eighteen, paddingTop, eighteen, paddingBottom)
        }

        appleButton = (p_2.C(ctx, AppR.style.ColorOnPrimaryToOnSurface)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(AppR.layout.__material_half_rounded_button, null, false) as MaterialButton
        appleButton.apply {
            strokeWidth = 0
            backgroundTintList = ColorStateList.valueOf(p_2.j(this))
            setText(AppR.string.register_with_apple)
            minHeight = (context.resources.displayMetrics.density * 50).toInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(AppR.drawable.ic_apple_24dp, 0, 0, 0)
            // This is the only button whose start icon gets an explicit compound-drawable tint.
            TextAppearanceHelper.setCompoundDrawableTintList(this, ColorStateList.valueOf(p_2.p(this)))
            val eighteen = (context.resources.displayMetrics.density * 18).toInt()
            setPadding(eighteen, paddingTop, eighteen, paddingBottom)
        }

        emailButton = (p_2.C(ctx, AppR.style.ColorOnPrimaryToOnSurface)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(AppR.layout.__material_half_rounded_button, null, false) as MaterialButton
        // The email button sets no start icon, unlike the other three register buttons.
        emailButton.apply {
            strokeWidth = 0
            backgroundTintList = ColorStateList.valueOf(p_2.j(this))
            setText(AppR.string.register_with_email)
            minHeight = (context.resources.displayMetrics.density * 50).toInt()
            val eighteen = (context.resources.displayMetrics.density * 18).toInt()

            setPadding(eighteen, paddingTop, eighteen, paddingBottom)
        }
        // Unlike the register buttons, this inflation passes 0 instead of the
        // ColorOnPrimaryToOnSurface style. The background tint comes from p_2.r, the same call
        // that colours the notice text.
        loginButton = (p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
            .inflate(AppR.layout.__material_half_rounded_button, null, false) as MaterialButton
        loginButton.apply {
            strokeWidth = 0
            backgroundTintList = ColorStateList.valueOf(p_2.r(this))

            setText(AppR.string.login)
            minHeight = (50 * context.resources.displayMetrics.density).toInt()
            val eighteen = (18 * context.resources.displayMetrics.density).toInt()

            setPadding(eighteen, paddingTop, eighteen, paddingBottom)
        }

        // The list order fixes the top-to-bottom order of the buttons. Every button except the
        // first gets an 8dp top margin, so gaps appear only between buttons. The check uses
        // identity (!==), so only the Google button instance is skipped.
        val linearButtons = LinearLayoutFactory.linearLayout(p_2.C(ctx, 0), -1, 1).apply {
            val eightDp = (8 * DisplayMetricsUtils.displayMetrics(context, "resources").density).toInt()
            for (item in listOf(googleButton,
                                facebookButton,
                                appleButton,
                                emailButton,
                                loginButton))
                addView(item, LinearLayout.LayoutParams(-1, -2).apply {
                    if (item !== googleButton)
                        topMargin = eightDp
                })
        }


        val coordinatorLayout = CoordinatorLayoutFactoryKt.createCoordinatorLayout(p_2.C(ctx, 0), null, -1)
        val appBarParams = CoordinatorLayout.LayoutParams(-1, -2).apply {
            gravity = 0
        }
        // Adds the app bar to the coordinator and yields the context used for the content column.
        // The column has to be created after this call because it depends on contentContext.
        val contentContext = CoordinatorAppBarKt.addAppBarAndResolveContext(coordinatorLayout, appBar, appBarParams, "context", 0)

        val content = LinearLayout(contentContext).apply {
            id = -1
            orientation = LinearLayout.VERTICAL
            setGravity(Gravity.CENTER_HORIZONTAL)
            // Two setPadding calls run in sequence. The first sets a 16dp bottom and keeps the
            // other sides. The second sets 40dp left and right and reads paddingBottom back, so
            // the 16dp bottom survives. Swapping them would still work only because each call
            // re-reads the sides it doesn't change.
            val bottomPadding = (DisplayMetricsUtils.displayMetrics(context, "resources").density * 16).toInt()
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)

            val horizontalPadding = (40 * DisplayMetricsUtils.displayMetrics(context, "resources").density).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

            // The image keeps its own size and is centred horizontally by the column's gravity,
            // with a 54dp gap above it.
            addView(imgView, LinearLayout.LayoutParams(-2, -2).apply {
                topMargin = (54 * DisplayMetricsUtils.displayMetrics(context, "resources").density).toInt()
            })


            addView(noticeView, LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = (16 * DisplayMetricsUtils.displayMetrics(context, "resources").density).toInt()
            })

            // Flexible space pushing the buttons to the bottom
            addView(Space(ctx), LinearLayout.LayoutParams(-2, -2).apply {
                // Weight 1 makes this Space, the only weighted child, take all leftover vertical
                // height. That pushes linearButtons against the column's bottom padding.
                gravity = -1
                weight = 1f
            })

            addView(linearButtons, LinearLayout.LayoutParams(-1, -2))

        }
        // The content fills the coordinator. Children draw in the order they are added, so the
        // skip link added next draws above this content.
        coordinatorLayout.addView(content, CoordinatorLayout.LayoutParams(-1, -1).apply {
            gravity = 0
        })

        coordinatorLayout.addView(skipView, CoordinatorLayout.LayoutParams(-2, -2).apply {
            // TOP or RIGHT pins the link to the physical top-right corner. Because it uses RIGHT
            // rather than END, it does not move in right-to-left layouts.
            gravity = Gravity.TOP or Gravity.RIGHT

        })

        // The root is assigned only after every child has been attached, so the hierarchy is
        // complete when Screen.root is read.
        root = coordinatorLayout
    }
}
