/*
 * Adds a third public int, extraC, to the start and end fields inherited from BasePair.
 */
package app.model.ints;

public class ExtendedIntPair extends BasePair {
	public int extraC;
}
