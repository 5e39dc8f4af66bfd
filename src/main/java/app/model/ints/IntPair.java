/*
 * Plain mutable pair of public ints, left and right, typed as an IntValueHolder.
 */
package app.model.ints;

import holders.IntValueHolder;

public class IntPair implements IntValueHolder {
	public int left;
	public int right;
}
