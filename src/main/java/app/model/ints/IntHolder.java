/*
 * Mutable holder of one public int value, usable wherever an IntValueHolder is expected.
 */
package app.model.ints;

import holders.IntValueHolder;

public class IntHolder implements IntValueHolder {
	public int value;
}
