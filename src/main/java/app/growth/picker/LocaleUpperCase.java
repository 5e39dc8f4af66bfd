package app.growth.picker;

import java.util.Locale;

public final class LocaleUpperCase {

    /**
     * Uppercases using the default locale, so the result depends on the device language.
     */
    public static String toUpperCaseLocale(String methodCall, String upperCase, String Method) {
        Locale locale = Locale.getDefault();
        q6.b_2.f(locale, methodCall);
        String string = upperCase.toUpperCase(locale);
        q6.b_2.f(string, Method);
        return string;
    }
}
