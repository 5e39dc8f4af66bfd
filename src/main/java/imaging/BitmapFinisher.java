/*
 * Copies a bitmap into a new ARGB_8888 bitmap of the same size, painted only inside the largest
 * circle centered in it; pixels outside stay transparent and the input is only read.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Gives a merged avatar the round shape that single avatars get from Glide's circleCrop.
 */
public final class BitmapFinisher {
    public static Bitmap finish(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A 200 by 100 bitmap gives a circle of radius 50 centered at (100, 50).
        new Canvas(result).drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        return result;
    }
}
