/*
 * Builds a password-change screen entirely in code and exposes its three password fields, its save
 * button and its root view to whoever creates it. The root is a ConstraintLayout with a banner
 * AdView pinned to the bottom and a CoordinatorLayout filling the space above it. The coordinator
 * holds an app bar with a toolbar, a nested scroll view with the three fields stacked in a
 * ConstraintLayout, and the save button at its bottom edge. Each view is created and configured
 * first, then attached parent by parent, and the root is assigned last.
 */
package app.ui.setup

import app.util.AppHelper
import app.util.DisplayMetricsUtils
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.activity.ViewDslHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.extensions.createAppBar
import app.extensions.createSaveButton
import app.extensions.createToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import com.google.android.gms.ads.AdView
import ids.ConstraintIdFactory
import app.dalnenor.addAppBarAndResolveContext
import app.dalnenor.addViewAndResolveContext
import app.dalnenor.ConstraintLayoutFactoryKt
import app.dalnenor.CoordinatorLayoutFactoryKt
import app.dalnenor.TextInputHintKt
import app.dalnenor.ViewBuilderKt
import app.widget.ScrollViewFactory
import ui3.Screen
import buttons.SaveButton

class PasswordScreen(ctx: Context) : Screen {

    override val context: Context = ctx

    @JvmField val currentPasswordLayout: TextInputLayout
    @JvmField val newPasswordLayout: TextInputLayout
    @JvmField val repasswordLayout: TextInputLayout
    @JvmField val saveButton: SaveButton
    override val root: View

