/*
 * Builds a story page screen in code: a calendar sits above a frame that stacks a zoomable content
 * column, a save button, a centred message overlay and a progress card. Every view is created once
 * in init and kept in a field, so other code can fill contentLayout and show or hide the overlays.
 * When the calendar's scope changes and contentLayout already has children, a deferred call refits
 * the zoom and pans back to the top-left corner.
 */
package app.diary.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ActivityColors
import androidx.core.widget.NestedScrollView
import com.briberix.www.parentingdiary.R
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.calendar.CalendarView
import app.extensions.createFab
import app.firestore.callbacks.LinearLayoutFactory
import app.ui.ColorResolver
import app.widget.createStyledView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.otaliastudios.zoom.ZoomLayout
import material.TextAppearanceHelper
import ui3.Screen

/**
 * All the view fields below are assigned exactly once in init, so each must be set there before
 * root is built from them.
 */
class StoryPageView(context: Context) : Screen, ChartDataSource {

    override val root: View
    @JvmField val calendar: CalendarView
    override val context = context
    val zoomLayout: ZoomLayout
    val contentLayout: LinearLayout
    val scrollView: NestedScrollView
    val offlineWarningText: TextView
    val progressCard: MaterialCardView
    val enterDayText: TextView
    /**
     * Declared var, but init sets it up hidden and places it in pageFrame, so replacing it would
     * not put the new button on screen.
     */
    var saveButton: FloatingActionButton

    /**
     * CENTER_CROP scales the image to fill both dimensions of the view and crops whatever
     * overflows, keeping the aspect ratio.
     */
    fun createCenterCropImageView(): ImageView {
        val view = createIdentifiedView(context, 0, ActivityColors.viewFactory(context), ImageView::class.java, View.NO_ID)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return view
    }

    init {
        calendar = CalendarView(ActivityColors.wrapContext(context, 0)).apply {
            id = View.NO_ID
        }
        contentLayout = LinearLayoutFactory.createLinearLayout(
            ActivityColors.wrapContext(context, 0), View.NO_ID, LinearLayout.VERTICAL
        )
        val zoomInflater = ActivityColors.wrapContext(context, 0)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent and attachToRoot false, so the layout params come only from the
        // addView call into pageFrame further down.
        zoomLayout = zoomInflater.inflate(R.layout.__zoom_layout, null, false) as ZoomLayout
        // WRAP_CONTENT in both directions lets the column grow larger than the viewport, so
        // zoomLayout can scale and pan it.
        zoomLayout.addView(contentLayout, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
        })

        offlineWarningText = createIdentifiedView(
            context, 0, ActivityColors.viewFactory(context), TextView::class.java, View.NO_ID
        ).apply {
            // The id is set after the factory call, which was passed View.NO_ID, so this warning
            // can be found by R.id.offline_view_warning_message_text_view.
            id = R.id.offline_view_warning_message_text_view
            // Top padding is 8 dp turned into pixels and truncated, for example density 2.0 gives
            // 16 px, while the other three sides keep their current padding.
            setPadding(paddingLeft,
                +context.resources.displayMetrics.density.times(8f).toInt(),
                paddingRight, paddingBottom)
            gravity = Gravity.CENTER
            setTextColor(ColorResolver.getColor(this.context, R.color.colorError))
            textSize = 12f
            setText(R.string.error_msg_offline_mode)
        }

