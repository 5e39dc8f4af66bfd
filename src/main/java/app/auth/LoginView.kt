/*
 * Builds a login screen entirely in code, with no XML layout for the screen itself. The result is
 * a CoordinatorLayout root holding a pinned app bar and a scrolling vertical column. The column
 * stacks email and password fields, a login button, a stretchable spacer, four alternative sign-in
 * buttons, and an underlined forgot-password link. All work happens once in the constructor: every
 * control is created and stored in a field first, and only then is the tree assembled into the
 * root. No click or text listeners are attached here, so any behaviour must be wired onto the
 * exposed fields from outside.
 */
package app.auth

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.p_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dalnenor.addAppBarAndResolveContext
import app.dalnenor.createIdentifiedView
import app.dalnenor.setHintAndGetEditText
import app.extensions.createAppBar
import app.extensions.createMaterialButton
import app.extensions.createToolbar
import app.firestore.callbacks.LinearLayoutFactory
import app.ui.getThemeDimensionPixelSize
import app.util.DisplayMetricsUtils
import app.widget.LinearDisplayMetrics
import app.widget.ScrollViewFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import material.TextAppearanceHelper
import ui3.Screen

/**
 * Implements Screen by supplying the context and the finished root view; nothing in the hierarchy
 * changes after construction.
 */
class LoginView(ctx: Context) : Screen {
    override val context = ctx

    @JvmField val emailLayout: TextInputLayout
    @JvmField val passwordLayout: TextInputLayout
    @JvmField val loginButton: MaterialButton
    @JvmField val loginWithIdButton: MaterialButton
    @JvmField val googleButton: MaterialButton
    @JvmField val facebookButton: MaterialButton
    @JvmField val appleButton: MaterialButton
    @JvmField val forgotPasswordText: TextView

    /**
     * Assigned last in init, after every control above exists, since the tree is built out of
     * them.
     */
    override val root: View

    init {
        val dp = DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density
        val dp1 = DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density

        // Create AppBar with Toolbar
        val toolbar = createToolbar()
        val appBar = createAppBar()

        // Add toolbar to AppBar
        appBar.addView(toolbar, AppBarLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            appBar.context.getThemeDimensionPixelSize(com.karumi.dexter.R.attr.actionBarSize)).apply {
            // NO_SCROLL keeps the toolbar fixed while the content beneath it scrolls.
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        })

