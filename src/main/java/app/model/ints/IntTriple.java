/*
 * Three public mutable ints, first, second and third, grouped as an IntValueHolder.
 */
package app.model.ints;

import holders.IntValueHolder;

public class IntTriple implements IntValueHolder {
	public int first;
	public int second;
	public int third;
}
