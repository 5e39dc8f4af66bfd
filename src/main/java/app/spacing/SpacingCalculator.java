/*
 * With 4 items, offset -1, spacing 8 and width 400 the result is 400 - 3 × 8 = 376; it goes
 * negative once the gaps exceed the width.
 */
package app.spacing;

/**
 * Width left for a row of items once the gaps between them are taken out. The gap count is the
 * item count plus the offset, so an offset of -1 gives one gap between each pair of neighbours.
 */
public final class SpacingCalculator {

    public static int calculate(int count, int offset, int spacing, int totalWidth) {
        return totalWidth - (count + offset) * spacing;
    }

    private SpacingCalculator() {
    }
}
