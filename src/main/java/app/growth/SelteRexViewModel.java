package app.growth;

import androidx.lifecycle.g0_2;

/**
 * Holds the four growth measurements as boxed Double values, so each one may be null when it has
 * not been set.
 */
public final class SelteRexViewModel extends g0_2 {
	public Double stature;
	public Double weight;
	public Double headCircumference;
	public Double bmi;
}
