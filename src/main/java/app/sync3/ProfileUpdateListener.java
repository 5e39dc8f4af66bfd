/*
 * The anchors make the whole text match, so YES and On count as true, but yesno matches neither
 * pattern.
 */
package app.sync3;

import java.util.regex.Pattern;

/**
 * The texts a config value may hold for true and for false, in any case.
 */
public final class ProfileUpdateListener {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private ProfileUpdateListener() {
    }
}
