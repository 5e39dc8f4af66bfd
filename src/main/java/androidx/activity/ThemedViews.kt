/*
 * Kotlin top-level and extension forms of the p_2 helpers. The two context helpers give the same
 * result, and so do the two factory helpers. titleTextColor and tintColorOf both return p_2.p, the
 * full-strength on-surface colour, and captionTextColor matches labelTextColor through p_2.w.
 */
package androidx.activity

import android.content.Context
import android.view.View
import ui3.ViewInflater

fun wrapContextIfNeeded(context: Context, theme: Int): Context = p_2.C(context, theme)

fun Context.themed(theme: Int): Context = p_2.C(this, theme)

fun viewFactoryOf(context: Context): ViewInflater = p_2.y(context)

fun Context.viewFactory(): ViewInflater = p_2.y(this)

fun titleTextColor(view: View): Int = p_2.p(view)

fun bodyTextColor(view: View): Int = p_2.m(view)

fun labelTextColor(view: View): Int = p_2.l(view)

fun captionTextColor(view: View): Int = p_2.w(view)

fun View.tintColorOf(): Int = p_2.p(this)

fun View.colorOf(): Int = p_2.j(this)
