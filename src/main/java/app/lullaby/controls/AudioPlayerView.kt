/*
 * Builds the audio player screen entirely in code and exposes its controls as public properties,
 * so callers can bind playback state and click handling. Each view is created and styled in its
 * own property initializer. The init block then places them in a tree: a root ConstraintLayout
 * holds a CoordinatorLayout (app bar plus main content) above a bottom ad banner, with an offline
 * card floating just above the banner. Kotlin runs property initializers and init in declaration
 * order, so every view that init places must be declared above it. Several controls show their on
 * and off looks through the selected state, so callers switch icons and colors by setting
 * isSelected.
 */
package app.lullaby.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import app.extensions.createAppBar
import app.extensions.createMaterialButton
import app.extensions.createToolbar
import app.ui.ColorResolver
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import androidx.core.content.ContextCompat
import ids.ensureViewId
import app.auth.LayoutFactory
import material.TextAppearanceHelper
import app.util.createConstraintLayoutParams
import ui3.Screen
import app.widget.createStyledView
import app.dalnenor.addAppBarAndResolveContext
import app.dalnenor.createConstraintLayout
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView

/**
 * Implements Screen by handing out a fully built view tree in root. Nothing is loaded or bound
 * here; callers fill in the image, texts and seek state, and toggle visibility themselves.
 */
class AudioPlayerView(ctx: Context) : Screen {
  override val context = ctx
  /**
   * Assigned once, at the end of init, after the whole hierarchy has been attached.
   */
  override val root: View

  /**
   * Falls back to the given context only when applicationContext is null. Only the ad banner is
   * built with this context; every other view uses ctx or a context derived from it.
   */
  private val activityContext = ctx.applicationContext ?: context

  /**
   * Only the banner gets a real resource id here. The coordinator and the offline card both
   * constrain against it, so its id must be valid before init runs.
   */
  private val ad = (createIdentifiedView(
      activityContext, 0, p_2.y(activityContext), com.google.android.gms.ads.AdView::class.java, R.id.ad_view
  ) as com.google.android.gms.ads.AdView).apply {
    // The unit id comes from a string resource, so each build variant can supply its own.
    setAdUnitId(context.getString(R.string.bottom_banner_unit_id))
    setBackgroundColor(Color.TRANSPARENT)
  }

  private val toolbar = createToolbar()

