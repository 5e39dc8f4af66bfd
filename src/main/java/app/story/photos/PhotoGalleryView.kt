/*
 * Builds, entirely in its constructor, a screen holding a swipeable image pager inside a
 * scrollable area, followed by a message field, with a save button kept outside the scroll area.
 * The pager, a covering overlay, the page indicator and three action buttons are stacked in one
 * frame sized to a 4:3 ratio of the screen width. Page changes flow from the pager, through a
 * registered callback, into the indicator's selection. Each interactive view is exposed as a JVM
 * field so other code can attach adapters and listeners and switch visibility after construction;
 * nothing here does that.
 */
package app.story.photos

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
import androidx.activity.p_2
import androidx.viewpager2.widget.ViewPager2
import app.dalnenor.createFrameLayout
import app.dalnenor.createView
import app.auth.LayoutFactory
import app.extensions.createSaveButton
import app.firestore.callbacks.LinearLayoutFactory
import app.util3.AppUtils
import app.widget.ScrollViewFactory
import buttons.SaveButton
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import com.rd.animation.type.AnimationType
import com.rd.PageIndicatorView
import java.lang.ref.WeakReference
import ui3.Screen

class PhotoGalleryView(
    context: Context,
) : Screen {

    override val root: View
    override val context: Context

    @JvmField
    val pageIndicator: PageIndicatorView
    @JvmField
    val pager: ViewPager2
    @JvmField
    val pagerContainer: FrameLayout

    @JvmField
    val addImageButton: ImageView
    @JvmField
    val cropImageButton: ImageView
    @JvmField
    val removeImageButton: ImageView

    @JvmField
    val messageInput: TextInputLayout
    @JvmField
    val saveButton: SaveButton

    init {
        this@PhotoGalleryView.context = context

        // Created before the pager because the pager's page-change callback captures this
        // indicator, and a Kotlin val cannot be read before it is assigned.
        pageIndicator =
            PageIndicatorView(context).apply {
                id = R.id.page_indicator_view
                setAnimationType(AnimationType.WORM)
                setInteractiveAnimation(true)
                setSelectedColor(p_2.r(this))
                setUnselectedColor(Color.WHITE)
                setPadding(this.context.resources.getDimensionPixelSize(R.dimen.viewpager_indicator_space).toFloat())
                setRadius(this.context.resources.getDimensionPixelSize(R.dimen.viewpager_indicator_radius).toFloat())
            }

        pager =
            ViewPager2(p_2.C(context, 0)).apply {
                // With NO_ID the framework's view-state saving skips the pager, so its current
                // page is not restored when the hierarchy is recreated.
                id = View.NO_ID
                // The pager sits inside a NestedScrollView, so this stops its scrolling from being
                // dispatched to that parent as nested scroll.
                isNestedScrollingEnabled = false
                setBackgroundColor(p_2.j(this))

                registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        // Held weakly so the callback, which lives as long as the pager, does not
                        // itself keep the indicator reachable; once the reference is cleared, the
                        // safe call below skips the update.
                        private val pageIndicatorRef = WeakReference(pageIndicator)

                        override fun onPageSelected(position: Int) {
                            // The zero-based page index is passed straight through as the
                            // indicator's selected position, so the indicator's count must match
                            // the adapter's item count.
                            pageIndicatorRef.get()?.setSelection(position)
                        }
                    },
                )
            }

        // Fills the same area as the pager and sits above it (see the addView order below), so
        // while visible it hides the pager completely and shows only a centered add icon.
        pagerContainer =
            createFrameLayout(p_2.C(context, 0), -1).apply {
                setBackgroundColor(p_2.j(this))
                val rippleResId =
                    p_2.c(this.context.theme, com.karumi.dexter.R.attr.selectableItemBackground).resourceId
                // Set as foreground rather than background so the theme's touch ripple draws above
                // both the background color and the add icon.
                foreground = this.context.getDrawable(rippleResId)

                val imageIcon =
                    createView(this.context, 0, p_2.y(this.context), ImageView::class.java, -1).apply {
                        setImageResource(R.drawable.ic_add_44)
                        imageTintList = ColorStateList.valueOf(p_2.l(this))
                    }

                // Wrapped content with CENTER gravity keeps the icon at its natural size in the
                // middle of the overlay, whatever the frame's height.
                addView(imageIcon, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER })
            }

        addImageButton =
            createView(context, 0, p_2.y(context), ImageView::class.java, -1).apply {
                background = this.context.getDrawable(R.drawable.bg_picture_image_button)
                setImageResource(R.drawable.ic_add_44)
                // Padding is 8dp converted to pixels, e.g. density 2.0 gives 16px on each side,
                // leaving 56px for the icon inside an 88px (44dp) button.
                val padding = (this.context.resources.displayMetrics.density * 8).toInt()
                setPadding(padding, padding, padding, padding)
                // All three action buttons start GONE, so they take no space in their row until
                // code holding these fields shows them.
                visibility = View.GONE
            }

        cropImageButton =
            createView(context, 0, p_2.y(context), ImageView::class.java, -1).apply {
                background = this.context.getDrawable(R.drawable.bg_picture_image_button)
                setImageResource(R.drawable.ic_crop_44)
                val padding = (this.context.resources.displayMetrics.density * 8).toInt()
                setPadding(padding, padding, padding, padding)
                visibility = View.GONE
            }

        removeImageButton =
            createView(context, 0, p_2.y(context), ImageView::class.java, -1).apply {
                background = this.context.getDrawable(R.drawable.bg_picture_image_button)
                setImageResource(R.drawable.ic_remove_44)
                val padding = (this.context.resources.displayMetrics.density * 8).toInt()
                setPadding(padding, padding, padding, padding)
                visibility = View.GONE
            }

        val layoutInflater = p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        messageInput =
            layoutInflater.inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout
        messageInput.apply {
            // The floating hint of the TextInputLayout is turned off and the hint text is put on
            // the inner EditText instead; if the layout has no EditText, the block is skipped.
            isHintEnabled = false

            editText?.apply {
                hint = this.context.resources.getString(R.string.message)
                gravity = Gravity.TOP or Gravity.START
                // Three lines of height are reserved even when the message is empty, and text
                // starts at the top-left rather than centered vertically.
                minLines = 3
            }
        }

        saveButton =
            createSaveButton().apply {
                setText(R.string.save)
            }

        root =
            LinearLayoutFactory.createLinearLayout(p_2.C(context, 0), -1, 1).apply {
                val content =
                    LinearLayoutFactory.createLinearLayout(p_2.C(this.context, 0), -1, 1).apply {
                        val horizontalPadding = (12 * this.context.resources.displayMetrics.density).toInt()
                        // Only the horizontal padding is replaced with 12dp; the existing top and
                        // bottom padding are kept.
                        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

                        val pagerFrame =
                            createFrameLayout(p_2.C(this.context, 0), -1).apply {
                                // The pager is added first and pagerContainer second, so in this
                                // FrameLayout the container draws over the pager and receives
                                // touches first while it is visible.
                                addView(
                                    pager,
                                    FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                                        gravity = -1
                                    },
                                )

                                addView(
                                    pagerContainer,
                                    FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                                        gravity = -1
                                    },
                                )

                                val horizontalLayout =
                                    LayoutFactory.createLinearLayout(p_2.C(this.context, 0), -1, 17).apply {
                                        val density = this.context.resources.displayMetrics.density
                                        // Each button is 44dp square with 20dp on both sides; at
                                        // density 3.0 that is 132px buttons and 60px margins, so
                                        // three visible buttons need 3 × (132 + 120) = 756px of
                                        // row width.
                                        val buttonSize = (density * 44).toInt()
                                        val buttonMargin = (density * 20).toInt()

                                        addView(
                                            addImageButton,
                                            LinearLayout.LayoutParams(buttonSize, buttonSize).apply {
                                                leftMargin = buttonMargin
                                                rightMargin = buttonMargin
                                            },
                                        )

                                        addView(
                                            cropImageButton,
                                            LinearLayout.LayoutParams(buttonSize, buttonSize).apply {
                                                leftMargin = buttonMargin
                                                rightMargin = buttonMargin
                                            },
                                        )

                                        addView(
                                            removeImageButton,
                                            LinearLayout.LayoutParams(buttonSize, buttonSize).apply {
                                                leftMargin = buttonMargin
                                                rightMargin = buttonMargin
                                            },
                                        )
                                    }

                                // The button row is centered over the pager and overlay, and is
                                // added after both so it draws on top of them.
                                addView(
                                    horizontalLayout,
                                    FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                        gravity = Gravity.CENTER
                                    },
                                )

                                val indicatorMargin = (8 * this.context.resources.displayMetrics.density).toInt()
                                addView(
                                    pageIndicator,
                                    FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                        // Added last, so the indicator draws above everything else
                                        // in the frame, pinned 8dp above the bottom edge and
                                        // centered horizontally.
                                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                                        bottomMargin = indicatorMargin
                                    },
                                )
                            }

                        // 4:3 area spanning the screen width minus the side padding
                        val width = AppUtils.getScreenSize(context).x -
                            (24 * this.context.resources.displayMetrics.density).toInt()
                        // The 24dp subtracted above equals the 12dp side padding set on this
                        // layout. At 1080px screen width and density 3.0, width is 1080 − 72 =
                        // 1008px and height is 756px.
                        val height = (width * 3.0 / 4.0).toInt()
                        addView(pagerFrame, LinearLayout.LayoutParams(MATCH_PARENT, height))

                        // 16dp above and below the message field, e.g. 48px each at density 3.0.
                        val verticalMargin = (16 * this.context.resources.displayMetrics.density).toInt()
                        addView(
                            messageInput,
                            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                                topMargin = verticalMargin
                                bottomMargin = verticalMargin
                            },
                        )
                    }

                val scrollView =
                    ScrollViewFactory.createNestedScrollView(p_2.C(content.context, 0), null, -1).apply {
                        addView(
                            content,
                            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                                gravity = -1
                            },
                        )

                        // fillViewport stretches the content to the viewport's height when it is
                        // shorter, and the fading edge shades the scrolled-off edge.
                        isVerticalFadingEdgeEnabled = true
                        isFillViewport = true
                    }

                // A zero height with weight 1 makes the scroll view take whatever space remains
                // after the save button is measured.
                addView(
                    scrollView,
                    LinearLayout.LayoutParams(MATCH_PARENT, 0).apply {
                        gravity = -1
                        weight = 1F
                    },
                )

                // Added outside the scroll view, so the save button stays visible however far the
                // content is scrolled.
                addView(saveButton, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }
    }
}
