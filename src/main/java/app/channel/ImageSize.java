package app.channel;

/**
 * A width and height in pixels that an image is scaled, cropped or loaded to.
 */
public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
