/*
 * Builds the diary page editor screen in code and exposes its widgets as fields. A
 * ConstraintLayout stacks, from the bottom up, a banner ad, a 64dp save button and a coordinator
 * that fills the rest. The coordinator holds a fixed toolbar and a nested scroll view. The scroll
 * view's vertical column holds a segmented choice, a read-only day field, a picture area and a
 * multi-line message field. The picture area layers a pager, a tappable add container, a row of
 * three hidden buttons and a page indicator that follows the pager. All fields are assigned in
 * init, and root is assigned last.
 */
package app.diary.async

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ActivityColors
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup
import com.google.android.gms.ads.AdView
import com.rd.animation.type.AnimationType
import buttons.SaveButton
import app.extensions.createAppBar
import app.extensions.createSaveButton
import app.extensions.createToolbar
import ids.ensureViewId
import com.rd.PageIndicatorView
import app.auth.LayoutFactory
import app.auth.LayoutPaddingHelper
import app.util.createConstraintLayoutParams
import app.util.DisplayMetricsUtils
import app.firestore.callbacks.createLinearLayout
import ui3.Screen
import app.util3.AppUtils
import app.widget.ScrollViewFactory
import app.dalnenor.addAppBarAndResolveContext
import app.dalnenor.addViewAndResolveContext
import app.dalnenor.createCoordinatorLayout
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.dalnenor.setHintAndGetEditText
import java.lang.ref.WeakReference

class PageEditorView(ctx: Context) : Screen {
	override val context: Context = ctx

	val toolbar: Toolbar

	val whoseDiaryView: SegmentedButtonGroup

	val textField: TextInputLayout

	@JvmField val pageIndicator: PageIndicatorView

	@JvmField val pager: ViewPager2

	@JvmField val addButtonContainer: FrameLayout

	@JvmField val addPictureButton: ImageView

	@JvmField val cropButton: ImageView

	@JvmField val removeButton: ImageView

	@JvmField val messageField: TextInputLayout

	@JvmField val saveButton: SaveButton

	override val root: View