  /**
   * The toolbar's height comes from the theme attribute actionBarSize through p_2.g. The scroll
   * flags are set on the toolbar's own AppBarLayout params, because AppBarLayout reads them from
   * its direct children.
   */
  private val appBar = createAppBar().apply {
    val actionBarSize = p_2.g(context, com.karumi.dexter.R.attr.actionBarSize)
    addView(toolbar, AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarSize).also {
      it.scrollFlags = 4
    })
  }

  /**
   * Goes inside the rounded card that init builds. CENTER_CROP fills the 120dp square without
   * distortion. The placeholder color shows until the caller sets an image.
   */
  val coverImage = (createIdentifiedView(ctx, 0, p_2.y(ctx), ImageView::class.java, -1) as ImageView).apply {
    adjustViewBounds = true
    setBackgroundColor(ContextCompat.getColor(context, R.color.colorPlaceHolder))
    scaleType = ImageView.ScaleType.CENTER_CROP
    fitsSystemWindows = true
  }

  /**
   * Kept to one line and cut off at the end, so a long title can't grow taller and push the
   * control row down. Its width comes from the left and right parent constraints in init, with
   * 12dp margins.
   */
  val title = (createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
    TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Headline5)
    gravity = Gravity.CENTER_HORIZONTAL
    setSingleLine()
    ellipsize = TextUtils.TruncateAt.END
    includeFontPadding = false
  }

  /**
   * The drawable has only the catch-all state, so the icon never changes. Only the tint follows
   * isSelected.
   */
  val timerButton = (createIdentifiedView(ctx, 0, p_2.y(ctx), ImageButton::class.java, -1) as ImageButton).apply {
    background = context.getDrawable(
        p_2.c(context.theme, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless).resourceId
    )
    val stateListDrawable = StateListDrawable()
    stateListDrawable.addState(intArrayOf(), context.getDrawable(R.drawable.ic_timer_24))
    setImageDrawable(stateListDrawable)
    // ColorStateList picks the first state set that matches. The empty array matches every state,
    // so it has to come last. With isSelected true the first color is used; otherwise the second.
    val colorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(p_2.r(this), p_2.l(this))
    )
    imageTintList = colorStateList
  }

  /**
   * Centered under timerButton by its left and right constraints in init. It shares that button's
   * selected color.
   */
  val timeLabel = (createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
    TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
    setTextColor(p_2.r(this))
  }
  /**
   * One fixed tint with no state list, so selection has no visible effect on this button.
   */
  val prevButton = (createIdentifiedView(ctx, 0, p_2.y(ctx), ImageButton::class.java, -1) as ImageButton).apply {
    background = context.getDrawable(
        p_2.c(context.theme, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless).resourceId
    )
    setImageResource(R.drawable.ic_backward_32)
    imageTintList = ColorStateList.valueOf(p_2.p(this))
  }

  val playPauseButton = (createIdentifiedView(ctx, 0, p_2.y(ctx), ImageButton::class.java, -1) as ImageButton).apply {
    background = context.getDrawable(
        p_2.c(context.theme, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless).resourceId
    )
    // Selected shows the play arrow and unselected shows the pause icon. The empty-state entry
    // must stay last, or it would match before state_selected.
    val stateListDrawable = StateListDrawable()
    stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), context.getDrawable(R.drawable.ic_circled_secondary_play_arrow_32))
    stateListDrawable.addState(intArrayOf(), context.getDrawable(R.drawable.ic_circled_secondary_pause_32))
    setImageDrawable(stateListDrawable)
    // Starts hidden. It occupies the same 32dp spot around the spacer as progressBar, so callers
    // switch between the two by visibility.
    visibility = View.GONE
  }

  val nextButton = (createIdentifiedView(ctx, 0, p_2.y(ctx), ImageButton::class.java, -1) as ImageButton).apply {
    background = context.getDrawable(
        p_2.c(context.theme, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless).resourceId
    )
    setImageResource(R.drawable.ic_forward_32)
    imageTintList = ColorStateList.valueOf(p_2.p(this))
  }

  val repeatButton = (createIdentifiedView(ctx, 0, p_2.y(ctx), ImageButton::class.java, -1) as ImageButton).apply {
    background = context.getDrawable(
        p_2.c(context.theme, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless).resourceId
    )
    // Both the icon and the tint follow isSelected, so one setSelected call flips both.
    val stateListDrawable = StateListDrawable()
    stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), context.getDrawable(R.drawable.ic_repeat_on_24))
    stateListDrawable.addState(intArrayOf(), context.getDrawable(R.drawable.ic_repeat_off_24))
    setImageDrawable(stateListDrawable)
    val colorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(p_2.r(this), p_2.l(this))
    )
    imageTintList = colorStateList
  }

  /**
   * Built with the platform progressBarStyle attribute and no further styling. Init stretches it
   * over the spacer's bounds.
   */
  val progressBar = createStyledView(
      ctx, 0, p_2.y(ctx), ProgressBar::class.java, null, android.R.attr.progressBarStyle, -1
  ) as ProgressBar

  /**
   * Pinned to the left edge, 20dp below the spacer. seekBar hangs under this label, so its height
   * sets where the bar sits.
   */
  val leftLabel = (createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
    TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
    setTextColor(p_2.l(this))
    includeFontPadding = false
  }

  /**
   * Mirrors leftLabel on the right edge. It sits at the same top offset, so both labels line up
   * when their heights match.
   */
  val rightLabel = (createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView).apply {
    TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
    setTextColor(p_2.l(this))
    includeFontPadding = false
  }

  val seekBar = (createIdentifiedView(ctx, 0, p_2.y(ctx), SeekBar::class.java, -1) as SeekBar).apply {
    // Two setPadding calls, each reusing the current values of the sides it doesn't set. The first
    // makes the left and right padding 18dp. The second makes the top 6dp and leaves the bottom as
    // it was. At density 2.0 that gives 36px sides and a 12px top.
    val dip18 = resources.getDisplayMetrics().density * 18
    setPadding(dip18.toInt(), paddingTop, dip18.toInt(), paddingBottom)
    val dip6 = resources.getDisplayMetrics().density * 6
    setPadding(paddingLeft, dip6.toInt(), paddingRight, paddingBottom)
  }

  /**
   * Holds two control buttons. Each has 10dp margins on both sides, so 20dp lies between them and
   * 10dp at each end. The buttons getter below reads them back by position.
   */
  val buttonRow: LinearLayout = LayoutFactory.createLayout(p_2.C(ctx, 0), -1, 17).apply {
    addView(
        createControlButton(this@AudioPlayerView),
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { lp ->
          val dip10 = resources.getDisplayMetrics().density * 10
          lp.rightMargin = dip10.toInt()
          lp.leftMargin = dip10.toInt()
        }
    )
    addView(
        createControlButton(this@AudioPlayerView),
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { lp ->
          val dip10 = resources.getDisplayMetrics().density * 10
          lp.rightMargin = dip10.toInt()
          lp.leftMargin = dip10.toInt()
        }
    )
  }

  /**
   * User swiping is disabled, so pages change only when code calls setCurrentItem.
   */
  val pager = ViewPager2(p_2.C(ctx, 0)).apply {
    id = View.NO_ID
    isUserInputEnabled = false
  }

  /**
   * Inflated with no parent, so it isn't attached until init adds it to the root layout. It
   * depends on the layout having a FrameLayout as the card's first child; a different structure
   * makes these casts throw. It stays hidden until a caller shows it.
   */
  val offlineCard =
          ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
              .inflate(R.layout.__offline_view, null, false) as MaterialCardView).apply {
            setCardBackgroundColor(ColorResolver.resolveColor(context, R.color.colorError))
            (getChildAt(0) as FrameLayout).foreground = null
            visibility = View.GONE
          }
  /**
   * Reaches one level deeper than the card: the first child of that FrameLayout must be a
   * TextView. Bold white text sits on the error-colored card background.
   */
  val offlineText = (offlineCard.getChildAt(0) as FrameLayout).getChildAt(0).let {
    (it as TextView).apply {
      setTextColor(Color.WHITE)
      setText("")
      setTypeface(null, Typeface.BOLD)
    }
  }

  /**
   * Builds the tree from the inside out: main content, then the coordinator, then the root. Every
   * constraint names its anchor by id through ensureViewId, so the views don't need ids set
   * beforehand.
   */
  init {
    val rootLayout = createConstraintLayout(p_2.C(ctx, 0), -1)
    val coordinator = createCoordinatorLayout(p_2.C(rootLayout.context, 0), null, -1)
    val appBarParams = CoordinatorLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).also {
      it.gravity = Gravity.NO_GRAVITY
    }
    // The returned context is the one the main ConstraintLayout is built with, so its children
    // inherit that context.
    val contentContext = addAppBarAndResolveContext(coordinator, appBar, appBarParams, "context", 0)
    val mainLayout = ConstraintLayout(contentContext).apply {
      id = View.NO_ID
      // Turned off so children may draw past their own bounds inside this layout.
      clipChildren = false
    }
    val inflater = p_2.C(mainLayout.context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // 12dp corner radius with a transparent stroke. The cover image fills it through an inner
    // FrameLayout, so the image is clipped to the card's shape.
    val cardView = (inflater.inflate(R.layout.__material_card_view, null, false) as MaterialCardView).apply {
      val dip12 = resources.getDisplayMetrics().density * 12
      setRadius(dip12)
      strokeColor = Color.TRANSPARENT
      addView(
          createFrameLayout(p_2.C(context, 0), -1).also { frame ->
            frame.addView(
                coverImage, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also {
              it.gravity = -1
            }
            )
          }, FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
      ).also {
        it.gravity = -1
      }
      )
    }

    mainLayout.apply {
      // A 120dp square, centered horizontally by its start and end constraints, 24dp below the
      // top. At density 3.0 it measures 360px per side with a 72px margin.
      addView(cardView, createConstraintLayoutParams(this, (resources.getDisplayMetrics().density *
              120).toInt(), (resources.getDisplayMetrics().density *
              120).toInt()).also {
        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        val dip24 = resources.getDisplayMetrics().density * 24
        it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        it.topMargin = dip24.toInt()
        it.validate()
      })

      addView(title, createConstraintLayoutParams(this, 0, -2).also {
        val dip12 = resources.getDisplayMetrics().density * 12
        it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        it.leftMargin = dip12.toInt()
        val dip16 = resources.getDisplayMetrics().density * 16
        // The title hangs 16dp below the card.
        it.topToBottom = ensureViewId(cardView)
        it.topMargin = dip16.toInt()
        val dip12b = resources.getDisplayMetrics().density * 12
        it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        it.rightMargin = dip12b.toInt()
        it.validate()
      })

      // Invisible anchor around which the playback controls are placed.
      val spacer = View(ctx).also {
        it.visibility = View.INVISIBLE
      }
      // A 32dp square centered horizontally, 16dp below the title. The play/pause button, the
      // progress bar, and the previous and next buttons all position themselves against it.
      addView(spacer, createConstraintLayoutParams(this, (resources.getDisplayMetrics().density *
              32).toInt(), (resources.getDisplayMetrics().density *
              32).toInt()).also {
        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        val dip16 = resources.getDisplayMetrics().density * 16
        it.topToBottom = ensureViewId(title)
        it.topMargin = dip16.toInt()
        it.validate()
      })

      // Same size as the spacer and pinned to its top, start and end, so it lands exactly on top
      // of the spacer.
      addView(playPauseButton, createConstraintLayoutParams(this, (resources.getDisplayMetrics().density *
              32).toInt(), (resources.getDisplayMetrics().density *
              32).toInt()).also {
        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        it.topToTop = ensureViewId(spacer)
        it.validate()
      })

      // Pinned to all four sides of the spacer, so it covers the same area as the play/pause
      // button.
      addView(progressBar, createConstraintLayoutParams(this, 0, 0).also {
        val spacerId = ensureViewId(spacer)
        it.topToTop = spacerId
        it.leftToLeft = spacerId
        it.bottomToBottom = spacerId
        it.rightToRight = spacerId
        it.validate()
      })

      // Sits 32dp left of the spacer. Top and bottom are both tied to the spacer, which centers it
      // vertically on the spacer.
      addView(prevButton, createConstraintLayoutParams(this, (resources.getDisplayMetrics().density *
              32).toInt(), (resources.getDisplayMetrics().density *
              32).toInt()).also {
        it.topToTop = ensureViewId(spacer)
        val dip32 = resources.getDisplayMetrics().density * 32
        it.rightToLeft = ensureViewId(spacer)
        it.rightMargin = dip32.toInt()
        it.bottomToBottom = ensureViewId(spacer)
        it.validate()
      })

      // A 24dp button placed 32dp left of prevButton. Both vertical edges are tied to the spacer,
      // so it stays centered on the same line as the 32dp buttons.
      addView(timerButton, createConstraintLayoutParams(this, (resources.getDisplayMetrics().density *
              24).toInt(), (resources.getDisplayMetrics().density *
              24).toInt()).also {
        it.topToTop = ensureViewId(spacer)
        val dip32 = resources.getDisplayMetrics().density * 32
        it.rightToLeft = ensureViewId(prevButton)
        it.rightMargin = dip32.toInt()
        it.bottomToBottom = ensureViewId(spacer)
        it.validate()
      })

      // Mirrors prevButton on the right side of the spacer.
      addView(nextButton, createConstraintLayoutParams(this, (resources.getDisplayMetrics().density *
              32).toInt(), (resources.getDisplayMetrics().density *
              32).toInt()).also {
        it.topToTop = ensureViewId(spacer)
        val dip32 = resources.getDisplayMetrics().density * 32
        it.leftToRight = ensureViewId(spacer)
        it.leftMargin = dip32.toInt()
        it.bottomToBottom = ensureViewId(spacer)
        it.validate()
      })

      // Mirrors timerButton, 32dp right of nextButton.
      addView(repeatButton, createConstraintLayoutParams(this, (resources.getDisplayMetrics().density *
              24).toInt(), (resources.getDisplayMetrics().density *
              24).toInt()).also {
        it.topToTop = ensureViewId(spacer)
        val dip32 = resources.getDisplayMetrics().density * 32
        it.leftToRight = ensureViewId(nextButton)
        it.leftMargin = dip32.toInt()
        it.bottomToBottom = ensureViewId(spacer)
        it.validate()
      })

      // Hangs below timerButton. Left and right are both tied to that button, which centers the
      // label under it even when the label is wider.
      addView(timeLabel, createConstraintLayoutParams(this, -2, -2).also {
        it.topToBottom = ensureViewId(timerButton)
        it.leftToLeft = ensureViewId(timerButton)
        it.rightToRight = ensureViewId(timerButton)
        it.validate()
      })

      addView(leftLabel, createConstraintLayoutParams(this, -2, -2).also {
        val dip20 = resources.getDisplayMetrics().density * 20
        it.topToBottom = ensureViewId(spacer)
        it.topMargin = dip20.toInt()
        val dip12 = resources.getDisplayMetrics().density * 12
        it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        it.leftMargin = dip12.toInt()
        it.validate()
      })

      addView(rightLabel, createConstraintLayoutParams(this, -2, -2).also {
        val dip20 = resources.getDisplayMetrics().density * 20
        it.topToBottom = ensureViewId(spacer)
        it.topMargin = dip20.toInt()
        val dip12 = resources.getDisplayMetrics().density * 12
        it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        it.rightMargin = dip12.toInt()
        it.validate()
      })

      // The bar follows leftLabel only. If rightLabel were taller, it could overlap the bar.
      addView(seekBar, createConstraintLayoutParams(this, 0, -2).also {
        it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        it.topToBottom = ensureViewId(leftLabel)
        it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        it.validate()
      })

      // Spans the width with 12dp side margins, 20dp below the seek bar.
      addView(buttonRow, createConstraintLayoutParams(this, 0, -2).also {
        val dip12 = resources.getDisplayMetrics().density * 12
        it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        it.leftMargin = dip12.toInt()
        val dip20 = resources.getDisplayMetrics().density * 20
        it.topToBottom = ensureViewId(seekBar)
        it.topMargin = dip20.toInt()
        val dip12b = resources.getDisplayMetrics().density * 12
        it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        it.rightMargin = dip12b.toInt()
        it.validate()
      })

      // Pinned 16dp below the button row and to the parent's bottom, so the pager takes whatever
      // height is left.
      addView(pager, createConstraintLayoutParams(this, 0, 0).also {
        it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        val dip16 = resources.getDisplayMetrics().density * 16
        it.topToBottom = ensureViewId(buttonRow)
        it.topMargin = dip16.toInt()
        it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        it.validate()
      })
    }

    coordinator.addView(mainLayout, CoordinatorLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ).also {
      it.gravity = Gravity.NO_GRAVITY
      // ScrollingViewBehavior places the main content below the app bar inside the coordinator,
      // instead of underneath it.
      it.behavior = AppBarLayout.ScrollingViewBehavior()
    })

    rootLayout.apply {
      // The coordinator's bottom ends at the banner's top, so the content never sits behind the
      // ad.
      addView(coordinator, createConstraintLayoutParams(this, 0, 0).also {
        it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        it.bottomToTop = ensureViewId(ad)
        it.validate()
      })

      // Added after the coordinator, so it draws on top of it. It sits 8dp above the banner with
      // 8dp side margins.
      addView(offlineCard, createConstraintLayoutParams(this, -2, -2).also {
        val dip8 = resources.getDisplayMetrics().density * 8
        it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        it.leftMargin = dip8.toInt()
        val dip8b = resources.getDisplayMetrics().density * 8
        it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        it.rightMargin = dip8b.toInt()
        val dip8c = resources.getDisplayMetrics().density * 8
        it.bottomToTop = ensureViewId(ad)
        it.bottomMargin = dip8c.toInt()
        it.validate()
      })

      // Added last, yet the earlier constraints still resolve, because ConstraintLayout matches
      // anchors by id at layout time, not by the order views were added.
      addView(ad, createConstraintLayoutParams(this, 0, -2).also {
        it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        it.validate()
      })
    }
    root = rootLayout
  }

  /**
   * Rebuilt on every access from buttonRow's current children. Adding any child that isn't a
   * MaterialButton makes this getter throw ClassCastException.
   */
  val buttons: List<MaterialButton>
    get() = (0 until buttonRow.childCount).map {
      buttonRow.getChildAt(it) as MaterialButton
    }

  companion object {
    @JvmStatic
    fun createControlButton(view: AudioPlayerView): MaterialButton = view.createMaterialButton().apply {
      strokeWidth = 0
      minHeight = 0
      // TextView's minHeight and View's minimumHeight are separate floors, so both must be zero
      // before the small padding takes effect.
      minimumHeight = 0
      val dip12 = (resources.getDisplayMetrics().density * 12).toInt()
      setPadding(
          dip12,
          paddingTop,
          dip12,
          paddingBottom
      )
      val dip4 = (resources.getDisplayMetrics().density * 4).toInt()
      setPadding(
          paddingLeft,
          dip4,
          paddingRight,
          dip4
      )
      // Text is white while selected and uses p_2.p otherwise. The selected entry must stay before
      // the empty catch-all state.
      setTextColor(ColorStateList(
          arrayOf(
              intArrayOf(android.R.attr.state_selected),
              intArrayOf()
          ),
          intArrayOf(
              Color.WHITE,
              p_2.p(this)
          )
      ))
    }
  }
}
