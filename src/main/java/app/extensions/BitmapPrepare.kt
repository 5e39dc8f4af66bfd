/*
 * Draws an opaque oval on a blank bitmap of the same size, then paints the receiver over it with
 * SRC_IN, so only the pixels inside the oval remain.
 */
package app.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

/** The bitmap cut to the oval inscribed in it, the shape of the round buttons it fills. */
fun Bitmap.prepare(): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    Canvas(output).apply {
        // Inside apply, width and height are the canvas's, which equal the receiver's because
        // output was made at its size.
        drawOval(RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        drawBitmap(this@prepare, 0f, 0f, paint)
    }
    return output
}
