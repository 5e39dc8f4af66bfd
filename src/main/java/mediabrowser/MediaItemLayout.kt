/*
 * Builds one list row for a media item in code and exposes it as a Screen whose root is the
 * container. The thumbnail, play icon and three text views are declared as properties above init
 * because Kotlin runs property initializers and init blocks in declaration order, so init can
 * place them. The row has a 40dp rounded card on the left showing the thumbnail with the play icon
 * centred over it. infoView sits at the right edge, and a vertical title-and-caption column fills
 * the space between. Callers set images and text on the exposed views, and the row's background
 * tint follows the container's selected state.
 */
package mediabrowser

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.firestore.callbacks.createLinearLayout
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import ids.ConstraintIdFactory
import material.TextAppearanceHelper
import ui3.Screen
import containers.ContainerView

class MediaItemLayout(override val context: Context) : Screen {
    /**
     * Assigned exactly once in init; root returns this same view.
     */
    val container: ContainerView

    override val root: View
        get() = container

    /**
     * Centre-crop fills the square card whatever the image's aspect ratio, trimming whatever
     * overflows.
     */
    val thumbnail = (createIdentifiedView(context, 0, p_2.y(context), ImageView::class.java, -1) as ImageView).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    val playIcon = (createIdentifiedView(context, 0, p_2.y(context), ImageView::class.java, -1) as ImageView).apply {
        setImageDrawable(context.getDrawable(R.drawable.ic_play_arrow_24))
    }

    /**
     * Limits the title to one line, so long text ends in an ellipsis instead of making the row
     * taller.
     */
    val titleView = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).apply {
        TextAppearanceHelper.applyTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2)
        setTextColor(p_2.p(this))
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    val captionView = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).apply {
        TextAppearanceHelper.applyTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
        setTextColor(p_2.p(this))
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Unlike the title and caption, this has no ellipsize and is measured at WRAP_CONTENT. Because
     * the text column is constrained against it, longer info text narrows the column instead of
     * being cut off.
     */
    val infoView = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).apply {
        TextAppearanceHelper.applyTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
        setTextColor(p_2.l(this))
        setSingleLine()
    }

    init {

        container = ContainerView(p_2.C(context, 0)).apply {
            id = View.NO_ID
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 16dp converted to pixels, with toInt truncating. For example, density 2.0 gives 32px
            // top and bottom, and density 1.75 gives 28px.
            val verticalPadding = (16 * context.resources.displayMetrics.density).toInt()
            updatePadding(
                top = verticalPadding,
                bottom = verticalPadding
            )

            // This plain colour is the base. The tint list below decides what is shown, and its
            // entry with an empty state set matches every state. It must stay after
            // state_selected, because ColorStateList uses the first matching entry.
            setBackgroundColor(p_2.i(this))
            // Tint the row differently while it is selected
            backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(
                    p_2.j(this),
                    p_2.i(this)
                )
            )
        }

        container.apply {
            // The card is inflated with no parent, so it gets its real LayoutParams only when it
            // is added to the container further down.
            val card = ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.__material_card_view, null, false) as MaterialCardView).apply {
                strokeWidth = 0
                // Corner radius of 4dp in pixels, kept as a float because the card's radius
                // property is a float.
                radius = 4 * context.resources.displayMetrics.density
                addView(
                    createFrameLayout(
                        p_2.C(context, 0),
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        addView(thumbnail, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            gravity = -1
                        })
                        addView(playIcon, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        })
                    }, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = -1
                    }
                )

            }
            // A 40dp square pinned to the left edge with a 12dp margin. It is centred vertically
            // because both its top and its bottom are constrained to the parent.
            addView(card, ConstraintLayout.LayoutParams(
                (40 * context.resources.displayMetrics.density).toInt(),
                (40 * context.resources.displayMetrics.density).toInt()
            ).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                validate()
            })

            // Pinned to the right edge with a 12dp margin and centred vertically. The text column
            // is added after it and refers to it through ConstraintIdFactory.idOf.
            addView(infoView, ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                rightMargin = (12 * context.resources.displayMetrics.density).toInt()
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                validate()
            })

            // Vertical stack with the title above the caption, both as wide as the column.
            addView(createLinearLayout(
                p_2.C(context, 0),
                -1,
                LinearLayout.VERTICAL
            ).apply {
                addView(titleView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ))

                addView(captionView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            },
                ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // A width of 0 lets the constraints set the width, so the column runs from
                    // 16dp after the card to 16dp before infoView. For example, on a 360dp row
                    // with a 40dp-wide infoView: 360 − 12 − 40 − 16 − 16 − 40 − 12 = 224dp for the
                    // title and caption.
                    leftToRight = ConstraintIdFactory.idOf(card)
                    leftMargin = (16 * context.resources.displayMetrics.density).toInt()
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToLeft = ConstraintIdFactory.idOf(infoView)
                    rightMargin = (16 * context.resources.displayMetrics.density).toInt()
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    validate()
                })
        }

    }
}
