/*
 * Builds the whole home screen view tree in code, once, inside the constructor, and exposes the
 * pieces callers need as properties. The init block creates leaf views first and then nests them:
 * a toolbar and a hidden dot go in an app bar, and a pager with its indicator, a list and two
 * captions go in a vertical column inside the content container. A loading overlay and an offline
 * card are stacked over that container, with an ad banner below it. A settings drawer with five
 * fixed items and a privacy policy footer is attached to a DrawerLayout, which becomes root. Apart
 * from the overlay's empty click listener, no listener is set here; callers bind data and
 * listeners through the exposed fields.
 */
package app.home

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.p_2
import androidx.activity.t_2
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R

import ui3.Screen

import app.extensions.createAppBar
import app.util.AppHelper
import app.util.DisplayMetricsUtils
import app.ui.MiscUtils
import androidx.activity.ViewDslHelpers
import app.ui.DrawerItemNames
import app.ui.DrawerItemIcons
import app.nav.listeners.SettingsDrawer
import app.firestore.callbacks.LinearLayoutFactory

import app.dalnenor.createIdentifiedView
import app.dalnenor.createFrameLayout
import app.dalnenor.createConstraintLayout

import app.widget.FrameDisplayMetrics
import app.widget.LayoutUtils
import app.widget.ScrollViewFactory

import app.auth.LayoutContextHelper
import material.TextAppearanceHelper
import com.google.android.gms.ads.AdView
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType
import ui.drawer.DrawerConfig
import ui.drawer.SettingItem

/**
 * Implements Screen by exposing context and root. Every property is assigned exactly once in init,
 * so each one refers to the same view instance for the life of the object.
 */
class HomeScreen(ctx: Context) : Screen {
    override val context = ctx
    override val root: View
    /**
     * An 8dp dot drawn over the toolbar's top-left area. It is created GONE and stays hidden until
     * a caller changes its visibility.
     */
    @JvmField val dotView: View
    val toolbar: Toolbar
    @JvmField val pager: ViewPager2
    @JvmField val pageIndicator: PageIndicatorView
    @JvmField val list: RecyclerView
    val caption: TextView
    /**
     * Full-size layer added above the content, so while it is visible it covers everything under
     * it. Its visibility is not changed here.
     */
    @JvmField val loadingOverlay: FrameLayout
    val header: ProfileHeader
    val privacyPolicy: FrameLayout
    @JvmField val settingsList: SettingsDrawer
    @JvmField val drawerLayout: DrawerLayout
    /**
     * The container that holds the column. It is kept separate from root so callers can reach the
     * scrolling content without walking the drawer hierarchy.
     */
    val contentLayout: View

    init {
        // Falls back to ctx when there is no application context. When there is one, the ad view
        // does not hold a reference to ctx.
        val ctx2 = ctx.applicationContext ?: ctx

        val adView = createIdentifiedView(ctx2, 0, p_2.y(ctx2), AdView::class.java, R.id.ad_view).apply {
            setAdUnitId(context.getString(R.string.bottom_banner_unit_id))
            setBackgroundColor(Color.TRANSPARENT)
        }
        // Inflated with no parent and attachToRoot false, so the XML root's layout params are not
        // applied. Params are supplied when the card is added to mainFrame below.
        val offlineCard = (p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.__offline_view, null, false) as MaterialCardView
        dotView = createIdentifiedView(ctx, 0, p_2.y(ctx), ImageView::class.java, View.NO_ID).apply {
            setImageResource(R.drawable.oval_white)
            visibility = View.GONE
        }
        // The dark action bar overlay styles the toolbar itself, and popupTheme separately styles
        // its overflow popup.
        toolbar = createIdentifiedView(ctx, com.karumi.dexter.R.style.ThemeOverlay_MaterialComponents_Dark_ActionBar,
                p_2.y(ctx), Toolbar::class.java, R.id.toolbar).apply {
            popupTheme = R.style.PopupTheme
        }

        val appBar = createAppBar()
        val layout = createConstraintLayout(p_2.C(appBar.context, 0), View.NO_ID)
        // The toolbar's height comes from the theme's actionBarSize attribute rather than a fixed
        // number.
        val toolbarParams = AppHelper.createConstraintLayoutParams(layout, MATCH_PARENT,
                ViewDslHelpers.styledDimenPxSize(layout.context, com.karumi.dexter.R.attr.actionBarSize))
        // validate() must run after params are built or constraint fields are set in code, so
        // ConstraintLayout resolves them before layout.
        toolbarParams.validate()
        layout.addView(toolbar, toolbarParams)
        // Both sides are 8dp converted with the screen density and truncated. At density 2.0 that
        // gives 16 by 16 px.
        val dotParams = AppHelper.createConstraintLayoutParams(layout,
                (DisplayMetricsUtils.of(layout.context, "resources").density * 8f).toInt(),
                (DisplayMetricsUtils.of(layout, "context", "resources").density * 8f).toInt())
        // 0 is the parent id in ConstraintLayout, so the dot is pinned to the parent's top-left
        // corner. At density 3.0 the 33dp and 19dp margins become 99px and 57px.
        dotParams.leftToLeft = 0
        dotParams.leftMargin = (33 * DisplayMetricsUtils.of(layout.context, "resources").density).toInt()
        dotParams.topToTop = 0
        dotParams.topMargin = (19 * DisplayMetricsUtils.of(layout.context, "resources").density).toInt()
        dotParams.validate()
        // Added after the toolbar in the same ConstraintLayout, so the dot draws on top of it.
        layout.addView(dotView, dotParams)
        appBar.addView(layout, AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            // Zero scroll flags keep the app bar fixed instead of scrolling or collapsing with the
            // content.
            scrollFlags = 0
        })

