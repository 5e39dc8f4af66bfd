/*
 * A fluent holder: setRadius widens the int pixel radius to float and returns this for chaining.
 */
package shape;

/** The shape of a drawer row's selected background: its corner radius in pixels. */
public class TextStyles {
    public float radius;

    public TextStyles setRadius(int radius) {
        this.radius = radius;
        return this;
    }
}
