/*
 * Builds a profile-editing screen in code: a photo with a small change-photo button, an email
 * field, a row with last-name and first-name fields, and a save button. The views are exposed as
 * fields to the code that creates the screen. The layout matches the password screen: a root
 * ConstraintLayout with a bottom banner AdView, and above it a CoordinatorLayout that holds an app
 * bar, a nested scroll view with the form and a save button anchored to the bottom. Views are
 * created first and attached parent by parent, with the root assigned last.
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
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ViewDslHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import images.OvalImageView
import app.extensions.createAppBar
import app.extensions.createSaveButton
import app.extensions.createToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import com.google.android.gms.ads.AdView
import app.firestore.callbacks.LinearLayoutFactory
import ids.ConstraintIdFactory
import app.dalnenor.addAppBarAndResolveContext
import app.dalnenor.addViewAndResolveContext
import app.dalnenor.ConstraintLayoutFactoryKt
import app.dalnenor.CoordinatorLayoutFactoryKt
import app.dalnenor.FrameLayoutFactoryKt
import app.dalnenor.TextInputHintKt
import app.dalnenor.ViewBuilderKt
import app.widget.ScrollViewFactory
import ui3.Screen
import buttons.SaveButton

class ProfileScreen(ctx: Context) : Screen {

    override val context: Context = ctx

    @JvmField val photo: OvalImageView
    @JvmField val photoContainer: FrameLayout
    @JvmField val lastNameLayout: TextInputLayout
    @JvmField val firstNameLayout: TextInputLayout
    @JvmField val emailLayout: TextInputLayout
    @JvmField val saveButton: SaveButton
    override val root: View

    init {
        // If applicationContext returns null, the screen's own context is used.
        val actxt = ctx.applicationContext ?: ctx
        val adView = ViewBuilderKt.createIdentifiedView(
            actxt, 0, ViewDslHelpers.viewFactory(actxt), AdView::class.java, R.id.ad_view
        ) as AdView
        // The banner needs its ad unit id, read here from a string resource, before it can request
        // an ad.
        adView.adUnitId = adView.context.getString(R.string.bottom_banner_unit_id)
        adView.setBackgroundColor(Color.TRANSPARENT)
        val toolbar = createToolbar()
        val appbar = createAppBar()
        // The theme's action bar size in pixels sets the toolbar's height, and scroll flags of 0
        // keep the toolbar from scrolling away.
        val actionBarSize = ViewDslHelpers.styledDimenPxSize(appbar.context, com.karumi.dexter.R.attr.actionBarSize)
        appbar.addView(toolbar, AppBarLayout.LayoutParams(MATCH_PARENT, actionBarSize).apply {
            scrollFlags = 0
        })
        // The photo shows a bundled drawable until other code replaces it through the public
        // field.
        photo = OvalImageView(ViewDslHelpers.themedContext(ctx, 0)).apply {
            id = View.NO_ID
            isOval = true
            setImageResource(R.drawable.ic_colorless_baby_90)
        }
        // The frame's foreground is the theme's borderless selectable background, resolved from
        // the attribute to a resource id and then loaded as a drawable, so touching the button
        // gives visual feedback.
        photoContainer = FrameLayoutFactoryKt.createFrameLayout(ViewDslHelpers.themedContext(ctx, 0), -1).apply {
            val resourceId = ViewDslHelpers.resolveThemeAttribute(
                context.theme, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless
            ).resourceId
            foreground = context.getDrawable(resourceId)
            val changePhotoIcon = ViewBuilderKt.createIdentifiedView(
                context, 0, ViewDslHelpers.viewFactory(context), ImageView::class.java, -1
            ) as ImageView
            changePhotoIcon.setImageResource(R.drawable.ic_change_photo_30)
            // The change-photo icon keeps its own size inside the 30 dp frame.
            addView(changePhotoIcon, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = -1
            })
        }
        // Unlike the other two fields, the hint and helper text are set directly from string
        // resources, and the helper text marks this field as not required.
        lastNameLayout = ((ViewDslHelpers.themedContext(ctx, 0)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout).apply {
            val lastName = context.resources.getString(R.string.last_name)
            hint = lastName
            val requiresInputStr =
                context.resources.getString(R.string.not_required)
            helperText = requiresInputStr
            // Last name moves focus on with NEXT, and first name finishes input with DONE.
            editText?.run {
                inputType = InputType.TYPE_CLASS_TEXT
                imeOptions = EditorInfo.IME_ACTION_NEXT
            }
        }
        firstNameLayout = ((ViewDslHelpers.themedContext(ctx, 0)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout).apply {
            // The first-name field is limited to a single line.
            TextInputHintKt.setHintAndGetEditText(
                this, "context", R.string.first_name, "resources.getString(stringResId)"
            )?.setSingleLine()
            editText?.run {
                inputType = InputType.TYPE_CLASS_TEXT
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
        // No IME action is set on the email field, so it keeps whatever the inflated layout
        // defines.
        emailLayout = ((ViewDslHelpers.themedContext(ctx, 0)
            .getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout).apply {
            TextInputHintKt.setHintAndGetEditText(
                this, "context", R.string.email, "resources.getString(stringResId)"
            )?.run {
                // The text class is combined with the email variation.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        saveButton = createSaveButton().apply {
            setText(R.string.save)
        }

        // The root can take focus in touch mode.
        val rootLayout = ConstraintLayout(ViewDslHelpers.themedContext(ctx, 0)).apply {
            id = View.NO_ID
            isFocusableInTouchMode = true
        }
        // Banner ad pinned to the bottom edge
        val adParams = AppHelper.createConstraintLayoutParams(rootLayout, 0, WRAP_CONTENT).apply {
            leftToLeft = PARENT_ID
            rightToRight = PARENT_ID
            bottomToBottom = PARENT_ID
        }
        // The ad view is attached to the root before the coordinator is created, and the
        // coordinator's bottom later depends on the ad view's position.
        val coordinator = CoordinatorLayoutFactoryKt.createCoordinatorLayout(
            addViewAndResolveContext(adParams, rootLayout, adView, adParams, "context", 0),
            null,
            -1
        )
        val appBarParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.NO_GRAVITY
        }
        val content = ConstraintLayoutFactoryKt.createConstraintLayout(
            addAppBarAndResolveContext(coordinator, appbar, appBarParams, "context", 0),
            -1
        )
        // One value is used for both top and bottom padding; at density 3.0 it is 72 px.
        val verticalPadding =
            (DisplayMetricsUtils.displayMetricsOf(content.context, "resources").density * 24).toInt()
        content.setPadding(content.paddingLeft, verticalPadding, content.paddingRight, verticalPadding)
        // Turning off child clipping lets children draw outside their own bounds, such as the
        // borderless foreground on the change-photo button.
        content.clipChildren = false
        // The photo is a 90 dp square at the top, centered horizontally by its start and end
        // constraints.
        content.addView(
            photo,
            AppHelper.createConstraintLayoutParams(
                content,
                (DisplayMetricsUtils.displayMetricsOf(content.context, "resources").density * 90).toInt(),
                (90 * DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density).toInt()
            ).apply {
                topToTop = PARENT_ID
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                validate()
            }
        )
        // Small "change photo" button over the lower right part of the photo
        content.addView(
            photoContainer,
            AppHelper.createConstraintLayoutParams(
                content,
                (DisplayMetricsUtils.displayMetricsOf(content.context, "resources").density * 30).toInt(),
                (30 * DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density).toInt()
            ).apply {
                // The 30 dp button is offset 66 dp right and 66 dp down from the photo's top-left
                // corner, so it covers 66 to 96 dp on each axis. That overlaps the photo's
                // lower-right corner and extends 6 dp past the photo's 90 dp edge.
                topToTop = ConstraintIdFactory.idOf(photo)
                topMargin = (DisplayMetricsUtils.displayMetricsOf(content.context, "resources").density * 66).toInt()
                leftToLeft = ConstraintIdFactory.idOf(photo)
                leftMargin = (66 * DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density).toInt()
                validate()
            }
        )
        content.addView(
            emailLayout,
            AppHelper.createConstraintLayoutParams(content, MATCH_PARENT, WRAP_CONTENT).apply {
                topToBottom = ConstraintIdFactory.idOf(photo)
                topMargin = (24 * DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density).toInt()
                leftMargin = (DisplayMetricsUtils.displayMetricsOf(content.context, "resources").density * 12).toInt()
                // The right margin copies the left margin's pixel value, so both sides are equal.
                rightMargin = leftMargin
                validate()
            }
        )
        val nameRow = LinearLayoutFactory.createLinearLayout(
            ViewDslHelpers.themedContext(content.context, 0), -1
        )
        // Both name fields have width 0 and weight 1, so they split the row's space left after the
        // 16 dp gap. In a 300 dp row each gets (300 − 16) / 2 = 142 dp.
        nameRow.addView(lastNameLayout, LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
            gravity = -1
            weight = 1f
        })
        nameRow.addView(firstNameLayout, LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
            gravity = -1
            weight = 1f
            leftMargin = (DisplayMetricsUtils.displayMetricsOf(nameRow.context, "resources").density * 16).toInt()
        })
        // The name row sits 16 dp below the email field, with the same 12 dp side margins.
        content.addView(
            nameRow,
            AppHelper.createConstraintLayoutParams(content, MATCH_PARENT, WRAP_CONTENT).apply {
                topToBottom = ConstraintIdFactory.idOf(emailLayout)
                topMargin = (16 * DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density).toInt()
                leftMargin = (12 * DisplayMetricsUtils.displayMetricsOf(content, "context", "resources").density).toInt()
                rightMargin = leftMargin
                validate()
            }
        )
        val scrollView = ScrollViewFactory.createNestedScrollView(
            ViewDslHelpers.themedContext(content.context, 0), null, -1
        )
        scrollView.addView(content, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = -1
        })
        // Fill viewport stretches the form to the visible height when it is shorter, and the
        // scroll view shows a fading edge when scrolled.
        scrollView.isFillViewport = true
        scrollView.isVerticalFadingEdgeEnabled = true
        coordinator.addView(scrollView, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            gravity = Gravity.NO_GRAVITY
            // ScrollingViewBehavior places the scroll view below the app bar, and the 64 dp bottom
            // margin keeps the form clear of the save button.
            behavior = AppBarLayout.ScrollingViewBehavior()
            // Leave room for the save button at the bottom
            bottomMargin = (64 * DisplayMetricsUtils.displayMetricsOf(coordinator.context, "resources").density).toInt()
        })
        // Bottom gravity anchors the save button to the coordinator's lower edge, in the strip the
        // scroll view leaves free.
        coordinator.addView(saveButton, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        })
        // Coordinator fills the space above the banner ad
        rootLayout.addView(coordinator, AppHelper.createConstraintLayoutParams(rootLayout, 0, 0).apply {
            leftToLeft = PARENT_ID
            topToTop = PARENT_ID
            rightToRight = PARENT_ID
            // With a height of 0, the bottom-to-top constraint on the ad view gives the
            // coordinator exactly the height above the banner.
            bottomToTop = ConstraintIdFactory.idOf(adView)
            validate()
        })
        // The root is assigned last, after every view is attached, and it completes the required
        // initialization of all the vals.
        root = rootLayout
    }
}