        pager = ViewPager2(p_2.C(ctx, 0)).apply {
            id = View.NO_ID
            // Keeps one page on each side of the current page built and attached.
            offscreenPageLimit = 1
        }
        pageIndicator = PageIndicatorView(ctx).apply {
            id = R.id.page_indicator_view
            setAnimationType(AnimationType.WORM)
            setInteractiveAnimation(true)
            setSelectedColor(p_2.r(this))
            setUnselectedColor(Color.WHITE)
            setPadding(context.resources.getDimensionPixelSize(R.dimen.viewpager_indicator_space).toFloat())
            setRadius(context.resources.getDimensionPixelSize(R.dimen.viewpager_indicator_radius).toFloat())
            setSelectedColor(p_2.n(this))
            setUnselectedColor(AppHelper.withAlpha(p_2.n(this), 96))
        }

        list = ((p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView).apply {
            // Together with clipChildren off, clipToPadding off lets items draw into the 6dp side
            // padding. At density 2.0 that padding is 12px on each side.
            clipChildren = false
            clipToPadding = false
            val horizontalPadding = (6 * DisplayMetricsUtils.of(context, "resources").density).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            // No change animations and short durations for the remaining item animations
            (itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
                addDuration = 100L
                removeDuration = 100L
                moveDuration = 100L
                changeDuration = 100L
            }
            // Up to 10 off-screen item views are kept ready before they are handed to the recycled
            // pool.
            setItemViewCacheSize(10)
            this.setHasFixedSize(false)
            // Nested scrolling is off, so scrolling is left to the enclosing content container
            // rather than the list.
            isNestedScrollingEnabled = false
        }
        caption = createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, View.NO_ID).apply {
            TextAppearanceHelper.applyTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(p_2.l(this))
            gravity = Gravity.CENTER
        }
        val copyRight = createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, View.NO_ID).apply {
            TextAppearanceHelper.applyTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(p_2.l(this))
            gravity = Gravity.CENTER
            setText(R.string.copyright)
        }

        val content = ScrollViewFactory.create(p_2.C(ctx, 0), null, View.NO_ID)
        val contentFrame = createFrameLayout(p_2.C(content.context, 0), View.NO_ID)
        // The colored background starts 224dp below the top, so the app bar and pager area above
        // it are not covered by this color. At density 2.0 that is 448px.
        val background = View(ctx).apply {
            setBackgroundColor(p_2.i(this))
        }
        contentFrame.addView(background, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            // -1 is FrameLayout's unspecified gravity, which places the child at top-start.
            gravity = -1
            topMargin = (224 * DisplayMetricsUtils.of(contentFrame.context, "resources").density).toInt()
        })
        val column = LinearLayout(p_2.C(contentFrame.context, 0)).apply {
            id = View.NO_ID
            orientation = LinearLayout.VERTICAL
            clipChildren = false
            clipToPadding = false
            // Children cannot take focus, so focus changes inside the column don't pull the
            // enclosing container's scroll position.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            setPadding(paddingLeft, paddingTop, paddingRight, (context.resources.displayMetrics.density * 8f).toInt())
        }
        column.addView(appBar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        val pagerFrame = createFrameLayout(p_2.C(column.context, 0), View.NO_ID)
        // A fixed 138dp height, truncated after scaling. At density 2.75 it gives 379.5, which
        // becomes 379px.
        val pagerHeight = (138 * DisplayMetricsUtils.of(pagerFrame.context, "resources").density).toInt()
        pagerFrame.addView(pager, FrameLayout.LayoutParams(MATCH_PARENT, pagerHeight).apply {
            gravity = -1
        })
        // Added after the pager in the same frame, so the indicator floats over the pager's
        // top-right corner, 16dp down and 12dp in from the edge.
        pagerFrame.addView(pageIndicator, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.RIGHT
            topMargin = (DisplayMetricsUtils.of(pagerFrame.context, "resources").density * 16f).toInt()
            rightMargin = (12 * DisplayMetricsUtils.of(pagerFrame.context, "resources").density).toInt()
        })
        column.addView(pagerFrame, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        column.addView(list, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        column.addView(copyRight, LayoutUtils.addViewWithParams(column, caption,
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT), MATCH_PARENT, WRAP_CONTENT))
        contentFrame.addView(column, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = -1
        })
        content.addView(contentFrame, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = -1
        })

        loadingOverlay = createFrameLayout(p_2.C(ctx, 0), View.NO_ID)
        // The blurred backdrop fills the overlay, and the waiting text is laid on top of it at
        // bottom-end.
        val blurView = (p_2.C(loadingOverlay.context, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.__blur_view, null, false)
        loadingOverlay.addView(blurView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            gravity = -1
        })
        val waitingText = createIdentifiedView(loadingOverlay.context, 0, p_2.y(loadingOverlay.context),
                TextView::class.java, View.NO_ID).apply {
            gravity = Gravity.END
            setTextSize(16f)
            setTextColor(MiscUtils.color(context, R.color.colorOnSurface))
            setText(R.string.progress_msg_waiting)
        }
        // One 16dp value is used for all four margins of the waiting text.
        val waitingMargin = (16f * FrameDisplayMetrics.getDisplayMetrics(loadingOverlay, "context", "resources").density).toInt()
        loadingOverlay.addView(waitingText, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            leftMargin = waitingMargin
            topMargin = waitingMargin
            rightMargin = waitingMargin
            bottomMargin = waitingMargin
        })
        // Swallows clicks so the content below the overlay cannot be touched
        loadingOverlay.setOnClickListener(NoOpClickListener())

        // Built before the drawer, because settingsList uses header.root as its header view.
        header = ProfileHeader(ctx)

        privacyPolicy = FrameLayout(p_2.C(ctx, 0)).apply {
            id = View.NO_ID
            // Being clickable, together with the foreground drawable taken from the theme
            // attribute, gives press feedback over the text without touching the text's own
            // background.
            isClickable = true
            val resourceId = p_2.c(context.theme, com.karumi.dexter.R.attr.selectableItemBackground).resourceId
            foreground = context.getDrawable(resourceId)
        }
        val privacyPolicyText = createIdentifiedView(privacyPolicy.context, 0, p_2.y(privacyPolicy.context),
                TextView::class.java, View.NO_ID).apply {
            setText(R.string.privacy_policy)
            setAllCaps(true)
            gravity = Gravity.CENTER_VERTICAL
            // ORing in the underline flag keeps the paint's existing flags.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setTextSize(12f)
        }
        // An 8dp margin on every side enlarges the tappable area around the text.
        val policyMargin = (FrameDisplayMetrics.getDisplayMetrics(privacyPolicy, "context", "resources").density * 8f).toInt()
        privacyPolicy.addView(privacyPolicyText, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = -1
            gravity = Gravity.CENTER
            leftMargin = policyMargin
            topMargin = policyMargin
            rightMargin = policyMargin
            bottomMargin = policyMargin
        })

        settingsList = SettingsDrawer(p_2.C(ctx, 0)).apply {
            id = View.NO_ID
            // The drawer fits system windows and tints both system bars behind itself.
            fitsSystemWindows = true
            tintStatusBar = true
            tintNavigationBar = true
            headerView = header.root
            headerDivider = false
        }
        // Each item gets a distinct identifier from 1 to 5. None is selectable, so tapping an item
        // does not leave it highlighted.
        val preferences = SettingItem()
        DrawerItemNames.setNameRes(preferences, R.string.preferences)
        DrawerItemIcons.setIconRes(preferences, R.drawable.ic_settings_24)
        preferences.isIconTinted = true
        preferences.identifier = 1L
        preferences.isSelectable = false
        val account = SettingItem()
        DrawerItemNames.setNameRes(account, R.string.account_settings)
        DrawerItemIcons.setIconRes(account, R.drawable.ic_account_24)
        account.isIconTinted = true
        account.identifier = 2L
        account.isSelectable = false
        val notification = SettingItem()
        DrawerItemNames.setNameRes(notification, R.string.notification)
        DrawerItemIcons.setIconRes(notification, R.drawable.ic_alarm_on_24)
        notification.isIconTinted = true
        notification.identifier = 3L
        notification.isSelectable = false
        val share = SettingItem()
        DrawerItemNames.setNameRes(share, R.string.share)
        DrawerItemIcons.setIconRes(share, R.drawable.ic_share_24)
        share.isIconTinted = true
        share.identifier = 4L
        share.isSelectable = false
        val contactUs = SettingItem()
        DrawerItemNames.setNameRes(contactUs, R.string.contact_us)
        contactUs.description = app.ui.icon.LabelSource("contact@mail.example")
        DrawerItemIcons.setIconRes(contactUs, R.drawable.ic_email_24)
        contactUs.isIconTinted = true
        contactUs.identifier = 5L
        contactUs.isSelectable = false
        // The five items are passed to the adapter in this order.
        settingsList.itemAdapter.add(preferences, account, notification, share, contactUs)
        settingsList.stickyFooterShadow = false
        settingsList.stickyFooterDivider = false
        // The privacy policy frame becomes the drawer's sticky footer. The shadow and divider are
        // switched off above.
        val footer = DrawerConfig()
        footer.showStickyFooter = true
        footer.stickyFooter = privacyPolicy
        MiscUtils.addStickyFooter(settingsList, footer)

        drawerLayout = (p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.__drawer_layout, null, false) as DrawerLayout
        // Passing null leaves DrawerLayout with no status bar background drawable of its own.
        drawerLayout.setStatusBarBackground(null)
        val drawerContent = LinearLayoutFactory.createLinearLayout(p_2.C(drawerLayout.context, 0), View.NO_ID, 1)
        val mainFrame = createFrameLayout(LayoutContextHelper.contextOf(drawerContent, "context", 0), View.NO_ID)
        // Children of a FrameLayout draw in the order they were added. So the content is at the
        // bottom, the loading overlay is above it, and the offline card is on top, centered 8dp
        // above the bottom edge.
        mainFrame.addView(content, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { gravity = -1 })
        mainFrame.addView(loadingOverlay, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { gravity = -1 })
        mainFrame.addView(offlineCard, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            bottomMargin = (FrameDisplayMetrics.getDisplayMetrics(mainFrame, "context", "resources").density * 8f).toInt()
        })
        // With weight 1, mainFrame takes the space left over after the ad frame is measured, so
        // the banner stays visible below it.
        drawerContent.addView(mainFrame, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = -1
            weight = 1f
        })
        val adFrame = createFrameLayout(p_2.C(drawerContent.context, 0), View.NO_ID)
        // Uses the same p_2.i color source as the content background view.
        adFrame.setBackgroundColor(p_2.i(adFrame))
        adFrame.addView(adView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { gravity = -1 })
        drawerContent.addView(adFrame, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // The content is added first with no gravity, and settingsList is given START gravity.
        // DrawerLayout treats a child with gravity as a drawer and draws it above the content.
        drawerLayout.addView(drawerContent, DrawerLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        drawerLayout.addView(settingsList, DrawerLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
            gravity = Gravity.START
        })
        contentLayout = content
        // The drawer layout is the outermost view, so it is what Screen callers receive as root.
        root = drawerLayout
    }

    /**
     * Setting any click listener makes the view clickable. Because this one does nothing, a tap is
     * consumed with no other effect.
     */
    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
        }
    }
}
