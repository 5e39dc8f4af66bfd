/*
 * Extends IntRange's minValue and maxValue with four more public ints, extraC through extraF.
 */
package app.model.ints;

public class ExtendedIntRange extends IntRange {
	public int extraC;
	public int extraD;
	public int extraE;
	public int extraF;
}
