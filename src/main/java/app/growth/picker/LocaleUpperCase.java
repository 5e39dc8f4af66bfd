/*
 * Upper-cases a string in the current default locale; the two message arguments serve only as
 * failure texts for the Kotlin null checks.
 */
package app.growth.picker;

import java.util.Locale;

public final class LocaleUpperCase {

    public static String toUpperCaseLocale(String methodCall, String upperCase, String Method) {
        Locale locale = Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, methodCall);
        String string = upperCase.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, Method);
        return string;
    }
}
