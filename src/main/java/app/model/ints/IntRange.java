/*
 * Mutable holder of two public ints, minValue and maxValue, implementing IntValueHolder.
 */
package app.model.ints;

import holders.IntValueHolder;

public class IntRange implements IntValueHolder {
	public int minValue;
	public int maxValue;
}
