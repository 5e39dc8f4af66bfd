/*
 * Builds a vertical screen in code, with a record editor at the top and, below it, a frame where
 * an empty-state panel is layered over a captioned list. The panel holds a centred message with an
 * inline link, a divider and two icon rows, all inside a scroll view that fills the frame. Other
 * code reaches the editor, empty view, list and a link-click callback through public fields. The
 * link reads the callback at click time, so the callback can be assigned after construction. Sizes
 * are dp values multiplied by the display density once, when the screen is built.
 */
package app.fenreria

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.R
import com.briberix.www.parentingdiary.customViews.LinearLayoutManagerWrapper
import inputbutton.MiveVoView
import ui3.Screen
import app.dalnenor.ViewBuilderKt
import java.lang.ref.WeakReference

/**
 * The fragment is used only to give the editor a reference; the screen itself keeps no field for
 * it.
 */
class MiveVoInputView(override val context: Context, fragment: Fragment) : Screen {
    override val root: View
    /**
     * The fragment is held through a WeakReference, so the editor does not keep the fragment
     * reachable for garbage collection.
     */
    @JvmField val recordEditor: MiveVoView = MiveVoView(context, true).also { it.fragmentRef = WeakReference(fragment) }
    @JvmField val emptyView: NestedScrollView
    /**
     * This is null by default; while it is null, tapping the link does nothing because the span
     * uses a safe call.
     */
    @JvmField var onTimerLinkClick: (() -> Unit)? = null
    @JvmField val recyclerView: RecyclerView

