/*
 * Draws an input button as a vertical stack: a circular FrameLayout with a centred icon above a
 * label of up to three lines. Background, screen location and the click, long-click and touch
 * listeners are all sent to the circle, so only the circle reacts and its position is what callers
 * get. Sizes are in pixels. The defaults are 40dp for the circle, 32dp for the icon and a 4dp gap,
 * which is 80, 64 and 8 pixels at density 2.0. setBackgroundDrawable replaces the circle's oval
 * background with a bitmap split into up to four flat colour regions.
 */
package inputbutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.core.view.updateLayoutParams
import app.extensions.prepare
import com.briberix.www.parentingdiary.R
import material.TextAppearanceHelper
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView

class InputButtonView(context: Context) : LinearLayout(context) {

    val image: ImageView
    val container: FrameLayout
    val textView: TextView

    init {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER_HORIZONTAL

        image = createIdentifiedView(context, 0, p_2.y(context), ImageView::class.java, -1) as ImageView
        container = createFrameLayout(p_2.C(context, 0), -1).apply {
            // The ripple is the foreground, so replacing the background later keeps the touch
            // feedback.
            this.foreground = this.context.getDrawable(R.drawable.oval_ripple)
            this.setBackgroundResource(R.drawable.oval_secondary)

            addView(image, FrameLayout.LayoutParams(
                (32 * this.context.resources.displayMetrics.density).toInt(),
                (32 * this.context.resources.displayMetrics.density).toInt()
            ).apply {
                this.gravity = Gravity.CENTER
            })
        }

        textView = (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, -1) as TextView).apply {
            TextAppearanceHelper.setTextAppearance(this, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2)
            setTextColor(p_2.p(this))
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            // Text starts at the top of its area, so one-line and three-line labels begin at the
            // same height.
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            includeFontPadding = false
        }

        addView(container, LayoutParams(
            (40 * context.resources.displayMetrics.density).toInt(),
            (40 * context.resources.displayMetrics.density).toInt()
        ))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = (4 * context.resources.displayMetrics.density).toInt()
        })
    }

    /**
     * Reports the circle's position rather than the whole view's, so anything placed by this
     * location lines up with the circle.
     */
    override fun getLocationOnScreen(location: IntArray?) {
        container.getLocationOnScreen(location)
    }

    fun getText(): CharSequence = textView.text

    override fun setBackground(drawable: Drawable?) {
        container.background = drawable
    }

    /**
     * Colours past the fourth are ignored. Each colour becomes a 1x1 bitmap that drawBitmap later
     * stretches across its destination rectangle.
     */
    fun setBackgroundDrawable(colors: IntArray) {
        val maxColors = 4
        val size = minOf(maxColors, colors.size)
        val bitmaps = (0 until size).map {
            val color = colors[it]
            val rect = Rect(0, 0, 1, 1)
            val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            canvas.drawRect(rect, Paint().apply {
                this.color = color
            })

            bitmap
        }

        // Width and height come from the container's layout params, so they must already be
        // positive pixel sizes, as set in init or by setButtonSize. createBitmap rejects zero or
        // negative sizes such as MATCH_PARENT.
        val params = container.layoutParams as LayoutParams
        val width = params.width
        val height = params.height
        val items = when (bitmaps.size) {
            1 -> {
                val bitmap = bitmaps[0]

                listOf(
                    Pair(bitmap, Rect(0, 0, width, height))
                )
            }

            // With two colours the circle splits into left and right halves. At an 81px width
            // halfWidth is 40, so the right half gets 41 pixels.
            2 -> {
                val bitmap1 = bitmaps[0]
                val bitmap2 = bitmaps[1]
                val halfWidth = width / 2

                listOf(
                    Pair(bitmap1, Rect(0, 0, halfWidth, height)), // 第一个
                    Pair(bitmap2, Rect(halfWidth, 0, width, height)), // 第二个
                )
            }

            // With three colours the first fills the left half, and the second and third fill the
            // top and bottom of the right half.
            3 -> {
                val bitmap1 = bitmaps[0]
                val bitmap2 = bitmaps[1]
                val bitmap3 = bitmaps[2]
                val halfWidth = width / 2
                val halfHeight = height / 2

                listOf(
                    Pair(bitmap1, Rect(0, 0, halfWidth, height)), // 左侧
                    Pair(bitmap2, Rect(halfWidth, 0, width, halfHeight)), // 右上
                    Pair(bitmap3, Rect(halfWidth, halfHeight, width, height)), // 右下
                )
            }

            // With four colours the quadrants are filled column by column: top-left, bottom-left,
            // top-right, bottom-right.
            4 -> {
                val bitmap1 = bitmaps[0]
                val bitmap2 = bitmaps[1]
                val bitmap3 = bitmaps[2]
                val bitmap4 = bitmaps[3]
                val halfWidth = width / 2
                val halfHeight = height / 2

                listOf(
                    Pair(bitmap1, Rect(0, 0, halfWidth, halfHeight)),
                    Pair(bitmap2, Rect(0, halfHeight, halfWidth, height)),
                    Pair(bitmap3, Rect(halfWidth, 0, width, halfHeight)),
                    Pair(bitmap4, Rect(halfWidth, halfHeight, width, height)),
                )
            }

            else -> listOf()
        }
        // With no colours the list is empty, and the result is a fully transparent bitmap of the
        // container's size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
            Canvas(bitmap).apply {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                for ((item, src) in items) {
                    drawBitmap(item, null, src, paint)
                }
            }
        }

        // Setting background goes through the override above, so the image lands on the circle and
        // replaces the oval drawable set in init.
        background = BitmapDrawable(
            context.resources,
            Bitmap.createBitmap(bitmap).let {
                it.prepare()
            }
        )
    }

    /**
     * Size is in pixels; reassigning layoutParams makes the container measure again. Call this
     * before setBackgroundDrawable, which reads these params, or the colours are drawn at the old
     * size.
     */
    fun setButtonSize(size: Int) {
        val params = container.layoutParams as LayoutParams

        params.width = size
        params.height = size

        container.layoutParams = params
    }

    fun setImageResource(resId: Int) {
        image.setImageResource(resId)
    }

    /**
     * Icon size is in pixels and replaces the 32dp default.
     */
    fun setImageSize(size: Int) {
        image.updateLayoutParams<FrameLayout.LayoutParams> {
            this.width = size
            this.height = size
        }
    }

    fun setImageTintList(tint: ColorStateList?) {
        image.imageTintList = tint
    }

    fun setImageRotation(rotation: Float) {
        image.rotation = rotation
    }

    /**
     * Listeners are attached to the circle, so taps on the label do nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        container.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        container.setOnLongClickListener(l)
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        container.setOnTouchListener(l)
    }

    fun setText(resId: Int) {
        textView.setText(resId)
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    /**
     * The Int goes through TextView.setTextSize(float), which reads it as scaled pixels (sp).
     */
    fun setTextSize(size: Int) {
        textView.textSize = size.toFloat()
    }
}
