package app.drawer.listeners;

/** Base of the drawer's image loaders. */
public abstract class BaseImageLoader {
}