        // Email Input
        emailLayout = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout).apply {
            // The safe call skips the input type if no EditText comes back. The combined flags
            // select the email keyboard variant.
            setHintAndGetEditText(this, "context", R.string.email, "resources.getString(stringResId)")
                ?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // NEXT lets the keyboard action move focus on to the password field that follows in
            // the column.
            editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
        }

        // Password Input
        passwordLayout = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__outlined_password_field, null, false) as TextInputLayout).apply {
            setHintAndGetEditText(this, "context", R.string.password, "resources.getString(stringResId)")
                ?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // DONE ends the form on the keyboard, because this is the last input.
            editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            // Adds the end icon that toggles between masked and visible password text.
            setEndIconMode(com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE)
        }

        // Login Button
        loginButton = createMaterialButton().apply { setText(R.string.login) }

        // Login with ID button
        loginWithIdButton = ((p_2.C(ctx, R.style.ColorOnPrimaryToOnSurface)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__material_half_rounded_button, null, false) as MaterialButton).apply {
            // A zero stroke removes the outline, so the button is shown only by its tinted
            // background.
            strokeWidth = 0
            backgroundTintList = ColorStateList.valueOf(p_2.j(this))
            setText(R.string.login_with_id)
            // Converts 50dp to pixels with truncation. For example, density 2.75 gives 137.5,
            // which becomes 137.
            minHeight = (50 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density).toInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_account_24, 0, 0, 0)
            TextAppearanceHelper.setCompoundDrawableTintList(this, ColorStateList.valueOf(p_2.p(this)))
            // Only the left and right padding change (18dp each); top and bottom keep the values
            // from the inflated layout.
            val horizontalPadding = (18 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }

        // Google button
        googleButton = ((p_2.C(ctx, R.style.ColorOnPrimaryToOnSurface)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__material_half_rounded_button, null, false) as MaterialButton).apply {
            // Built the same way as the ID button, except that no compound-drawable tint is
            // applied, so the icon is not recoloured here.
            strokeWidth = 0
            backgroundTintList = ColorStateList.valueOf(p_2.j(this))
            setText(R.string.login_with_google)
            minHeight = (50 * context.resources.displayMetrics.density).toInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_google_24dp, 0, 0, 0)
            val horizontalPadding = (18 * context.resources.displayMetrics.density).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }

        // Facebook button
        facebookButton = ((p_2.C(ctx, R.style.ColorOnPrimaryToOnSurface)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__material_half_rounded_button, null, false) as MaterialButton).apply {
            // Same construction as the Google button: no tint is set on the Facebook icon.
            strokeWidth = 0
            backgroundTintList = ColorStateList.valueOf(p_2.j(this))
            setText(R.string.login_with_facebook)
            minHeight = (50 * context.resources.displayMetrics.density).toInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rect_facebook_24dp, 0, 0, 0)
            val horizontalPadding = (18 * context.resources.displayMetrics.density).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }

        // Apple button
        appleButton = ((p_2.C(ctx, R.style.ColorOnPrimaryToOnSurface)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__material_half_rounded_button, null, false) as MaterialButton).apply {
            // Unlike Google and Facebook, this button tints its icon, matching the ID button.
            strokeWidth = 0
            backgroundTintList = ColorStateList.valueOf(p_2.j(this))
            setText(R.string.login_with_apple)
            minHeight = (50 * context.resources.displayMetrics.density).toInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_apple_24dp, 0, 0, 0)
            TextAppearanceHelper.setCompoundDrawableTintList(this, ColorStateList.valueOf(p_2.p(this)))
            val horizontalPadding = (18 * context.resources.displayMetrics.density).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }

        // Forgot Password link, underlined
        forgotPasswordText =
            (createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
                TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
                setTextColor(p_2.l(this))
                setBackgroundResource(p_2.c(context.theme, com.karumi.dexter.R.attr.selectableItemBackground).resourceId)
                // The OR keeps the paint flags already set and only adds underlining.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setText(R.string.msg_forgot_password)
                // reasonable touch padding
                val touchPadding = (8 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density).toInt()
                // 8dp on every side enlarges the tap area beyond the text. At density 3 this is
                // 24px per side.
                setPadding(touchPadding, touchPadding, touchPadding, touchPadding)
            }

        // Buttons container (stacked vertically)
        val buttonsContainer = LinearLayoutFactory.create(p_2.C(ctx, 0), -1, 1)
        // Every button, including the first, receives this top margin. This also keeps the ID
        // button 8dp from the spacer above it.
        val buttonSpacing =
            (8 * LinearDisplayMetrics.getDisplayMetrics(buttonsContainer, "context", "resources").density).toInt()
        buttonsContainer.addView(
            loginWithIdButton,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = buttonSpacing
            }
        )
        buttonsContainer.addView(
            googleButton,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = buttonSpacing
            }
        )
        buttonsContainer.addView(
            facebookButton,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = buttonSpacing
            }
        )
        buttonsContainer.addView(
            appleButton,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = buttonSpacing
            }
        )

        root = CoordinatorLayout(p_2.C(ctx, 0), null).apply {
            id = View.NO_ID
            // Allows the root itself to hold focus in touch mode.
            isFocusableInTouchMode = true

            // Adds the AppBar and returns the context for the content
            val childCtx = addAppBarAndResolveContext(
                this,
                appBar,
                CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { gravity = 0 },
                "context",
                0
            )

            // Created with childCtx, so the column and its children use the context that the
            // app-bar helper resolved.
            val content = LinearLayout(childCtx).apply {
                id = View.NO_ID
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL

                // Top, bottom and horizontal padding
                setPadding(paddingLeft,
                    (24 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density).toInt(),
                    paddingRight, paddingBottom)
                setPadding(paddingLeft, paddingTop, paddingRight,
                    (8 * context.resources.displayMetrics.density).toInt())
                val horizontalPadding = (12 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density).toInt()
                setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
                // Turning off both clips lets children draw into the padding and past their own
                // bounds instead of being cut at the edge.
                clipToPadding = false
                clipChildren = false

                addView(emailLayout,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT))

                // 16dp separates the password field from the email field above it.
                val passwordMargin = (16 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density).toInt()
                addView(passwordLayout,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = passwordMargin })

                // 24dp gap between the password field and the login button.
                val loginButtonMargin =
                    (24 * LinearDisplayMetrics.getDisplayMetrics(this, "context", "resources").density).toInt()
                addView(loginButton,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = loginButtonMargin })

                // Flexible spacer between the login button and the other sign-in options
                val spacerHeight =
                    (24 * LinearDisplayMetrics.getDisplayMetrics(this, "context", "resources").density).toInt()
                // Weight 1 makes this the only child that takes leftover height. When fillViewport
                // stretches the column taller than its content, the extra goes here and pushes the
                // buttons and link down. The 24dp height is added on top of any share it receives.
                addView(Space(ctx),
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        spacerHeight).apply {
                        gravity = -1
                        weight = 1f
                    })

                // add buttons container
                val sideMargin = (28 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density).toInt()
                // The 28dp side margins add to the column's 12dp padding, so these buttons sit
                // narrower than the fields and the login button.
                addView(
                    buttonsContainer,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // make buttons slightly inset from outer edges
                        rightMargin = sideMargin
                        leftMargin = sideMargin
                    }
                )

                // Forgot Password link, placed below the buttons and centered
                val forgotPasswordMargin =
                    (8 * LinearDisplayMetrics.getDisplayMetrics(this, "context", "resources").density).toInt()
                addView(
                    forgotPasswordText,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        // Zero weight keeps the link at its wrapped height, so all spare height
                        // still goes to the spacer.
                        weight = 0f
                        // small gap from buttons
                        topMargin = forgotPasswordMargin
                    }
                )
            }

            // The column is wrapped in a scroll view so the form stays reachable on short screens
            // or when the keyboard is open.
            val scrollView = ScrollViewFactory.create(p_2.C(content.context, 0), null, -1).apply {
                addView(content, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { gravity = -1 })
                // Stretches the column to at least the viewport height, which is what gives the
                // weighted spacer any room to grow. Without it the spacer stays at 24dp.
                isFillViewport = true
                // Fades the top and bottom edges while content extends past the visible area.
                isVerticalFadingEdgeEnabled = true
            }

            addView(scrollView,
                CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = 0
                    // Leave space for AppBar
                    behavior = AppBarLayout.ScrollingViewBehavior()
                }
            )
        }
    }
}
