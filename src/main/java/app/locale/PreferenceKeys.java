/*
 * An enum with one constant, so its name is the only key it supplies.
 */
package app.locale;

/**
 * Keys of the general "pref" file that GeneralPrefsKt writes.
 */
public enum PreferenceKeys {
    SHOWN_REPLY_PROMPT
}
