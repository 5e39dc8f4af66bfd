/*
 * Mutable holder of two public ints, start and end, typed as an IntValueHolder.
 */
package app.model.ints;

import holders.IntValueHolder;

public class BasePair implements IntValueHolder {
	public int start;
	public int end;
}
