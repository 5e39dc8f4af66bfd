/*
 * Stateless: its single shared INSTANCE is the only object the class ever creates.
 */
package app.locale;

/**
 * Receiver of the BadgePrefsKt accessors: the per-story badge counts.
 */
public final class InstanceHolderC {
    public static final InstanceHolderC INSTANCE = new InstanceHolderC();
}
