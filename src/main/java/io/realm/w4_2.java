package io.realm;

/**
 * Accessor contract implemented by the Weight proxy v4_2, with a double value and a string memo.
 */
public interface w4_2
{
	double realmGet$value();
	void realmSet$value(double  value);
	
	String realmGet$memo();
	void realmSet$memo(String  value);
}