	init {
		val applicationContext = ctx.applicationContext ?: ctx

		// The ad is built on the application context, and its ad unit id is read from that
		// context.
		val adView = createIdentifiedView(applicationContext, 0, ActivityColors.viewInflater(applicationContext),
			AdView::class.java, R.id.ad_view) as AdView
		adView.setAdUnitId(adView.context.getString(R.string.bottom_banner_unit_id))
		adView.setBackgroundColor(Color.TRANSPARENT)

		toolbar = createToolbar()

		whoseDiaryView = SegmentedButtonGroup(ctx).apply {
			setTitle(R.string.msg_whose_diary_is_it)
		}

		val spinnerInflater = ActivityColors.wrapContext(ctx, 0).getSystemService("layout_inflater") as LayoutInflater
		textField = (spinnerInflater.inflate(R.layout.__outlined_spinner, null, false) as TextInputLayout).apply {
			// Input type 0 stops typing, so the field acts as a picker. The safe call skips this
			// when no edit text is returned. Turning single-line off lets a long value wrap.
			setHintAndGetEditText(this, "context", R.string.record_day, "resources.getString(stringResId)")?.inputType = 0
			editText?.setSingleLine(false)
		}

		pageIndicator = PageIndicatorView(ctx).apply {
			id = R.id.page_indicator_view
			// The indicator uses a worm animation, the accent color for the selected dot and white
			// for the others; its spacing and radius come from dimension resources, passed as
			// floats.
			setAnimationType(AnimationType.WORM)
			setInteractiveAnimation(true)
			setSelectedColor(ActivityColors.accentColor(this))
			setUnselectedColor(Color.WHITE)
			setPadding(context.resources.getDimensionPixelSize(R.dimen.viewpager_indicator_space).toFloat())
			setRadius(context.resources.getDimensionPixelSize(R.dimen.viewpager_indicator_radius).toFloat())
		}

		pager = ViewPager2(ActivityColors.wrapContext(ctx, 0)).apply {
			id = View.NO_ID
			setBackgroundColor(ActivityColors.backgroundColor(this))
			// Nested scrolling is off, so the pager's drags are not passed up to the enclosing
			// NestedScrollView.
			isNestedScrollingEnabled = false
			// Keeps the indicator in sync with the selected page without holding it strongly
			registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				private val indicatorRef = WeakReference(pageIndicator)

				override fun onPageSelected(position: Int) {
					indicatorRef.get()?.setSelection(position)
				}
			})
		}

		// This container gets the same match-parent size as the pager and is added after it, so it
		// covers the pager fully. The theme's selectableItemBackground is its foreground for touch
		// feedback, and it shows a centered, tinted add icon.
		addButtonContainer = createFrameLayout(ActivityColors.wrapContext(ctx, 0), View.NO_ID).apply {
			setBackgroundColor(ActivityColors.backgroundColor(this))
			val resourceId = ActivityColors.resolveAttribute(context.theme,
				com.karumi.dexter.R.attr.selectableItemBackground).resourceId
			foreground = context.getDrawable(resourceId)
			val addIcon = createIdentifiedView(context, 0, ActivityColors.viewInflater(context),
				ImageView::class.java, View.NO_ID) as ImageView
			addIcon.setImageResource(R.drawable.ic_add_44)
			addIcon.imageTintList = ColorStateList.valueOf(ActivityColors.tintColor(addIcon))
			addView(addIcon, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
				gravity = Gravity.CENTER
			})
		}

		// The three picture buttons share one background and 8dp inner padding, and all start
		// GONE, so the button row takes no space until they are shown.
		addPictureButton = (createIdentifiedView(ctx, 0, ActivityColors.viewInflater(ctx),
			ImageView::class.java, View.NO_ID) as ImageView).apply {
			background = context.getDrawable(R.drawable.bg_picture_image_button)
			setImageResource(R.drawable.ic_add_44)
			(DisplayMetricsUtils.getDisplayMetrics(context, "resources").density * 8f).toInt().let { setPadding(it, it, it, it) }
			visibility = View.GONE
		}

		cropButton = (createIdentifiedView(ctx, 0, ActivityColors.viewInflater(ctx),
			ImageView::class.java, View.NO_ID) as ImageView).apply {
			background = context.getDrawable(R.drawable.bg_picture_image_button)
			setImageResource(R.drawable.ic_crop_44)
			(context.resources.displayMetrics.density * 8f).toInt().let { setPadding(it, it, it, it) }
			visibility = View.GONE
		}

		removeButton = (createIdentifiedView(ctx, 0, ActivityColors.viewInflater(ctx),
			ImageView::class.java, View.NO_ID) as ImageView).apply {
			background = context.getDrawable(R.drawable.bg_picture_image_button)
			setImageResource(R.drawable.ic_remove_44)
			(context.resources.displayMetrics.density * 8f).toInt().let { setPadding(it, it, it, it) }
			visibility = View.GONE
		}

		val textFieldInflater = ActivityColors.wrapContext(ctx, 0).getSystemService("layout_inflater") as LayoutInflater
		messageField = (textFieldInflater.inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout).apply {
			// With the floating hint off, the text is set as the edit text's own hint, so it shows
			// as a placeholder inside the box, aligned top-start with room for at least three
			// lines.
			isHintEnabled = false
			editText?.apply {
				hint = context.resources.getString(R.string.message)
				gravity = Gravity.TOP or Gravity.START
				minLines = 3
			}
		}

		saveButton = createSaveButton().also { it.setText(R.string.save) }

		val rootLayout = ConstraintLayout(ActivityColors.wrapContext(ctx, 0)).apply {
			id = View.NO_ID
			// This lets the root itself take focus in touch mode.
			isFocusableInTouchMode = true
		}

		// Bottom banner ad anchored to the parent's bottom edge
		val adParams = createConstraintLayoutParams(rootLayout, 0, WRAP_CONTENT).apply {
			leftToLeft = PARENT_ID
			rightToRight = PARENT_ID
			bottomToBottom = PARENT_ID
		}
		val coordinator = createCoordinatorLayout(
			addViewAndResolveContext(adParams, rootLayout, adView, adParams, "context", 0), null, View.NO_ID)

		val appBar = createAppBar()
		appBar.addView(toolbar, AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
			// With ENTER_ALWAYS alone and no SCROLL flag, the toolbar does not scroll off, so it
			// stays fixed while the form scrolls.
			scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
		})
		val appBarParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
			gravity = 0
		}
		// The column is created from the result of the call that receives the coordinator, the app
		// bar and the app bar's params.
		val content = createLinearLayout(
			addAppBarAndResolveContext(coordinator, appBar, appBarParams, "context", 0), View.NO_ID, LinearLayout.VERTICAL)

		val horizontalSpace = 24f
		// The value 24dp (72px at density 3) is passed as top padding. The same 24 is later
		// subtracted from the screen width when sizing the picture area.
		val topPadding = (DisplayMetricsUtils.getDisplayMetrics(content.context, "resources").density * horizontalSpace).toInt()
		val sidePadding = (12 * DisplayMetricsUtils.getDisplayMetrics(LayoutPaddingHelper.applyPaddingAndGetContext(content, content.paddingLeft, topPadding,
			content.paddingRight, "context"), "resources").density).toInt()
		// The sides become 12dp each, while top and bottom keep whatever the content already has.
		// Two times 12dp equals the 24dp subtracted in frameHeight.
		content.setPadding(sidePadding, content.paddingTop, sidePadding, content.paddingBottom)
		// Clipping is off, so children may draw into the padding and beyond their own bounds.
		content.clipToPadding = false
		content.clipChildren = false

		val spacing = 16f
		// The first two fields each get a 16dp gap below them.
		content.addView(whoseDiaryView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
			bottomMargin = (DisplayMetricsUtils.getDisplayMetrics(content.context, "resources").density * spacing).toInt()
		})
		content.addView(textField, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
			bottomMargin = (DisplayMetricsUtils.of(content, "context", "resources").density * spacing).toInt()
		})

		// The frame layers its children in the order they are added: pager, add container, button
		// row, then indicator, with each later child drawn on top.
		val pictureFrame = createFrameLayout(ActivityColors.wrapContext(content.context, 0), View.NO_ID)
		pictureFrame.addView(pager, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
			// The value -1 is FrameLayout's unspecified (default) gravity, so the match-parent
			// children simply fill the frame.
			gravity = -1
		})
		pictureFrame.addView(addButtonContainer, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
			gravity = -1
		})

		// The buttons sit in a row centered in the frame. Each is 44dp square with 20dp of margin
		// on left and right, so at density 2 one visible button takes 88px plus 80px of margin.
		val buttonRow = LayoutFactory.createLayout(ActivityColors.wrapContext(pictureFrame.context, 0), View.NO_ID,
			Gravity.CENTER)
		val buttonSize = 44f
		val buttonMargin = 20f
		buttonRow.addView(addPictureButton, LinearLayout.LayoutParams(
			(DisplayMetricsUtils.getDisplayMetrics(buttonRow.context, "resources").density * buttonSize).toInt(),
			(DisplayMetricsUtils.of(buttonRow, "context", "resources").density * buttonSize).toInt()
		).apply {
			val margin = (DisplayMetricsUtils.getDisplayMetrics(buttonRow.context, "resources").density * buttonMargin).toInt()
			leftMargin = margin
			rightMargin = margin
		})
		// The crop and remove buttons repeat the add button's 44dp size and 20dp side margins.
		buttonRow.addView(cropButton, LinearLayout.LayoutParams(
			(buttonRow.context.resources.displayMetrics.density * buttonSize).toInt(),
			(DisplayMetricsUtils.of(buttonRow, "context", "resources").density * buttonSize).toInt()
		).apply {
			val margin = (DisplayMetricsUtils.of(buttonRow, "context", "resources").density * buttonMargin).toInt()
			leftMargin = margin
			rightMargin = margin
		})
		buttonRow.addView(removeButton, LinearLayout.LayoutParams(
			(buttonRow.context.resources.displayMetrics.density * buttonSize).toInt(),
			(buttonSize * DisplayMetricsUtils.of(buttonRow, "context", "resources").density).toInt()
		).apply {
			val margin = (buttonMargin * DisplayMetricsUtils.of(buttonRow, "context", "resources").density).toInt()
			leftMargin = margin
			rightMargin = margin
		})
		pictureFrame.addView(buttonRow, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
			gravity = Gravity.CENTER
		})
		pictureFrame.addView(pageIndicator, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
			// The indicator sits at bottom center, 8dp above the frame's bottom edge, drawn over
			// the pager and the add container.
			gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
			bottomMargin = (8f * DisplayMetricsUtils.of(pictureFrame, "context", "resources").density).toInt()
		})

		// Picture area height is 3/4 of the screen width minus the horizontal space
		val frameHeight = ((AppUtils.getScreenSize(ctx).x -
			(horizontalSpace * DisplayMetricsUtils.of(content, "context", "resources").density).toInt()) * 3.0 / 4.0).toInt()
		// For example, with a screen width of 1080px at density 3: (1080 − 72) × 3 / 4 = 756px
		// tall.
		content.addView(pictureFrame, LinearLayout.LayoutParams(MATCH_PARENT, frameHeight))
		// The message field follows the picture area with 16dp above and below it.
		content.addView(messageField, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
			val margin = (spacing * DisplayMetricsUtils.of(content, "context", "resources").density).toInt()
			topMargin = margin
			bottomMargin = margin
		})

		val scrollView = ScrollViewFactory.createNestedScrollView(ActivityColors.wrapContext(content.context, 0), null, View.NO_ID)
		scrollView.addView(content, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
			gravity = -1
		})
		// Fading edges show there is more content to scroll; the scroll view itself does not take
		// focus.
		scrollView.isVerticalFadingEdgeEnabled = true
		scrollView.isFocusable = false
		coordinator.addView(scrollView, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
			gravity = 0
			// This places the scroll view below the app bar and routes its nested scrolling to the
			// app bar.
			behavior = AppBarLayout.ScrollingViewBehavior()
		})

		// The coordinator fills from the parent's top down to the save button's top, so the button
		// never overlaps the form.
		rootLayout.addView(coordinator, createConstraintLayoutParams(rootLayout, 0, 0).apply {
			leftToLeft = PARENT_ID
			topToTop = PARENT_ID
			rightToRight = PARENT_ID
			bottomToTop = ensureViewId(saveButton)
			validate()
		})
		// The save button is full width and 64dp tall (192px at density 3), sitting directly on
		// top of the ad, which is itself pinned to the bottom.
		rootLayout.addView(saveButton, createConstraintLayoutParams(rootLayout, MATCH_PARENT,
			(64 * DisplayMetricsUtils.getDisplayMetrics(rootLayout.context, "resources").density).toInt()).apply {
			startToStart = PARENT_ID
			endToEnd = PARENT_ID
			bottomToTop = ensureViewId(adView)
			validate()
		})
		root = rootLayout
	}

}
