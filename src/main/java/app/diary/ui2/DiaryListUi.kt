/*
 * Builds the diary list screen's view tree in code, without a layout file for the whole screen.
 * The result is a vertical column with the calendar on top and, below it, a frame that stacks the
 * list, the empty view and the progress card; views added later are drawn above earlier ones.
 * Properties are set up in declaration order, and root is declared last because it adds the views
 * created before it, so moving it higher would add views that are not set up yet. Sizes are given
 * in dp and turned into pixels with the display density. The hosting code switches emptyView and
 * progressCard between visible and gone.
 */
package app.diary.ui2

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
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarView
import app.decoration.ItemDecorationFactory
import app.firestore.callbacks.LinearLayoutFactory
import app.ui.ColorResolver
import app.ui.accentColor
import app.ui.backgroundColor
import app.ui.createThemedContext
import app.ui.textColor
import androidx.activity.viewFactory
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import material.TextAppearanceHelper
import ui3.Screen
import app.widget.createStyledView
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView

class DiaryListUi(override val context: Context) : Screen {
    /**
     * Each view gets a context made by createThemedContext(0).
     */
    @JvmField val calendarView = CalendarView(context.createThemedContext(0)).apply {
        id = View.NO_ID
    }

    /**
     * The list is inflated with no parent, so its layout params come only from the addView call in
     * root.
     */
    val recyclerView = ((context.createThemedContext(0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView).apply {
        layoutManager = LinearLayoutManagerWrapper(this@DiaryListUi.context)
        isVerticalFadingEdgeEnabled = true
        isFocusable = false
        val divider = ItemDecorationFactory.Builder(this@DiaryListUi.context)
        // The divider has a 12dp inset and is 1dp thick. At density 2.0 that gives 24px and 2px;
        // toInt truncates, so 1dp at density 1.5 gives 1px.
        divider.inset((12 * context.resources.displayMetrics.density).toInt())
        divider.size((1 * context.resources.displayMetrics.density).toInt())
        divider.color(accentColor())
        addItemDecoration(ItemDecorationFactory(divider))
    }

    /**
     * This text sits inside the empty view's column, so it can only be seen while emptyView itself
     * is visible.
     */
    val offlineWarning = (createIdentifiedView(context, 0, context.viewFactory(), TextView::class.java, View.NO_ID) as TextView).apply {
        id = R.id.offline_view_warning_message_text_view
        setPadding(paddingLeft, (8 * context.resources.displayMetrics.density).toInt(), paddingRight, paddingBottom)
        gravity = Gravity.CENTER
        setTextColor(ColorResolver.getColor(context, R.color.colorError))
        textSize = 12f
        setText(R.string.error_msg_offline_mode)
        // Shown by the screen's showOfflineView while there is no network.
        visibility = View.GONE
    }

    /**
     * Being clickable, the empty view takes touches that would otherwise reach the list below it
     * in the frame. With fillViewport on, its column fills the full height even when the content
     * is short.
     */
    @JvmField val emptyView = NestedScrollView(context.createThemedContext(0), null).apply {
        id = View.NO_ID
        isFillViewport = true
        isClickable = true
        isFocusable = true

        addView(LinearLayoutFactory.create(context.createThemedContext(0), View.NO_ID, LinearLayout.VERTICAL).apply {
            setBackgroundColor(backgroundColor())
            gravity = Gravity.CENTER
            val inflatedPadding = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(inflatedPadding, inflatedPadding, inflatedPadding, inflatedPadding)
            // The second call keeps the 16dp left, top and right padding and replaces the bottom
            // with 128dp, which moves the centred content upward. At density 2.0 that gives 32px
            // on three sides and 256px at the bottom.
            setPadding(paddingLeft, paddingTop, paddingRight, (128 * context.resources.displayMetrics.density).toInt())

            addView((createIdentifiedView(context, 0, context.viewFactory(), ImageView::class.java, View.NO_ID) as ImageView).apply {
                setImageResource(R.drawable.ic_diary_100)
                imageTintList = ColorStateList.valueOf(accentColor())
            }, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

            addView((createIdentifiedView(context, 0, context.viewFactory(), TextView::class.java, View.NO_ID) as TextView).apply {
                TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1)
                setPadding(paddingLeft, (24 * context.resources.displayMetrics.density).toInt(), paddingRight, paddingBottom)
                gravity = Gravity.CENTER
                setTextColor(textColor())
                // No extra spacing is added; line height is scaled by 1.1.
                setLineSpacing(0F, 1.1F)
                setText(R.string.msg_no_records_in_export)
            }, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

            addView(offlineWarning, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

        }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY })
    }

    /**
     * A translucent card (alpha 0.9) with no stroke and square corners, covering the list while a
     * centred spinner runs; it starts out gone.
     */
    val progressCard: MaterialCardView = ((context.createThemedContext(0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.__material_card_view, null, false) as MaterialCardView).apply {
        alpha = 0.9F
        strokeWidth = 0
        radius = 0F
        setCardBackgroundColor(backgroundColor())
        addView(
            context.createThemedContext(0).createFrameLayout(View.NO_ID).apply {
                addView(
                    createStyledView(context, 0, context.viewFactory(), ProgressBar::class.java, null, android.R.attr.progressBarStyle, View.NO_ID) as ProgressBar,
                    FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER }
                )
            },
            FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY }
        )
        visibility = View.GONE
    }

    override val root: View = FrameLayout(context.createThemedContext(0)).apply {
        id = View.NO_ID
        // Allows the root frame to take focus while in touch mode.
        isFocusableInTouchMode = true

        addView(LinearLayoutFactory.create(context.createThemedContext(0), View.NO_ID, LinearLayout.VERTICAL).apply {
            // 12dp margins above and below separate the calendar from the screen edge and from the
            // list area.
            addView(calendarView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                val margin = (12 * context.resources.displayMetrics.density).toInt()
                topMargin = margin
                bottomMargin = margin
            })

            addView(context.createThemedContext(0).createFrameLayout(View.NO_ID).apply {
                addView(
                    this@DiaryListUi.recyclerView,
                    FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY }
                )
                addView(this@DiaryListUi.emptyView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY })
                // Added last so that, when visible, the progress card is drawn over both the list
                // and the empty view.
                addView(this@DiaryListUi.progressCard, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY })
            }, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY })
    }


}
