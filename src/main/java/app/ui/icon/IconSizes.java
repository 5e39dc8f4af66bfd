/*
 * Three DpValue presets of 2, 3 and 20 dp. Each IconSizes builds its own instances, so changing
 * one object's dp leaves other IconSizes unchanged.
 */
package app.ui.icon;

public class IconSizes {
    public DpValue small;

    public DpValue medium;

    public DpValue large;

    public IconSizes() {
        DpValue small = new DpValue();
        small.dp = 2;
        this.small = small;
        DpValue medium = new DpValue();
        medium.dp = 3;
        this.medium = medium;
        DpValue large = new DpValue();
        large.dp = 20;
        this.large = large;
    }
}
