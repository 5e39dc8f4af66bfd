/*
 * Builds the diary list screen in code. The root is a FrameLayout holding a vertical column: a
 * month/year header, then a content frame where the list, the empty view and the loading card
 * overlap. Children added later draw on top, so the loading card covers the empty view, which
 * covers the list. Property initializers run in declaration order. emptyView adds offlineWarning
 * and root adds every other view, so those fields must stay declared above their users. The
 * fragment toggles emptyView and loadingCard; the empty view is not hidden at construction.
 */
package app.diary.ui2

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.p_2
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.calendar.MonthYearView
import app.decoration.ItemDecorationFactory
import app.firestore.callbacks.LinearLayoutFactory
import app.ui.ColorResolver
import app.widget.ViewFactory
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import material.TextAppearanceHelper
import ui3.Screen

class DiaryListView(override val context: Context) : Screen {
    @JvmField
    val header: MonthYearView = MonthYearView(p_2.C(context, 0)).apply { id = View.NO_ID }

    @JvmField
    val list: RecyclerView = run {
        val inflater = p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView
        view.layoutManager = LinearLayoutManagerWrapper(context)
        view.isVerticalFadingEdgeEnabled = true
        view.isFocusable = false

        val builder = ItemDecorationFactory.Builder(context)
        // Divider inset 12dp and thickness 1dp are converted to pixels and truncated; at density
        // 2.0 that gives 24px and 2px.
        builder.setInset((12 * view.context.resources.displayMetrics.density).toInt())
        builder.setThickness((1 * view.context.resources.displayMetrics.density).toInt())
        builder.setColor(p_2.j(view))
        view.addItemDecoration(ItemDecorationFactory(builder))
        view
    }

    @JvmField
    val offlineWarning: TextView = run {
        val view = createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView
        // The resource id replaces whatever id createIdentifiedView assigned.
        view.id = R.id.offline_view_warning_message_text_view
        // 8dp of top padding separates the warning from the message above it inside the empty
        // view.
        val top = (8 * view.context.resources.displayMetrics.density).toInt()
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        view.gravity = Gravity.CENTER
        view.setTextColor(ColorResolver.getColor(view.context, R.color.colorError))
        view.textSize = 12f
        view.setText(R.string.error_msg_offline_mode)
        // Shown by the screen's showOfflineView while there is no network.
        view.visibility = View.GONE
        view
    }

    @JvmField
    val emptyView: NestedScrollView = run {
        val scrollView = NestedScrollView(p_2.C(context, 0), null)
        scrollView.id = View.NO_ID
        // fillViewport stretches the child to the viewport height, so CENTER gravity centers the
        // icon and text vertically.
        scrollView.isFillViewport = true
        // Being clickable, the empty view consumes touches instead of passing them to the list
        // beneath it.
        scrollView.isClickable = true
        scrollView.isFocusable = true

        val layout = LinearLayoutFactory.create(p_2.C(scrollView.context, 0), View.NO_ID, LinearLayout.VERTICAL)
        layout.setBackgroundColor(p_2.i(layout))
        layout.gravity = Gravity.CENTER
        val padding = (16 * layout.context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        val bottom = (128 * layout.context.resources.displayMetrics.density).toInt()
        // This replaces the 16dp bottom padding with 128dp, which pushes the centered content
        // upward; at density 3.0 the sides get 48px and the bottom 384px.
        layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, bottom)

        val icon = createIdentifiedView(layout.context, 0, p_2.y(layout.context), ImageView::class.java, -1) as ImageView
        icon.setImageResource(R.drawable.ic_diary_100)
        icon.imageTintList = ColorStateList.valueOf(p_2.j(icon))
        // -2 is WRAP_CONTENT.
        layout.addView(icon, LinearLayout.LayoutParams(-2, -2))

        val message = createIdentifiedView(layout.context, 0, p_2.y(layout.context), TextView::class.java, -1) as TextView
        TextAppearanceHelper.setTextAppearance(message, R.style.TextAppearance_MaterialComponents_Body1)
        val top = (24 * message.context.resources.displayMetrics.density).toInt()
        message.setPadding(message.paddingLeft, top, message.paddingRight, message.paddingBottom)
        message.gravity = Gravity.CENTER
        message.setTextColor(p_2.l(message))
        // Adds 10% to the line height of the message text.
        message.setLineSpacing(0f, 1.1f)
        message.setText(R.string.msg_no_records_in_export)
        layout.addView(message, LinearLayout.LayoutParams(-2, -2))

        // offlineWarning is declared above this property, so it is already built here; declared
        // below, it would still be null and addView would fail.
        layout.addView(offlineWarning, LinearLayout.LayoutParams(-2, -2))

        // -1 leaves the gravity unspecified
        scrollView.addView(layout, FrameLayout.LayoutParams(-1, -1).apply { gravity = -1 })
        scrollView
    }

    @JvmField
    val loadingCard: MaterialCardView = run {
        val inflater = p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val card = inflater.inflate(R.layout.__material_card_view, null, false) as MaterialCardView
        card.alpha = 0.9f
        card.strokeWidth = 0
        card.radius = 0f
        card.setCardBackgroundColor(p_2.i(card))

        val frame = createFrameLayout(p_2.C(card.context, 0), View.NO_ID)
        val progressBar = ViewFactory.create(frame.context, 0, p_2.y(frame.context), ProgressBar::class.java,
                null, android.R.attr.progressBarStyle, -1) as ProgressBar
        frame.addView(progressBar, FrameLayout.LayoutParams(-2, -2).apply { gravity = Gravity.CENTER })

        card.addView(frame, FrameLayout.LayoutParams(-1, -1).apply { gravity = -1 })
        card.visibility = View.GONE
        card
    }

    /**
     * The order of the addView calls sets the stacking order. -1 is MATCH_PARENT.
     */
    override val root: View = run {
        val frame = FrameLayout(p_2.C(context, 0))
        frame.id = View.NO_ID
        // Lets the root take focus on touch, since the list is not focusable.
        frame.isFocusableInTouchMode = true

        val column = LinearLayoutFactory.create(p_2.C(frame.context, 0), View.NO_ID, LinearLayout.VERTICAL)
        val headerParams = LinearLayout.LayoutParams(-1, -2)
        // 12dp above and below the header, mirrored into bottomMargin.
        headerParams.topMargin = (12 * column.context.resources.displayMetrics.density).toInt()
        headerParams.bottomMargin = headerParams.topMargin
        column.addView(header, headerParams)

        val content: ViewGroup = createFrameLayout(p_2.C(column.context, 0), View.NO_ID)
        content.addView(list, FrameLayout.LayoutParams(-1, -1).apply { gravity = -1 })
        content.addView(emptyView, FrameLayout.LayoutParams(-1, -1).apply { gravity = -1 })
        content.addView(loadingCard, FrameLayout.LayoutParams(-1, -1).apply { gravity = -1 })
        // The content frame takes the height left below the header.
        column.addView(content, LinearLayout.LayoutParams(-1, -1))

        frame.addView(column, FrameLayout.LayoutParams(-1, -1).apply { gravity = -1 })
        frame
    }
}
