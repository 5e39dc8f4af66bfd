package app.drawer.listeners;

/**
 * Image loader that keeps the base behaviour unchanged.
 */

public final class DefaultImageLoader extends BaseImageLoader {
}
