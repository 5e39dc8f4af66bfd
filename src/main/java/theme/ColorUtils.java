/*
 * Reads colour attributes of the context's theme through MaterialColors.getColor and returns them
 * as packed ARGB ints. The text and icon colours are all the theme's colorOnSurface with its alpha
 * byte replaced, so they differ only in opacity. The accent, tag, card and background colours
 * return their attributes unchanged. Every method needs a context whose theme defines the
 * attribute, because getColor fails otherwise and puts this class's simple name in its error
 * message.
 */
package theme;

import android.content.Context;


import com.google.android.material.color.MaterialColors;

/**
 * Colours of the context's theme for the views that are not yet laid out: text, accent, tags,
 * cards and the action bar.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    private static int attr(Context context, int attr) {
        return MaterialColors.getColor(context, attr, ColorUtils.class.getSimpleName());
    }

    /**
     * setAlphaComponent keeps the red, green and blue of colorOnSurface and overwrites only the
     * alpha byte, which must lie in 0 to 255.
     */
    private static int onSurface(Context context, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(attr(context, com.briberix.www.parentingdiary.R.attr.colorOnSurface), alpha);
    }

    /**
     * The opacity levels: primary 0xDE (222 of 255, about 87%), secondary 0x99 (153, 60%), icon
     * 0x8A (138, 54%) and muted 0x61 (97, 38%).
     */
    public static int primaryTextColor(Context context) {
        return onSurface(context, 0xDE);
    }

    public static int secondaryTextColor(Context context) {
        return onSurface(context, 0x99);
    }

    public static int mutedTextColor(Context context) {
        return onSurface(context, 0x61);
    }

    public static int getIconColor(Context context) {
        return onSurface(context, 0x8A);
    }

    public static int themeColor(Context context) {
        return attr(context, com.briberix.www.parentingdiary.R.attr.colorPrimary);
    }

    /**
     * getPrimaryColor and highlightColor return the same value as themeColor, because all three
     * read colorPrimary.
     */
    public static int getPrimaryColor(Context context) {
        return themeColor(context);
    }

    public static int highlightColor(Context context) {
        return themeColor(context);
    }

    /** Icons drawn on the action bar colour. */
    public static int themeTint(Context context) {
        return attr(context, com.briberix.www.parentingdiary.R.attr.colorOnPrimary);
    }

    public static int tagColor(Context context) {
        return attr(context, com.briberix.www.parentingdiary.R.attr.colorSecondary);
    }

    public static int cardBackgroundColor(Context context) {
        return attr(context, com.briberix.www.parentingdiary.R.attr.colorSurface);
    }

    public static int mutedBackgroundColor(Context context) {
        // This reads the platform attribute android.R.attr.colorBackground rather than one of the
        // app's own attributes.
        return attr(context, android.R.attr.colorBackground);
    }
}
