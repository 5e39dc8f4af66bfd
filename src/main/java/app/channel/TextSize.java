/*
 * Keeps a laid-out width and height as floats, unlike the integer ImageSize, and never changes
 * after construction.
 */
package app.channel;

/**
 * The size in pixels that a text takes when laid out.
 */
public final class TextSize {
    public final float width;
    public final float height;

    public TextSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
