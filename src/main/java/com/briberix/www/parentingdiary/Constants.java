/*
 * Image compression formats for saved pictures, previews and thumbnails. Each is defined from the
 * one before, so all four resolve to JPEG.
 */
package com.briberix.www.parentingdiary;

import android.graphics.Bitmap;

public final class Constants {
    public static final Constants INSTANCE = null;

    public static final Bitmap.CompressFormat JPEG_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final Bitmap.CompressFormat DEFAULT_FORMAT = JPEG_FORMAT;
    public static final Bitmap.CompressFormat PREVIEW_FORMAT = DEFAULT_FORMAT;
    public static final Bitmap.CompressFormat THUMBNAIL_FORMAT = PREVIEW_FORMAT;
}
