/*
 * Formats a string resource with the first argCount of formatArgs, checks the result is not null,
 * using expression as the message, and sets it on the TextView.
 */
package app.widget;

import android.content.res.Resources;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormatHelper {
    public static void setFormattedText(Object[] formatArgs, int argCount, Resources resources, int stringResId, String expression, TextView textView) {
        // Arrays.copyOf trims extra args or pads with nulls up to argCount; a negative argCount
        // throws NegativeArraySizeException.
        String string = resources.getString(stringResId, Arrays.copyOf(formatArgs, argCount));
        Intrinsics.checkExpressionValueIsNotNull(string, expression);
        textView.setText(string);
    }
}
