/*
 * Holds a fixed integer width and height; no checks are made, so zero or negative values pass
 * through.
 */
package app.channel;

/**
 * The size in pixels that an image is drawn, decoded or cropped at.
 */
public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
