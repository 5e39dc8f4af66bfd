/*
 * Builds, in its constructor, a screen of a bold centred title above a vertical list, inside a
 * FrameLayout root with a close button laid over the top-right corner. The title, list and button
 * are exposed as fields; the list gets no adapter and the button no click listener here, so both
 * are left to whoever uses the instance. context and root fulfil Screen.
 */
package ui.datetime

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import androidx.core.content.ContextCompat
import app.firestore.callbacks.LinearLayoutFactory
import app.decoration.ItemDecorationFactory
import com.karumi.dexter.R
import material.TextAppearanceHelper
import ui3.Screen

class RowLayoutBuilder(override val context: Context) : Screen {
    val titleView: TextView
    val recyclerView: RecyclerView
    val closeButton: ImageButton
    /**
     * Assigned last in init because it adds the other three views, which must already exist.
     */
    override val root: View

    init {
        // setTypeface comes after the text appearance, which may set its own typeface, so bold is
        // kept.
        titleView = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).apply {
            TextAppearanceHelper.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle1)
            setTypeface(null, Typeface.BOLD)
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        closeButton = (createIdentifiedView(context, 0, p_2.y(context), ImageButton::class.java, -1) as ImageButton).apply {
            isClickable = true
            // The resource id of the theme attribute selectableItemBackgroundBorderless is turned
            // into a drawable, so the ripple follows the current theme.
            background = p_2.c(this.context.theme, R.attr.selectableItemBackgroundBorderless)
                    .resourceId
                    .let { this.context.getDrawable(it) }
            setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_close_24)
            imageTintList = ColorStateList.valueOf(p_2.p(this))
            isSelected = false
            adjustViewBounds = true
            // 8 dp in pixels: at density 2.0 this is 16 px on every side; toInt drops any
            // fraction, so 8 × 1.5 = 12 exactly but 8 × 1.33 gives 10.
            var margin = (8 * resources.displayMetrics.density).toInt()
            setPadding(margin, margin, margin, margin)
        }
        // Inflated with no parent, so layout attributes in the XML are not applied; the
        // LinearLayout params passed to addView below set its size.
        recyclerView = ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(com.briberix.www.parentingdiary.R.layout.recyclerview_with_scrollbars,
                        null,
                        false) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The builder collects 16 dp padding, the colorMono1 colour and the divider_height
            // dimension id, then is handed to the ItemDecorationFactory constructor.
            addItemDecoration(ItemDecorationFactory.Builder(context).run {
                padding((16 * resources.displayMetrics.density).toInt())
                color(ContextCompat.getColor(context, com.briberix.www.parentingdiary.R.color.colorMono1))
                dividerHeight(com.briberix.www.parentingdiary.R.dimen.divider_height)
                ItemDecorationFactory(this)
            })
            // Disables the overscroll glow at the list ends.
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        root = createFrameLayout(p_2.C(context, 0), -1).apply {
            addView(LinearLayoutFactory.create(p_2.C(this.context, 0), -1, 1).apply {
                // Only the top padding is replaced, with 24 dp; the other sides keep their current
                // values.
                setPadding(
                        paddingLeft,
                        (24 * resources.displayMetrics.density).toInt(),
                        paddingRight,
                        paddingBottom
                )
                addView(titleView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // 56 dp margins keep the title away from the corner holding the close button;
                    // the right margin copies the left so the text stays centred.
                    leftMargin = (56 * resources.displayMetrics.density).toInt()
                    rightMargin = leftMargin
                })
                addView(recyclerView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // 12 dp above and below the list, both taken from the same value.
                    topMargin = (12 * resources.displayMetrics.density).toInt()
                    bottomMargin = topMargin
                })
            }, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // -1 leaves the gravity unspecified
                gravity = -1
            })
            // Added after the content so FrameLayout draws it on top; RIGHT gravity with no
            // vertical part leaves it at the top, inset 8 dp from the top and right edges.
            addView(closeButton, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.RIGHT
                topMargin = (8 * resources.displayMetrics.density).toInt()
                rightMargin = topMargin
            })
        }
    }
}