        enterDayText = createIdentifiedView(
            context, 0, ActivityColors.viewFactory(context), TextView::class.java, View.NO_ID
        ).apply {
            TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body1)
            setPadding(paddingLeft,
                context.resources.displayMetrics.density.times(24).toInt(),
                paddingRight, paddingBottom)
            gravity = Gravity.CENTER
            setTextColor(ActivityColors.getBodyTextColor(this))
            setLineSpacing(0f, 1.1f)
            setText(R.string.error_msg_enter_day)
        }

        scrollView = NestedScrollView(ActivityColors.wrapContext(context, 0), null).apply {
            id = View.NO_ID
            // fillViewport stretches the inner column to the full height, so its CENTER gravity
            // centres the icon and the texts vertically even when they are short.
            isFillViewport = true
            // As a clickable overlay it consumes touches, so they do not reach zoomLayout or the
            // save button beneath it while it is visible.
            isClickable = true
            isFocusable = true
            val scrollViewContentLayout = LinearLayoutFactory.createLinearLayout(
                ActivityColors.wrapContext(this.context, 0), View.NO_ID, LinearLayout.VERTICAL
            ).apply {
                setBackgroundColor(ActivityColors.getBackgroundColor(this))
                gravity = Gravity.CENTER
                // The same 16 dp pixel value is used as padding on all four sides.
                val padding = resources.displayMetrics.density.times(16f).toInt()
                setPadding(padding, padding, padding, padding)
                val imageContext = this.context
                addView(
                    createIdentifiedView(
                        imageContext, 0, ActivityColors.viewFactory(imageContext), ImageView::class.java, View.NO_ID
                    ).apply {
                        setImageResource(R.drawable.ic_story_100)
                        // The icon is tinted with the error text colour, so it matches the warning
                        // style of the messages below it.
                        imageTintList = ColorStateList.valueOf(ActivityColors.getErrorTextColor(this))
                    },
                    LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                addView(enterDayText, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                addView(offlineWarningText, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            }
            addView(scrollViewContentLayout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
            })
        }

        val cardInflater = ActivityColors.wrapContext(context, 0)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        progressCard = (cardInflater.inflate(R.layout.__material_card_view, null, false) as MaterialCardView).apply {
            // At 0.9 alpha the page under the card still shows through faintly while loading.
            alpha = 0.9f
            strokeWidth = 0
            radius = 0f
            setCardBackgroundColor(ActivityColors.getBackgroundColor(this))
            val progressFrame = createFrameLayout(ActivityColors.wrapContext(this.context, 0), View.NO_ID)
            val progressContext = progressFrame.context
            val progressBar = createStyledView(
                progressContext, 0, ActivityColors.viewFactory(progressContext), ProgressBar::class.java,
                null, android.R.attr.progressBarStyle, View.NO_ID
            )
            progressFrame.addView(progressBar, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            })
            addView(progressFrame, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
            })
            // Starts GONE, so nothing covers the page until code sets the card to visible.
            visibility = View.GONE
        }

        saveButton = createFab().apply {
            setImageResource(R.drawable.ic_save_white_24dp)
            // Starts hidden, so the save button is not shown until code calls show() on it.
            hide()
        }

        root = createFrameLayout(ActivityColors.wrapContext(context, 0), View.NO_ID).apply {
            val rootContent = LinearLayoutFactory.createLinearLayout(
                ActivityColors.wrapContext(this.context, 0), View.NO_ID, LinearLayout.VERTICAL
            ).apply {
                addView(calendar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // 12 dp margins above and below keep the calendar apart from the page area.
                    topMargin = resources.displayMetrics.density.times(12f).toInt()
                    bottomMargin = resources.displayMetrics.density.times(12f).toInt()
                })
                val pageFrame = FrameLayout(ActivityColors.wrapContext(this.context, 0)).apply {
                    id = View.NO_ID
                    // With clipping off, children such as the floating button can draw outside
                    // their own bounds without being cut off by this frame.
                    clipChildren = false
                    // The order of the addView calls sets the drawing order: zoomLayout is at the
                    // bottom, then saveButton, then scrollView, with progressCard on top, so both
                    // overlays cover the save button.
                    addView(zoomLayout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                        gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                        rightMargin = resources.displayMetrics.density.times(8f).toInt()
                        leftMargin = resources.displayMetrics.density.times(8f).toInt()
                        bottomMargin = resources.displayMetrics.density.times(8f).toInt()
                    })
                    addView(saveButton, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        gravity = Gravity.BOTTOM or Gravity.END
                        val margin = resources.displayMetrics.density.times(16f).toInt()
                        leftMargin = margin
                        topMargin = margin
                        rightMargin = margin
                        bottomMargin = margin
                    })
                    addView(scrollView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                        gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                    })
                    addView(progressCard, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                        gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                    })
                }
                // MATCH_PARENT inside a vertical LinearLayout lets pageFrame fill the height left
                // below the calendar and its margins.
                addView(pageFrame, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
            addView(rootContent, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
            })
        }

        // Only adjust the zoom once the content layout actually holds views
        calendar.setOnScopeChangeListener {
            if (contentLayout.childCount != 0) {
                // post queues the refit on the view's message queue, so it runs after this
                // listener returns and not inside the scope-change callback.
                zoomLayout.post {
                    updateZoomToFitApplicationHeight()
                }
            }
        }
    }

    /** Zooms the pages to the screen's width and shows the first page from its top. */
    fun updateZoomToFitApplicationHeight() {
        // The helper receives this screen, the zoom container and the content column, and the zoom
        // it sets must be in place before the pan below.
        PdfLayoutUtils.zoomToView(this, zoomLayout, contentLayout)
        // Moves to x 0, y 0 without animating, which shows the top-left corner of the content
        // straight away.
        zoomLayout.panTo(0f, 0f, false)
    }
}
