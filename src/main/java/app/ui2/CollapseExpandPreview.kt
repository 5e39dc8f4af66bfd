/*
 * Builds a fixed, vertical preview of two notification looks, collapsed and expanded. Each look
 * gets a title, a picture inside a material card and a smaller caption below it. All views are
 * created once in init and added to one LinearLayout from top to bottom. That layout is then
 * exposed as the Screen root, and nothing is refreshed afterwards.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ActivityColors
import app.dalnenor.createIdentifiedView
import app.firestore.callbacks.LinearLayoutFactory
import app.ui.ColorResolver
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import ui3.Screen

/**
 * Every child view is created from a context that ActivityColors produces from the given one, not
 * from the caller's context directly.
 */
class CollapseExpandPreview(override val context: Context) : Screen {

    /**
     * Assigned at the end of init, after all children are added; root returns this same instance
     * on every read.
     */
    val rootLayout: LinearLayout

    init {
        val layout = LinearLayoutFactory.create(
            ActivityColors.wrapContext(context, 0),
            View.NO_ID,
            LinearLayout.VERTICAL
        )
        // 24 dp is converted to pixels and truncated, so density 2.0 gives 48 px; only the left
        // and right sides change, and the top and bottom keep the layout's existing padding.
        val horizontalPadding = (24 * layout.context.resources.displayMetrics.density).toInt()
        layout.setPadding(horizontalPadding, layout.paddingTop, horizontalPadding, layout.paddingBottom)

        val notificationShapeText = createIdentifiedView(
            layout.context,
            0,
            ActivityColors.viewFactory(layout.context),
            TextView::class.java,
            View.NO_ID
        ) as TextView
        // This lead text and the two section titles are set to colorOnSurface, while the two
        // captions keep whatever color the view factory gives them.
        notificationShapeText.setText(R.string.msg_notification_shape)
        notificationShapeText.setTextColor(
            ColorResolver.getColor(notificationShapeText.context, R.color.colorOnSurface)
        )
        layout.addView(notificationShapeText, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        val collapseTitle = createIdentifiedView(
            layout.context,
            0,
            ActivityColors.viewFactory(layout.context),
            TextView::class.java,
            View.NO_ID
        ) as TextView
        collapseTitle.setText(R.string.collapse_display)
        collapseTitle.setTextColor(ColorResolver.getColor(collapseTitle.context, R.color.colorOnSurface))
        val collapseTitleParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // A 16 dp gap separates this section title from the text above it; the expand title
        // repeats the same spacing.
        collapseTitleParams.topMargin = (layout.context.resources.displayMetrics.density * 16).toInt()
        layout.addView(collapseTitle, collapseTitleParams)

        // The card is inflated with no parent, so it has no layout params until addView supplies
        // collapseCardParams below.
        val collapseCard = (ActivityColors.wrapContext(layout.context, 0)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__material_card_view, null, false) as MaterialCardView
        val collapseImage = createIdentifiedView(
            collapseCard.context,
            0,
            ActivityColors.viewFactory(collapseCard.context),
            ImageView::class.java,
            View.NO_ID
        ) as ImageView
        // With adjustViewBounds, the image's height follows its drawable's aspect ratio while its
        // width fills the card.
        collapseImage.adjustViewBounds = true
        collapseImage.setImageResource(R.drawable.img_account_notification_collapse)
        val collapseImageParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        collapseImageParams.gravity = -1
        collapseCard.addView(collapseImage, collapseImageParams)
        val collapseCardParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Top and bottom margins share one value of 8 dp; at density 2.625 that is 21 px after
        // truncation.
        collapseCardParams.topMargin = (layout.context.resources.displayMetrics.density * 8).toInt()
        collapseCardParams.bottomMargin = collapseCardParams.topMargin
        layout.addView(collapseCard, collapseCardParams)

        val collapseMessage = createIdentifiedView(
            layout.context,
            0,
            ActivityColors.viewFactory(layout.context),
            TextView::class.java,
            View.NO_ID
        ) as TextView
        collapseMessage.setText(R.string.msg_collapse_display)
        // The float textSize setter uses scaled pixels, so this is 13 sp.
        collapseMessage.textSize = 13f
        layout.addView(collapseMessage, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        val expandTitle = createIdentifiedView(
            layout.context,
            0,
            ActivityColors.viewFactory(layout.context),
            TextView::class.java,
            View.NO_ID
        ) as TextView
        expandTitle.setText(R.string.expand_display)
        expandTitle.setTextColor(ColorResolver.getColor(expandTitle.context, R.color.colorOnSurface))
        val expandTitleParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        expandTitleParams.topMargin = (16 * layout.context.resources.displayMetrics.density).toInt()
        layout.addView(expandTitle, expandTitleParams)

        // This is a second, separate inflation of the same card layout, so each card holds its own
        // image.
        val expandCard = (ActivityColors.wrapContext(layout.context, 0)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.__material_card_view, null, false) as MaterialCardView
        val expandImage = createIdentifiedView(
            expandCard.context,
            0,
            ActivityColors.viewFactory(expandCard.context),
            ImageView::class.java,
            View.NO_ID
        ) as ImageView
        expandImage.adjustViewBounds = true
        expandImage.setImageResource(R.drawable.img_account_notification_expand)
        val expandImageParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        expandImageParams.gravity = -1
        expandCard.addView(expandImage, expandImageParams)
        val expandCardParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        expandCardParams.topMargin = (8 * layout.context.resources.displayMetrics.density).toInt()
        expandCardParams.bottomMargin = expandCardParams.topMargin
        layout.addView(expandCard, expandCardParams)

        val expandMessage = createIdentifiedView(
            layout.context,
            0,
            ActivityColors.viewFactory(layout.context),
            TextView::class.java,
            View.NO_ID
        ) as TextView
        expandMessage.setText(R.string.msg_expand_display)
        expandMessage.textSize = 13f
        layout.addView(expandMessage, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        rootLayout = layout
    }

    override val root: View get() = rootLayout
}
