/*
 * Theme colour and dimension lookups as View and Context extensions; each property and its
 * same-named function make the identical call, so either form gives the same value.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.p_2
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

val View.accentColor: Int get() = p_2.r(this)

fun View.accentColor(): Int = p_2.r(this)

val View.surfaceColor: Int get() = p_2.u(this)

fun View.surfaceColor(): Int = p_2.u(this)

val View.backgroundColor: Int get() = p_2.i(this)

fun View.backgroundColor(): Int = p_2.i(this)

val View.textColorPrimary: Int get() = p_2.m(this)

fun View.primaryTextColor(): Int = p_2.m(this)

fun View.textColor(): Int = p_2.m(this)

val View.secondaryTextColor: Int get() = p_2.l(this)

fun View.secondaryTextColor(): Int = p_2.l(this)

fun View.iconColor(): Int = p_2.v(this)

fun getCardBackgroundColor(view: View): Int = p_2.t(view)

/**
 * Replaces only the alpha byte: 0xFF112233.withAlpha(0x80) gives 0x80112233.
 */
fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

fun Context.color(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.createThemedContext(theme: Int): Context = p_2.C(this, theme)

val Context.themedContext: Context get() = p_2.C(this, 0)

/**
 * Each access builds a fresh themed context and a new inflater.
 */
val Context.themedInflater: LayoutInflater get() = LayoutInflater.from(themedContext)

fun getThemeDimensionPixelSize(context: Context, attr: Int): Int = p_2.g(context, attr)

/**
 * The extension and the top-level function share a JVM signature, so this one is renamed to avoid
 * the clash.
 */
@JvmName("themeDimensionPixelSize")
fun Context.getThemeDimensionPixelSize(attr: Int): Int = p_2.g(this, attr)
