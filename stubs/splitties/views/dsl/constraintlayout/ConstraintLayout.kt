// Stand-in for Splitties' ConstraintLayout DSL (splitties-views-dsl-constraintlayout), not served here.
package splitties.views.dsl.constraintlayout

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.view
import splitties.views.existingOrNewId

inline fun Context.constraintLayout(id: Int = View.NO_ID, initView: ConstraintLayout.() -> Unit = {}): ConstraintLayout =
    view(::ConstraintLayout, id, initView)
inline fun View.constraintLayout(id: Int = View.NO_ID, initView: ConstraintLayout.() -> Unit = {}): ConstraintLayout =
    context.constraintLayout(id, initView)
inline fun Ui.constraintLayout(id: Int = View.NO_ID, initView: ConstraintLayout.() -> Unit = {}): ConstraintLayout =
    ctx.constraintLayout(id, initView)

/** Layout params of the ConstraintLayout, validated after initParams set their constraints. */
inline fun ConstraintLayout.lParams(
    width: Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
    height: Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
    initParams: ConstraintLayout.LayoutParams.() -> Unit = {}
): ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(width, height).apply(initParams).apply { validate() }

/** Puts the top below the view, margin apart. */
fun ConstraintLayout.LayoutParams.topToBottomOf(view: View, margin: Int = 0) {
    topToBottom = view.existingOrNewId
    topMargin = margin
}

/** Adds a vertical guideline at begin or end pixels from a side, or at percent of the width. */
fun ConstraintLayout.verticalGuideline(id: Int = View.generateViewId(), begin: Int = -1, end: Int = -1, percent: Float = -1f): Guideline {
    val guideline = Guideline(context)
    guideline.id = id
    addView(guideline, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
        orientation = ConstraintLayout.LayoutParams.VERTICAL
        guideBegin = begin
        guideEnd = end
        guidePercent = percent
        validate()
    })
    return guideline
}