    init {
        val content = LinearLayout(p_2.C(context, 0)).apply {
            id = View.NO_ID
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(p_2.i(this))
        }
        content.addView(
            (ViewBuilderKt.createIdentifiedView(content.context, 0, p_2.y(content.context), TextView::class.java, View.NO_ID) as TextView).apply {
                setTextAppearance(R.style.TextAppearance_MaterialComponents_Body1)
                setTextColor(p_2.l(this))
                val base = context.resources.getString(com.briberix.www.parentingdiary.R.string.preferences)
                val base2 = context.resources.getString(com.briberix.www.parentingdiary.R.string.living_record)
                // The link text is built from two string resources, for example "[Settings] >
                // [Living record]", and inserted into a format string. The span below is placed by
                // searching for exactly this text.
                val linkText = "[$base] > [$base2]"
                val str = context.resources.getString(
                    com.briberix.www.parentingdiary.R.string.format_living_record_input_empty,
                    linkText
                )
                val linkSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTimerLinkClick?.invoke()
                    }

                    // This runs each time the text is drawn, so the link colour and underline
                    // override the TextView's text colour for the spanned range only.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = p_2.r(this@apply)
                        ds.isUnderlineText = true
                    }
                }
                // indexOf returns the first match. With a format such as "Turn on %s" and the
                // 28-character example above, start is 8 and end is 36. If the format resource had
                // no placeholder, indexOf would give −1 and setSpan would throw, so the resource
                // must contain one.
                val linkStart = str.indexOf(linkText)
                val linkEnd = linkStart + linkText.length
                val spannable = SpannableString(str)
                spannable.setSpan(linkSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = spannable
                // Without LinkMovementMethod, touches on the ClickableSpan would not reach
                // onClick.
                movementMethod = LinkMovementMethod.getInstance()
                gravity = Gravity.CENTER
            },
            LinearLayout.LayoutParams(-1, -2).apply {
                // -1 leaves the gravity unspecified
                gravity = -1
                // Weight 1 in this vertical layout lets the message take all the height the rows
                // below leave over, and Gravity.CENTER places the text in the middle of that
                // space.
                weight = 1f
                leftMargin = (36 * content.context.resources.displayMetrics.density).toInt()
                rightMargin = leftMargin
            }
        )
        content.addView(
            View(context).apply { setBackgroundColor(p_2.j(this)) },
            LinearLayout.LayoutParams(
                -1,
                content.context.resources.getDimensionPixelSize(com.briberix.www.parentingdiary.R.dimen.divider_height)
            ).apply {
                leftMargin = (12 * content.context.resources.displayMetrics.density).toInt()
                rightMargin = leftMargin
            }
        )
        content.addView(
            (ViewBuilderKt.createIdentifiedView(content.context, 0, p_2.y(content.context), TextView::class.java, View.NO_ID) as TextView).apply {
                setTextAppearance(R.style.TextAppearance_MaterialComponents_Caption)
                setTextColor(p_2.m(this))
                setText(com.briberix.www.parentingdiary.R.string.input_type)
            },
            LinearLayout.LayoutParams(-2, -2).apply {
                topMargin = (8 * content.context.resources.displayMetrics.density).toInt()
                leftMargin = (12 * content.context.resources.displayMetrics.density).toInt()
                rightMargin = leftMargin
            }
        )
        // Each icon row pairs a 32dp square icon with a caption that fills the rest of the width
        // after an 8dp gap. The two rows differ only in icon, text and top margin.
        val timerRow = LinearLayout(p_2.C(content.context, 0)).apply {
            id = View.NO_ID
            gravity = Gravity.CENTER_VERTICAL
        }
        timerRow.addView(
            (ViewBuilderKt.createIdentifiedView(timerRow.context, 0, p_2.y(timerRow.context), ImageView::class.java, View.NO_ID) as ImageView).apply {
                setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_clock_32)
                imageTintList = ColorStateList.valueOf(p_2.k(this))
            },
            LinearLayout.LayoutParams(
                (32 * timerRow.context.resources.displayMetrics.density).toInt(),
                (32 * timerRow.context.resources.displayMetrics.density).toInt()
            )
        )
        timerRow.addView(
            (ViewBuilderKt.createIdentifiedView(timerRow.context, 0, p_2.y(timerRow.context), TextView::class.java, View.NO_ID) as TextView).apply {
                setTextAppearance(R.style.TextAppearance_MaterialComponents_Caption)
                setTextColor(p_2.m(this))
                setText(com.briberix.www.parentingdiary.R.string.msg_living_record_input_empty_timer_description)
            },
            LinearLayout.LayoutParams(-1, -2).apply {
                leftMargin = (8 * timerRow.context.resources.displayMetrics.density).toInt()
            }
        )
        content.addView(timerRow, LinearLayout.LayoutParams(-1, -2).apply {
            topMargin = (8 * content.context.resources.displayMetrics.density).toInt()
            leftMargin = (12 * content.context.resources.displayMetrics.density).toInt()
            rightMargin = leftMargin
        })
        val directRow = LinearLayout(p_2.C(content.context, 0)).apply {
            id = View.NO_ID
            gravity = Gravity.CENTER_VERTICAL
        }
        directRow.addView(
            (ViewBuilderKt.createIdentifiedView(directRow.context, 0, p_2.y(directRow.context), ImageView::class.java, View.NO_ID) as ImageView).apply {
                setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_check_32)
                imageTintList = ColorStateList.valueOf(p_2.k(this))
            },
            LinearLayout.LayoutParams(
                (32 * directRow.context.resources.displayMetrics.density).toInt(),
                (32 * directRow.context.resources.displayMetrics.density).toInt()
            )
        )
        directRow.addView(
            (ViewBuilderKt.createIdentifiedView(directRow.context, 0, p_2.y(directRow.context), TextView::class.java, View.NO_ID) as TextView).apply {
                setTextAppearance(R.style.TextAppearance_MaterialComponents_Caption)
                setTextColor(p_2.m(this))
                setText(com.briberix.www.parentingdiary.R.string.msg_living_record_input_empty_direct_description)
            },
            LinearLayout.LayoutParams(-1, -2).apply {
                leftMargin = (8 * directRow.context.resources.displayMetrics.density).toInt()
            }
        )
        content.addView(directRow, LinearLayout.LayoutParams(-1, -2).apply {
            topMargin = (16 * content.context.resources.displayMetrics.density).toInt()
            leftMargin = (12 * content.context.resources.displayMetrics.density).toInt()
            rightMargin = leftMargin
            // The 136dp bottom margin keeps this last row at least that far above the bottom of
            // the scrolled content.
            bottomMargin = (136 * content.context.resources.displayMetrics.density).toInt()
        })
        // isFillViewport stretches the content to at least the scroll view's height, which is what
        // gives the weighted message spare height to expand into. When the content is taller than
        // the viewport, it scrolls instead.
        emptyView = NestedScrollView(p_2.C(content.context, 0)).apply {
            id = View.NO_ID
            addView(content, FrameLayout.LayoutParams(-1, -1).apply { gravity = -1 })
            isFillViewport = true
        }
        // This is inflated the same way as any RecyclerView layout: no parent and not attached, so
        // the XML root must be a RecyclerView, and its params are replaced when it joins the list
        // column.
        recyclerView =
            ((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(com.briberix.www.parentingdiary.R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView).apply {
                layoutManager = LinearLayoutManagerWrapper(this@MiveVoInputView.context)
            }
        root = LinearLayout(p_2.C(context, 0)).apply {
            id = View.NO_ID
            orientation = LinearLayout.VERTICAL
            // With clipping off, children may draw outside their own bounds within this layout.
            clipChildren = false
            // The editor wraps its height, with 12dp side insets and a 10dp top margin; the frame
            // added last takes the remaining height.
            addView(recordEditor, LinearLayout.LayoutParams(-1, -2).apply {
                leftMargin = (12 * context.resources.displayMetrics.density).toInt()
                rightMargin = leftMargin
                topMargin = (10 * context.resources.displayMetrics.density).toInt()
            })
            // Both frame children fill it completely, so the list column and the empty view occupy
            // exactly the same area.
            val frame = FrameLayout(p_2.C(context, 0)).apply { id = View.NO_ID }
            val listColumn = LinearLayout(p_2.C(frame.context, 0)).apply {
                id = View.NO_ID
                orientation = LinearLayout.VERTICAL
            }
            // A caption sits 24dp above the list, inset 12dp on both sides.
            listColumn.addView(
                (ViewBuilderKt.createIdentifiedView(listColumn.context, 0, p_2.y(listColumn.context), TextView::class.java, View.NO_ID) as TextView).apply {
                    setTextAppearance(R.style.TextAppearance_MaterialComponents_Caption)
                    setTextColor(p_2.l(this))
                    setText(com.briberix.www.parentingdiary.R.string.msg_timer_description)
                },
                LinearLayout.LayoutParams(-1, -2).apply {
                    topMargin = (24 * listColumn.context.resources.displayMetrics.density).toInt()
                    leftMargin = (12 * listColumn.context.resources.displayMetrics.density).toInt()
                    rightMargin = leftMargin
                }
            )
            // The list fills whatever height the caption and its 8dp gap leave in the column.
            listColumn.addView(recyclerView, LinearLayout.LayoutParams(-1, -1).apply {
                topMargin = (8 * listColumn.context.resources.displayMetrics.density).toInt()
            })
            // Order matters: emptyView is added after listColumn, so it draws on top of the list
            // inside the frame.
            frame.addView(listColumn, FrameLayout.LayoutParams(-1, -1).apply { gravity = -1 })
            frame.addView(emptyView, FrameLayout.LayoutParams(-1, -1).apply { gravity = -1 })
            addView(frame, LinearLayout.LayoutParams(-1, -1))
        }
    }
}
