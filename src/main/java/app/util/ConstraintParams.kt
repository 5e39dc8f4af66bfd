package app.util

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Layout params for a child of the constraint layout. MATCH_PARENT becomes a zero size
 * constrained to both edges of the parent on that axis.
 */
fun createConstraintLayoutParams(parent: ConstraintLayout, width: Int, height: Int): ConstraintLayout.LayoutParams =
    ConstraintLayout.LayoutParams(
        if (width == ConstraintLayout.LayoutParams.MATCH_PARENT) 0 else width,
        if (height == ConstraintLayout.LayoutParams.MATCH_PARENT) 0 else height,
    ).apply {
        if (width == ConstraintLayout.LayoutParams.MATCH_PARENT) {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        if (height == ConstraintLayout.LayoutParams.MATCH_PARENT) {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

@JvmName("createConstraintLayoutParamsIn")
fun ConstraintLayout.createConstraintLayoutParams(width: Int, height: Int): ConstraintLayout.LayoutParams =
    createConstraintLayoutParams(this, width, height)

/** The params after initParams has set their constraints, validated. */
fun ConstraintLayout.constraintLayoutParams(
    width: Int,
    height: Int,
    initParams: ConstraintLayout.LayoutParams.() -> Unit = {},
): ConstraintLayout.LayoutParams = createConstraintLayoutParams(this, width, height).apply(initParams).also { it.validate() }
