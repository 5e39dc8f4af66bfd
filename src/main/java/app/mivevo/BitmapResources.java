/*
 * Turns a drawable resource id into a Bitmap with BitmapFactory. It uses the current application's
 * resources, so callers need no Context, but the Application must already exist.
 */
package app.mivevo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util2.MiscUtilsKt;

/**
 * Decodes drawable resources of the app into bitmaps.
 */
public final class BitmapResources {

    public static Bitmap loadBitmapResource(int resId) {
        return BitmapFactory.decodeResource(MiscUtilsKt.getCurrentApplication().getResources(), resId);
    }
}