    init {
        // If applicationContext returns null, the screen's own context is used instead.
        val actxt = ctx.applicationContext ?: ctx
        val adView = ViewBuilderKt.createIdentifiedView(
            actxt, 0, ViewDslHelpers.viewFactory(actxt), AdView::class.java, R.id.ad_view
        ) as AdView
        // The ad unit id comes from a string resource and must be set before the ad view can
        // request an ad.
        adView.adUnitId = adView.context.getString(R.string.bottom_banner_unit_id)
        adView.setBackgroundColor(Color.TRANSPARENT)
        val toolbar = createToolbar()
        // The field is inflated without a parent and with attach set to false, so it only gets
        // layout params when it is added to the content layout below.
        currentPasswordLayout = ((ViewDslHelpers.themedContext(ctx, 0)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.__outlined_password_field, null, false) as TextInputLayout).apply {
            TextInputHintKt.setHintAndGetEditText(
                this, "context", R.string.current_password, "resources.getString(stringResId)"
            )?.apply {
                // The text class is combined with the password variation so the input is masked.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // With NEXT, the keyboard action moves focus on to the following field.
            editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            // The end icon toggles between masked and plain text.
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
        newPasswordLayout = ((ViewDslHelpers.themedContext(ctx, 0)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.__outlined_password_field, null, false) as TextInputLayout).apply {
            TextInputHintKt.setHintAndGetEditText(
                this, "context", R.string.new_password, "resources.getString(stringResId)"
            )?.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
        repasswordLayout = ((ViewDslHelpers.themedContext(ctx, 0)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.__outlined_password_field, null, false) as TextInputLayout).apply {
            TextInputHintKt.setHintAndGetEditText(
                this, "context", R.string.repassword, "resources.getString(stringResId)"
            )?.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // This is the last field, so its keyboard action is DONE instead of NEXT.
            editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
        saveButton = createSaveButton().apply {
            setText(R.string.save)
            // The save button starts unselected.
            isSelected = false
        }

        val rootLayout = ConstraintLayout(ViewDslHelpers.themedContext(ctx, 0)).apply {
            id = View.NO_ID
            // Lets the root layout itself take focus in touch mode.
            isFocusableInTouchMode = true
        }
        // Banner ad pinned to the bottom edge
        val adParams = AppHelper.createConstraintLayoutParams(rootLayout, 0, WRAP_CONTENT).apply {
            leftToLeft = PARENT_ID
            rightToRight = PARENT_ID
            bottomToBottom = PARENT_ID
        }
        // The ad view is added to the root here, before the coordinator, whose bottom is later
        // constrained to the ad view's top.
        val coordinator = CoordinatorLayoutFactoryKt.createCoordinatorLayout(
            addViewAndResolveContext(adParams, rootLayout, adView, adParams, "context", 0),
            null,
            -1
        )
        val appBar = createAppBar()
        // Reads the theme's action bar size in pixels, which becomes the toolbar's height in the
        // app bar.
        val actionBarSize = ViewDslHelpers.styledDimenPxSize(
            appBar.context, com.karumi.dexter.R.attr.actionBarSize
        )
        appBar.addView(toolbar, AppBarLayout.LayoutParams(MATCH_PARENT, actionBarSize).apply {
            // Scroll flags of 0 keep the toolbar in place while the content scrolls.
            scrollFlags = 0
        })
        val appBarParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.NO_GRAVITY
        }
        val content = ConstraintLayoutFactoryKt.createConstraintLayout(
            addAppBarAndResolveContext(coordinator, appBar, appBarParams, "context", 0),
            -1
        )
        // The bottom padding is 24 dp converted to pixels and truncated; at density 2.75 that is
        // 66 px.
        content.setPadding(
            content.paddingLeft,
            content.paddingTop,
            content.paddingRight,
            (DisplayMetricsUtils.displayMetricsOf(content.context, "resources").density * 24).toInt()
        )
        // Width 0 with left and right tied to the parent stretches the field across the content
        // minus the margins; at density 1.5 each side margin is 18 px and the top margin is 36 px.
        content.addView(
            currentPasswordLayout,
            AppHelper.createConstraintLayoutParams(content, 0, WRAP_CONTENT).apply {
                leftToLeft = PARENT_ID
                leftMargin = (DisplayMetricsUtils.displayMetricsOf(content.context, "resources").density * 12).toInt()
                topToTop = PARENT_ID
                topMargin = (24 * DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density).toInt()
                rightToRight = PARENT_ID
                rightMargin = (DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density * 12).toInt()
                validate()
            }
        )
        content.addView(
            newPasswordLayout,
            AppHelper.createConstraintLayoutParams(content, 0, WRAP_CONTENT).apply {
                leftToLeft = PARENT_ID
                leftMargin = (DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density * 12).toInt()
                // Each later field is placed 16 dp below the one before it, so the three fields
                // form a vertical stack.
                topToBottom = ConstraintIdFactory.idOf(currentPasswordLayout)
                topMargin = (DisplayMetricsUtils.displayMetricsOf(content.context, "resources").density * 16).toInt()
                rightToRight = PARENT_ID
                rightMargin = (DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density * 12).toInt()
                validate()
            }
        )
        content.addView(
            repasswordLayout,
            AppHelper.createConstraintLayoutParams(content, 0, WRAP_CONTENT).apply {
                leftToLeft = PARENT_ID
                leftMargin = (DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density * 12).toInt()
                topToBottom = ConstraintIdFactory.idOf(newPasswordLayout)
                topMargin = (16 * DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density).toInt()
                rightToRight = PARENT_ID
                rightMargin = (12 * DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density).toInt()
                validate()
            }
        )
        // The content is wrapped in a nested scroll view so that the fields can still be reached
        // when the keyboard or a small screen leaves too little height.
        val scrollView = ScrollViewFactory.createNestedScrollView(
            ViewDslHelpers.themedContext(content.context, 0), null, -1
        )
        scrollView.addView(content, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = -1
        })
        // Fill viewport stretches the content to the visible height when it is shorter than the
        // scroll view.
        scrollView.isFillViewport = true
        scrollView.isVerticalFadingEdgeEnabled = true
        coordinator.addView(scrollView, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            gravity = Gravity.NO_GRAVITY
            // ScrollingViewBehavior makes the coordinator lay the scroll view out below the app
            // bar rather than under it.
            behavior = AppBarLayout.ScrollingViewBehavior()
            // Leave room for the save button at the bottom
            bottomMargin = (64 * DisplayMetricsUtils.displayMetricsOf(coordinator.context, "resources").density).toInt()
        })
        // Bottom gravity places the button in the 64 dp strip left free by the scroll view's
        // bottom margin.
        coordinator.addView(saveButton, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        })
        // Coordinator fills the space above the banner ad
        rootLayout.addView(coordinator, AppHelper.createConstraintLayoutParams(rootLayout, 0, 0).apply {
            leftToLeft = PARENT_ID
            topToTop = PARENT_ID
            rightToRight = PARENT_ID
            // With a height of 0, constraining the bottom to the ad view's top gives the
            // coordinator all the height above the banner.
            bottomToTop = ConstraintIdFactory.idOf(adView)
            validate()
        })
        // The root is assigned only after the whole tree is attached, and every val must be set
        // before init ends.
        root = rootLayout
    }
}
