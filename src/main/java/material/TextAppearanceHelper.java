/*
 * Static forwarders to TextView and TextViewCompat. Each apply method calls its set counterpart,
 * so the two spellings behave the same. TextViewCompat uses the platform call where the Android
 * version has it and a compatible path on older versions.
 */
package material;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Text appearance, colour, auto-size and drawable tint of the text views built in code.
 */
public final class TextAppearanceHelper {
    private TextAppearanceHelper() {
    }

    public static void setTextAppearance(TextView view, int style) {
        // style is a style resource id; the attributes it sets replace those already on the view.
        TextViewCompat.setTextAppearance(view, style);
    }

    public static void applyTextAppearance(TextView view, int style) {
        setTextAppearance(view, style);
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void applyTextColor(TextView view, int color) {
        setTextColor(view, color);
    }

    /** Uniform auto-size between the two sizes, in steps, in the given TypedValue unit. */
    public static void setAutoSizeText(TextView view, int minSize, int maxSize, int step, int unit) {
        // Example: min 12, max 24, step 2 and TypedValue.COMPLEX_UNIT_SP let the text shrink from
        // 24sp to 12sp in 2sp steps to fit its bounds. A non-positive step, or a max not above
        // min, makes the platform throw IllegalArgumentException.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, minSize, maxSize, step, unit);
    }

    public static void applyAutoSize(TextView view, int minSize, int maxSize, int step, int unit) {
        setAutoSizeText(view, minSize, maxSize, step, unit);
    }

    public static void setCompoundDrawableTintList(TextView view, ColorStateList tint) {
        TextViewCompat.setCompoundDrawableTintList(view, tint);
    }
}
