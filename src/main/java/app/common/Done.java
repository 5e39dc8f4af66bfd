/*
 * The private constructor leaves INSTANCE as the one value that stands for completion.
 */
package app.common;

/**
 * The value a callback returns once its work is done.
 */
public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
