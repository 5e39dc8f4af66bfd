/*
 * Kotlin entry points to AppHelper.createConstraintLayoutParams: a plain function, a
 * ConstraintLayout extension, and a builder. The builder runs initParams on the new params and
 * then calls validate, so ConstraintLayout's resolved fields follow the constraints just set; with
 * an empty initParams it validates the params as made.
 */
package app.util

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Layout params for a child of the constraint layout, made by AppHelper: MATCH_PARENT becomes a
 * zero size constrained to both edges of the parent on that axis.
 */
fun createConstraintLayoutParams(parent: ConstraintLayout, width: Int, height: Int): ConstraintLayout.LayoutParams =
    AppHelper.createConstraintLayoutParams(parent, width, height)

/**
 * Both functions compile to static methods taking (ConstraintLayout, int, int), so this JVM name
 * keeps their signatures from clashing.
 */
@JvmName("createConstraintLayoutParamsIn")
fun ConstraintLayout.createConstraintLayoutParams(width: Int, height: Int): ConstraintLayout.LayoutParams =
    AppHelper.createConstraintLayoutParams(this, width, height)

/** The params after initParams has set their constraints, validated. */
fun ConstraintLayout.constraintLayoutParams(
    width: Int,
    height: Int,
    initParams: ConstraintLayout.LayoutParams.() -> Unit = {},
): ConstraintLayout.LayoutParams = AppHelper.createConstraintLayoutParams(this, width, height).apply(initParams).also { it.validate() }
