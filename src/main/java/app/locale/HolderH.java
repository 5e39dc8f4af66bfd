/*
 * Has no fields or methods besides INSTANCE, so every caller shares that one object.
 */
package app.locale;

/**
 * Receiver of the EntryDateKeysKt accessors: the keys of the stored entry dates.
 */
public final class HolderH {
    public static final HolderH INSTANCE = new HolderH();
}
