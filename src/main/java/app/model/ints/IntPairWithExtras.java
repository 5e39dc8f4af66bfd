/*
 * Extends IntRange's minValue and maxValue with two more public ints, extraC and extraD.
 */
package app.model.ints;

public class IntPairWithExtras extends IntRange {
	public int extraC;
	public int extraD;
}
